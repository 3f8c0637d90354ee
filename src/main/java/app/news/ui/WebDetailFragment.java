/*
 * Shows the detail content for one news URL under a top bar with a back button and a fixed title.
 * The URL comes from the "NewUrl" argument set by Companion.newInstance. Refreshes go through a
 * NewsDetailRefreshListener, and helper classes reach loadData and the loaded data through the
 * static accessors. An empty data string makes onStart start a refresh, so the first showing loads
 * content and later ones keep it.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsContentBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebDetailFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    public final WebDetailFragment topFragment = this;

    public String topTitle;

    /**
     * Loaded content. It stays empty until setData is called, and an empty value is what makes
     * onStart refresh.
     */
    public String data = "";

    public String url;

    public WebDetailFragment() {
    }

    // Accessors used by the helper classes of this screen
    public static final String getData(WebDetailFragment fragment) {
        return fragment.data;
    }

    public static final Activity getHostActivity(WebDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static final void requestLoadData(WebDetailFragment fragment) {
        fragment.loadData();
    }

    public static final void setData(WebDetailFragment fragment, String data) {
        fragment.data = data;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_web, container, false);
        topTitle = "详细内容";
        Bundle arguments = getArguments();
        // A missing bundle or key becomes an empty URL, so onViewCreated can rely on url being set
        // here and never null.
        url = arguments != null ? arguments.getString("NewUrl") : null;
        url = (url == null) ? "" : url;
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        //自动刷新
        if (data.length() == 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTop();
        // Without a URL no refresh listener is attached, and the error is logged instead.
        if (url.length() > 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).setOnRefreshListener(new NewsDetailRefreshListener(this));
        } else {
            LogUtil.error(WebDetailFragment.class.getName() + "\t无法正确获取值来初始化");
        }
    }

    public final void loadData() {
        // Posts the URL read in onCreateView; a NewsContentCallback built with this fragment
        // handles the response.
        NewsContentBean.post(url,new NewsContentCallback(this));
    }

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft)
                .setOnClickListener(new WebDetailBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Example: newInstance(u) stores u under "NewUrl", the same key onCreateView reads back.
         */
        public final WebDetailFragment newInstance(String url) {
            Bundle args = new Bundle();
            args.putString("NewUrl", url);
            WebDetailFragment fragment = new WebDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
