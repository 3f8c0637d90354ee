/*
 * OkGo string callback for a configuration request that StartActivity makes to requestUrl.
 * convertResponse parses an AppIdBean and copies both web URLs, the share text and the state into
 * the activity. When either URL is non-empty, it posts MSG_WAIT and sets result. A failed request,
 * or a success without result set, falls back. From SERVICE_URL the fallback is a request to
 * SERVICE2_URL; from any other URL it is the Bmob endpoint.
 */
package app.ui.start;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.AppIdBean;
import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import app.util.BeanUtil;

public class StartUrlCallback extends StringCallback {
    public final StartActivity activity;
    public final String requestUrl;
    /**
     * Set only by convertResponse when a URL was found; onStart resets it so each request starts
     * from false.
     */
    public boolean result = false;

    public StartUrlCallback(StartActivity activity, String requestUrl) {
        this.activity = activity;
        this.requestUrl = requestUrl;
    }


    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (requestUrl.equals(activity.SERVICE_URL)) {
            activity.postServiceRequest(activity.SERVICE2_URL, activity.serviceAddress2);
        }else {
            activity.requestBmobEndpoint();
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        result = false;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A request that succeeded but supplied no URL takes the same fallback as a failed one.
        if (!result) {
            if (requestUrl.equals(activity.SERVICE_URL)) {
                activity.postServiceRequest(activity.SERVICE2_URL, activity.serviceAddress2);
            }else {
                activity.requestBmobEndpoint();
            }
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        AppIdBean appIdBean = BeanUtil.getBean(response, AppIdBean.class);
        AppIdBean.DataBean dataBean = appIdBean.getData();
        activity.webUrl = dataBean.getManage_app_url1();
        activity.webUrlBackup = dataBean.getManage_app_url2();
        activity.shareText = dataBean.getManage_app_share();
        activity.state = dataBean.getManage_app_state();
        // Either URL is enough to continue, for example an empty url1 with a non-empty url2.
        if (!activity.webUrl.isEmpty() || !activity.webUrlBackup.isEmpty()) {
            activity.handler.sendEmptyMessage(activity.MSG_WAIT);
            result = true;
        }
        return super.convertResponse(response);
    }
}
