/*
 * Loads one news article's HTML for WebDetailFragment and shows it in that fragment's WebView.
 * convertResponse runs before onSuccess and parses the body into NewsContentBean. A non-empty data
 * string is passed through HtmlUtil.scaleImages, stored on the fragment, and sets result. onStart
 * clears result so each request begins as a failure. onSuccess then either loads the stored HTML
 * or shows a toast, and onFinish ends the pull-to-refresh, passing result.
 */
package app.news.ui;

import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsContentBean;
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

public final class NewsContentCallback extends StringCallback {

    public final WebDetailFragment fragment;

    public NewsContentCallback(WebDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * True only once convertResponse has stored non-empty content for the current request; onStart
     * resets it to false.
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
        // Skipped when the host activity is null, so no view lookup happens then.
        if (WebDetailFragment.getHostActivity(fragment) != null) ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh(result);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        result = false;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (WebDetailFragment.getHostActivity(fragment) != null){
            // A missing, null or empty data string left result false, so the toast shows instead
            // of loading HTML.
            if (result) {
                ((WebView) fragment.getView().findViewById(AppIds.wv_webContent)).loadData(WebDetailFragment.getData(fragment), "text/html; charset=UTF-8", null);
            } else ToastUtil.INSTANCE.showToast("无法获取内容,请稍后再试或者尝试重新登录");
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        NewsContentBean bean = BeanUtil.getBean(response, NewsContentBean.class);
        // A null bean or null data leaves result and the stored HTML untouched; the body is still
        // returned.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().length() > 0) {
                WebDetailFragment.setData(fragment, HtmlUtil.INSTANCE.scaleImages(bean.getData()));
                result = true;
            }
        }
        String body = super.convertResponse(response);
        Intrinsics.checkNotNullExpressionValue(body, "super.convertResponse(response)");
        return body;
    }

}
