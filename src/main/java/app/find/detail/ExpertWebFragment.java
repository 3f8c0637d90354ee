/*
 * Fetches HTML content for a url passed in through the factory and shows it in a WebView.
 * onCreateView reads the url, onViewCreated sets up the top bar and attaches WebRefreshListener,
 * and onStart starts a refresh while nothing is loaded. A refresh calls loadData. loadData posts
 * the url with a WebContentCallback, which stores the image-scaled HTML here through setData and
 * then loads it into the WebView.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.LogUtil;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGContentBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

/**
 * 专家机构页面对应的详情内容的网页界面显示
 */
public final class ExpertWebFragment extends BaseFragment {
	public static final ExpertWebFactory Companion = new ExpertWebFactory();
	private final ExpertWebFragment topFragment = this;
	/**
	 * An empty string means nothing has been loaded yet; onStart relies on this to decide whether
	 * to auto-refresh.
	 */
	private String data = "";
	private String url;
	private String topTitle;

	/**
	 * Fragment工厂对象(创建对象需要时可以进行必要的初始化方法，以及传输必要参数)
	 * ~用途：1.在跳转过程中传输参数；2.在创建过程中实现必要的初始化方法
	 */
	public static final class ExpertWebFactory {
		private ExpertWebFactory() {
		}

		/**
		 * 创建fragment对象
		 *
		 * @return fragment对象
		 */
		public ExpertWebFragment newInstance(String url) {
			// The "ZJJGUrl" key must match the key read back in onCreateView.
			ExpertWebFragment expertWebFragment = new ExpertWebFragment();
			//创建布置容器
			Bundle bundle = new Bundle();
			//绑定值到布置容器
			bundle.putString("ZJJGUrl", url);
			//添加容器到fragment对象
			expertWebFragment.setArguments(bundle);
			return expertWebFragment;
		}
	}

	//供同包的响应类访问
	public static String getData(ExpertWebFragment fragment) {
		return fragment.data;
	}

	public static Activity getHostActivity(ExpertWebFragment fragment) {
		return fragment.mActivity;
	}

	/**
	 * Entry point for WebRefreshListener, which fetches the content again for the same url.
	 */
	public static void reloadData(ExpertWebFragment fragment) {
		fragment.loadData();
	}

	public static void setData(ExpertWebFragment fragment, String data) {
		fragment.data = data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.include_top_web, container, false);
		topTitle = getString(R.string.title_content_fragment);
		// Missing arguments give "" rather than null, so the later length checks do not meet a
		// null.
		url = getArguments() != null ? getArguments().getString("ZJJGUrl", "") : "";
		return rootView;
	}

	/**
	 * The refresh listener is attached only when a url is present; otherwise only an error is
	 * logged.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//设置顶部
		initTop();
		//设置网页
		if (url.length() > 0)
			((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).setOnRefreshListener(new WebRefreshListener(this));
		else
			LogUtil.error(ExpertWebFragment.class.getName() + "\t" + "无法正确获取值来初始化");
	}

	/**
	 * Auto-refreshes only while data is empty, so once the callback has stored HTML, coming back
	 * to this page does not fetch it again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		//初始化设置
		if (data.length() == 0) ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
	}

	public final void initTop() {
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new WebBackClickListener(this));
		((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
	}

	/**
	 * 加载网页内容
	 */
	public final void loadData() {
		// The whole page is fetched at once, with no paging.
		ZJJGContentBean.post(url, new WebContentCallback(this));
	}
}
