/*
 * Shows a paged list of entries for one channel that the factory passes in as an argument. The
 * list, its adapter and the page counter live here, and the separate listener and callback classes
 * in this package reach them through the static accessors. onCreateView must read the channel
 * first, because initList and onStart check its length. A refresh, started automatically in
 * onStart or by the user, runs loadData(false); load-more runs loadData(true). ListDataCallback
 * then fills data, notifies the adapter and ends the refresh animation.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.mivevo.xinjiyuan.mndxh.adapter.find.ZJJGOneAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGOneBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;

/**
 * 专家机构对应的专栏列表显示
 */
public final class ExpertListFragment extends BaseFragment {
	/**
	 * Shared factory instance, used as ExpertListFragment.Companion.newInstance(channel).
	 */
	public static final ExpertListFactory Companion = new ExpertListFactory();
	/**
	 * Same object as this; getTopFragment hands it to ListItemClickListener so that listener can
	 * start the next fragment from here.
	 */
	private final ExpertListFragment topFragment = this;
	/**
	 * The adapter is built over this same list, so the callback's clear or addAll followed by
	 * notifyDataSetChanged is what the RecyclerView shows.
	 */
	private final ArrayList<ZJJGOneBean.DataBean> data = new ArrayList<>();
	private final ZJJGOneAdapter adapter = new ZJJGOneAdapter(data);
	private String channel;
	private String topTitle;
	/**
	 * One-based page number sent with each request; refresh resets it to 1, load-more raises it,
	 * and pageBack undoes a failed raise.
	 */
	private int page = 1;

	/**
	 * Fragment工厂对象(创建对象需要时可以进行必要的初始化方法，以及传输必要参数)
	 * ~用途：1.在跳转过程中传输参数；2.在创建过程中实现必要的初始化方法
	 */
	public static final class ExpertListFactory {
		private ExpertListFactory() {
		}

		/**
		 * 创建fragment对象
		 *
		 * @param channel 跳转列表的频道(用来加载数据)
		 * @return fragment对象
		 */
		public ExpertListFragment newInstance(String channel) {
			// The "ZJJGChannel" key must match the key read back in onCreateView.
			ExpertListFragment expertListFragment = new ExpertListFragment();
			//创建布置容器
			Bundle bundle = new Bundle();
			//绑定值到布置容器
			bundle.putString("ZJJGChannel", channel);
			//添加容器到fragment对象
			expertListFragment.setArguments(bundle);
			return expertListFragment;
		}
	}

	//供同包的响应类访问
	public static ZJJGOneAdapter getAdapter(ExpertListFragment fragment) {
		return fragment.adapter;
	}

	public static ArrayList<ZJJGOneBean.DataBean> getData(ExpertListFragment fragment) {
		return fragment.data;
	}

	public static Activity getHostActivity(ExpertListFragment fragment) {
		return fragment.mActivity;
	}

	public static ExpertListFragment getTopFragment(ExpertListFragment fragment) {
		return fragment.topFragment;
	}

	/**
	 * Called from ListDataCallback.onError after a failed load-more so the next load-more asks for
	 * the same page again.
	 */
	public static void pageBack(ExpertListFragment fragment) {
		fragment.page--;
	}

	public static void requestPage(ExpertListFragment fragment, boolean loadMore) {
		fragment.loadData(loadMore);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.include_top_list_load, container, false);
		topTitle = "专家机构";
		// When arguments are missing the channel becomes "" rather than null, so the length checks
		// in initList and onStart still run and simply skip setup.
		channel = getArguments() != null ? getArguments().getString("ZJJGChannel", "") : "";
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

	/**
	 * Starts a refresh only when a channel exists and no rows are held, so returning from a detail
	 * page keeps the current rows; autoRefresh triggers the ListRefreshListener set in initList.
	 */
	@Override
	public void onStart() {
		super.onStart();
		//初始化设置
		if (channel.length() > 0 && data.isEmpty()) {
			((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
		}
	}

	/**
	 * The back button pops this fragment through ListBackClickListener; the title comes from
	 * topTitle, set in onCreateView.
	 */
	public final void initTop() {
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new ListBackClickListener(this));
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
	}

	public final void initList() {
		// With an empty channel no adapter or listeners are attached and only an error is logged.
		if (channel.length() > 0) {
			adapter.setOnItemClickListener(new ListItemClickListener(this));
			((RecyclerView) getView().findViewById(AppIds.rv_list)).setAdapter(adapter);
			((RecyclerView) getView().findViewById(AppIds.rv_list)).setLayoutManager(new LinearLayoutManager(mActivity));
			((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new ListRefreshListener(this));
			((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new ListLoadMoreListener(this));
		} else
			LogUtil.error(ExpertListFragment.class.getName() + "\t" + "无法正确获取值来初始化");
	}

	/**
	 * 加载专栏列表
	 *
	 * @param loadMore 是否加载更多(false代表是刷新)
	 */
	public final void loadData(boolean loadMore) {
		// Pre-increment keeps the new page even when that page returns no rows; ListDataCallback
		// steps a failed one back.
		page = loadMore ? ++page : 1;
		// The callback receives loadMore so it knows whether to replace or append. Example: after
		// a refresh page is 1, load-more sends "2", and if that fails pageBack returns it to 1.
		ZJJGOneBean.post(
				String.valueOf(page),
				channel,
				new ListDataCallback(this, loadMore));
	}

}
