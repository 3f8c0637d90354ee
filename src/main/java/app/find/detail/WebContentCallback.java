/*
 * Handles one content request for ExpertWebFragment. convertResponse parses the response, scales
 * the images in the HTML and stores the result in the fragment. onSuccess loads the stored HTML
 * into the WebView, or shows a toast when nothing usable arrived. onFinish closes the refresh
 * animation with the outcome.
 */
package app.find.detail;

import app.util.BeanUtil;
import app.util.HtmlUtil;
import app.util.ToastUtil;
import app.config.AppIds;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGContentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

/**
 * ExpertWebFragment内的网络请求响应
 */
public final class WebContentCallback extends StringCallback {
	private final ExpertWebFragment fragment;
	/**
	 * True only when convertResponse found non-empty HTML and stored it in the fragment.
	 */
	private boolean result = false;

	public WebContentCallback(ExpertWebFragment fragment) {this.fragment = fragment;}

	@Override
	public String convertResponse(okhttp3.Response response) throws Throwable {
		ZJJGContentBean bean = BeanUtil.getBean(response, ZJJGContentBean.class);
		if (null == bean) return super.convertResponse(response);
		String html = bean.getData();
		if (null == html || html.length() <= 0) return super.convertResponse(response);
		// The HTML is stored before onSuccess runs, so onSuccess reads it back through getData. A
		// non-empty value also stops onStart from auto-refreshing again.
		ExpertWebFragment.setData(fragment, HtmlUtil.INSTANCE.scaleImages(html));
		result = true;
		return super.convertResponse(response);
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {
		super.onStart(request);
		result = false;
	}

	/**
	 * Loads the stored HTML as UTF-8 text, or shows the retry toast when result is false; nothing
	 * happens once the fragment has no host activity.
	 */
	@Override
	public void onSuccess(Response<String> response) {
		if (null == ExpertWebFragment.getHostActivity(fragment)) return;
		//提示加载情况
		if (result)
			((WebView) fragment.getView().findViewById(AppIds.wv_webContent)).loadData(ExpertWebFragment.getData(fragment), "text/html; charset=UTF-8", null);
		else
			ToastUtil.INSTANCE.showToast("无法获取内容,请稍后再试或者尝试重新登录");
	}

	@Override
	public void onError(Response<String> response) {
		super.onError(response);
		ToastUtil.INSTANCE.showResToast(R.string.list_error);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Once the fragment has no host activity its view is not touched; otherwise the animation
		// ends and reports whether content was loaded.
		if (null == ExpertWebFragment.getHostActivity(fragment)) return;
		//直接关闭刷新动画
		((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh(result);
	}
}
