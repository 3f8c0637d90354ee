/*
 * Shows a paged list of articles, following the same refresh and load-more flow as
 * ExpertListFragment. Here the listeners and the network callback are inline lambdas and anonymous
 * classes, and no arguments are needed. onStart auto-refreshes an empty list, which runs
 * loadData(false); load-more runs loadData(true). The anonymous callback parses rows in
 * convertResponse, merges them in onSuccess, rolls back the page in onError and closes the
 * matching animation in onFinish. Tapping a row opens ContentFragment with that article's entity
 * url.
 */
package app.find.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BeanUtil;
import app.util.ToastUtil;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.mivevo.xinjiyuan.mndxh.adapter.find.QHZLAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货专栏的列表文章页面显示
 */
public final class FuturesColumnFragment extends BaseFragment {
	/**
	 * Lets the lambdas and anonymous classes below call pop and start on this fragment.
	 */
	public final FuturesColumnFragment topFragment = this;
	public final ArrayList<QHZLBean.DataBean> data = new ArrayList<>();
	/**
	 * The adapter wraps the same list, so changes to data followed by notifyDataSetChanged are
	 * what the RecyclerView displays.
	 */
	public final QHZLAdapter adapter = new QHZLAdapter(data);
	private String topTitle;
	/**
	 * One-based page number sent with each request; refresh resets it to 1 and load-more raises
	 * it.
	 */
	private int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.include_top_list_load, container, false);
		topTitle = "期货专栏";
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//设置顶部
		initTop();
		//设置列表
		initList();
	}

	@Override
	public void onStart() {
		super.onStart();
		//初始化设置
		if (data.isEmpty()) {
			((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
		}
	}

	/**
	 * The left button pops this fragment off the stack; the title comes from topTitle, set in
	 * onCreateView.
	 */
	public final void initTop() {
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(v -> topFragment.pop());
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
	}

	public final void initList() {
		adapter.setOnItemClickListener(
				(adapter, view, position) -> {
					// position indexes the data list, the same list the adapter displays, so the
					// tapped row and the article opened match.
					topFragment.start(ContentFragment.Companion.newInstance(this.data.get(position).getEntityurl()));
				}
		);
		((RecyclerView) getView().findViewById(AppIds.rv_list)).setAdapter(adapter);
		((RecyclerView) getView().findViewById(AppIds.rv_list)).setLayoutManager(new LinearLayoutManager(mActivity));
		((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(
				new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout refreshLayout) {
						loadData(false);
					}
				}
		);
		((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(
				new OnLoadMoreListener() {
					@Override
					public void onLoadMore(RefreshLayout refreshLayout) {
						loadData(true);
					}
				}
		);
	}

	/**
	 * 加载列表文章
	 *
	 * @param loadMore 是否加载更多(false代表是刷新)
	 */
	public final void loadData(boolean loadMore) {
		// Pre-increment stores the new value, so page 1 becomes 2 on the first load-more; it is
		// not rolled back when that page comes back empty, only when it fails (onError).
		page = loadMore ? ++page : 1;
		// A new callback is created for each request, so result and newData belong to that request
		// only, and loadMore is captured from the call.
		QHZLBean.post(String.valueOf(page), new StringCallback() {
			private boolean result = false;
			// Filled off the main thread in convertResponse, then handed to data in onSuccess.
			private final ArrayList<QHZLBean.DataBean> newData = new ArrayList<>();

			@Override
			public String convertResponse(okhttp3.Response response) throws Throwable {
				QHZLBean bean = BeanUtil.getBean(response, QHZLBean.class);
				// A bean that fails to parse or a null or empty list leaves result false.
				// onSuccess then shows the "no more" toast and leaves the old rows in place, even
				// on a refresh.
				if (null == bean) return super.convertResponse(response);
				List<QHZLBean.DataBean> list = bean.getData();
				if (null == list || list.isEmpty()) return super.convertResponse(response);
				newData.addAll(list);
				result = true;
				return super.convertResponse(response);
			}

			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				// Cleared before each request so no earlier outcome carries over.
				result = false;
			}

			@Override
			public void onSuccess(Response<String> response) {
				// Skips the list update once the fragment no longer has a host activity.
				if (null == mActivity) return;
				//提示加载情况
				if (result) {
					// A refresh replaces the rows and a load-more appends them. Example: holding
					// 10 rows, a load-more returning 10 gives 20, while a refresh returning 10
					// gives 10.
					if (!loadMore) data.clear();
					data.addAll(newData);
					adapter.notifyDataSetChanged();
				} else {
					ToastUtil.INSTANCE.showToast("暂无更多");
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// A failed load-more rolls the page back, for example from 3 to 2, so the next
				// load-more requests page 3 again.
				if (loadMore) page--;
				ToastUtil.INSTANCE.showResToast(R.string.list_error);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// The animation is closed with result, so an empty but successful response is also
				// reported as not successful.
				if (null == mActivity) return;
				//判断加载方式
				if (loadMore)
					((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(result);
				else
					((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).finishRefresh(result);
			}
		});
	}
}
