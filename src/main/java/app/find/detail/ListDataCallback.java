/*
 * Handles one list request for ExpertListFragment, with one instance per loadData call so its
 * state belongs to that request. convertResponse parses the response and gathers rows into
 * newData, setting result when any rows arrive. onSuccess merges them into the fragment's list,
 * onError rolls back a load-more page, and onFinish closes the matching animation with result.
 */
package app.find.detail;

import app.util.BeanUtil;
import app.util.ToastUtil;
import app.config.AppIds;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGOneBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ExpertListFragment内的网络请求响应
 */
public final class ListDataCallback extends StringCallback {
	private final ExpertListFragment fragment;
	/**
	 * Decides both replace versus append in onSuccess and which animation onFinish closes.
	 */
	private final boolean loadMore;
	/**
	 * Filled off the main thread in convertResponse, then handed to the fragment's list in onSuccess.
	 */
	private final ArrayList<ZJJGOneBean.DataBean> newData = new ArrayList<>();
	/**
	 * True only when convertResponse parsed a non-empty list.
	 */
	private boolean result = false;

	public ListDataCallback(ExpertListFragment fragment, boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	@Override
	public String convertResponse(okhttp3.Response response) throws Throwable {
		ZJJGOneBean bean = BeanUtil.getBean(response, ZJJGOneBean.class);
		if (null == bean) return super.convertResponse(response);
		Collection<ZJJGOneBean.DataBean> list = bean.getData();
		// A null or empty list leaves result false, which leads to the "no more" toast and keeps
		// the existing rows.
		if (null == list || list.isEmpty()) return super.convertResponse(response);
		newData.addAll(list);
		result = true;
		return super.convertResponse(response);
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {
		super.onStart(request);
		// Cleared at the start of the request so no earlier outcome carries over.
		result = false;
	}

	@Override
	public void onSuccess(Response<String> response) {
		// The fragment's list is not touched once it has no host activity.
		if (null == ExpertListFragment.getHostActivity(fragment)) return;
		//提示加载情况
		if (result) {
			// A refresh clears the rows first and a load-more appends. Example: holding 10 rows, a
			// load-more of 10 gives 20, while a refresh of 10 gives 10.
			if (!loadMore) ExpertListFragment.getData(fragment).clear();
			ExpertListFragment.getData(fragment).addAll(newData);
			ExpertListFragment.getAdapter(fragment).notifyDataSetChanged();
		}
		else
			ToastUtil.INSTANCE.showToast("暂无更多");
	}

	@Override
	public void onError(Response<String> response) {
		super.onError(response);
		// A failed load-more is asked for again next time.
		if (loadMore) ExpertListFragment.pageBack(fragment);
		ToastUtil.INSTANCE.showResToast(R.string.list_error);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Once the fragment has no host activity, its view is not touched.
		if (null == ExpertListFragment.getHostActivity(fragment)) return;
		//判断加载方式
		if (loadMore)
			((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(result);
		else
			((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(result);
	}
}
