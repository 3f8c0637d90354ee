/*
 * Handles the OkGo request that fetches one article's HTML for ArticleFragment. OkGo calls
 * onStart, then convertResponse off the main thread, then onSuccess or onError, then onFinish. The
 * result flag carries through that sequence whether usable HTML arrived. On success the
 * image-scaled HTML is stored in the fragment's data field and loaded into the WebView, otherwise
 * a toast is shown, and onFinish closes the refresh spinner with that outcome.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.DJPHContentBean;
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

public final class ArticleCallback extends StringCallback{
    public final ArticleFragment fragment;
    /**
     * Reset to false in onStart and set true only when the parsed bean holds non-empty HTML; an
     * error leaves it false.
     */
    public boolean result;

    public ArticleCallback(ArticleFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> response){
        super.onError(response);
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish(){
        super.onFinish();
        // Touches the fragment's views only while its mActivity is non-null.
        if (ArticleFragment.getHostActivity(fragment) != null){
            ((SmartRefreshLayout)fragment.getView().findViewById(AppIds.srl_webLoad))
                    .finishRefresh(result);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request){
        super.onStart(request);
        result = false;
    }

    @Override
    public void onSuccess(Response<String> response){
        if (ArticleFragment.getHostActivity(fragment) != null){
            // A response with missing or empty HTML still reaches onSuccess, but with result
            // false, so the toast is shown instead of loading the page.
            if (result)
                ((WebView)fragment.getView().findViewById(AppIds.wv_webContent))
                        .loadData(ArticleFragment.getData(fragment),"text/html; charset=UTF-8",null);
            else
                ToastUtil.INSTANCE.showToast("无法获取内容,请稍后再试或者尝试重新登录");
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable{
        DJPHContentBean baseUrl = BeanUtil.getBean(response, DJPHContentBean.class);
        if (baseUrl != null){
            String data = baseUrl.getData();
            // Null or empty HTML leaves both the fragment's data and result untouched.
            if (!(data == null || data.length() == 0)){
                ArticleFragment.setData(fragment,HtmlUtil.INSTANCE.scaleImages(data));
                result = true;
            }
        }
        // The string from StringCallback becomes the body handed to onSuccess; the check throws if
        // it is null.
        String convertResponse = super.convertResponse(response);
        Intrinsics.checkExpressionValueIsNotNull(convertResponse,"super.convertResponse(response)");
        return convertResponse;
    }
}
