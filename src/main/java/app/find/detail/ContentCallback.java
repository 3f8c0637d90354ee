/*
 * Handles the request for one article's HTML and shows that HTML in ContentFragment's web view.
 * onStart clears result, and convertResponse parses the body, scales its images and stores the
 * HTML in the fragment, setting result only for non-empty HTML. onSuccess then loads the stored
 * HTML or shows a toast, and onFinish ends the refresh with result as its success flag.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLContentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.util.BeanUtil;
import app.util.HtmlUtil;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCallback extends StringCallback {
    public final ContentFragment fragment;
    /**
     * Whether convertResponse found non-empty HTML for the current request; onSuccess and onFinish
     * both read it.
     */
    public boolean result;

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // No view work happens while the host activity is null; onSuccess uses the same guard.
        if (ContentFragment.getHostActivity(this.fragment) != null) {
            ((SmartRefreshLayout) this.fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh(this.result);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        this.result = false;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (ContentFragment.getHostActivity(this.fragment) != null) {
            // A false result means the body had no bean or only empty HTML, so the web view keeps
            // what it showed before.
            if (this.result) {
                ((WebView) this.fragment.getView().findViewById(AppIds.wv_webContent)).loadData(ContentFragment.getData(this.fragment), "text/html; charset=UTF-8", null);
            } else {
                ToastUtil.INSTANCE.showToast("无法获取内容,请稍后再试或者尝试重新登录");
            }
        }
    }

    // Parses the response and stores the processed HTML in the fragment.
    @Override // com.lzy.okgo.callback.StringCallback
    public String convertResponse(okhttp3.Response response) throws Throwable {
        QHZLContentBean contentBean = BeanUtil.getBean(response, QHZLContentBean.class);
        if (contentBean != null) {
            String html = contentBean.getData();
            // Null or empty HTML leaves the fragment's data as it was, and while data stays empty
            // ContentFragment.onStart starts a new refresh on each start.
            if (html != null && html.length() > 0) {
                ContentFragment.setData(this.fragment, HtmlUtil.INSTANCE.scaleImages(html));
                this.result = true;
            }
        }
        // The raw body string is still returned as the callback's value, and the check throws if
        // that string is null.
        String convertResponse = super.convertResponse(response);
        Intrinsics.checkExpressionValueIsNotNull(convertResponse, "super.convertResponse(response)");
        return convertResponse;
    }

    public ContentCallback(ContentFragment contentFragment) {
        this.fragment = contentFragment;
    }
}
