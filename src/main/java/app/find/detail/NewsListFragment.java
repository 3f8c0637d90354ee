/*
 * Shows a paged list of news items for one channel under a top bar, with pull-to-refresh and
 * load-more. newInstance puts the channel into the arguments, onCreateView reads it, onViewCreated
 * wires the back button, adapter and gesture listeners, and onStart starts the first refresh while
 * the list is empty. Refresh and load-more both go through loadData, which sets the page number
 * and sends a request whose NewsListCallback fills data. NewsListCallback shares data, adapter and
 * page through the static accessors and public fields.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.adapter.find.QHKXAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHKXBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListFragment extends BaseFragment {
    public final NewsListFragment topFragment = this;
    public static final Companion Companion = new Companion(null);
    /**
     * Null before onCreateView runs, and empty when no channel argument was given; an empty
     * channel turns loading off.
     */
    public String channel;
    /**
     * The 1-based page last requested; load-more raises it and the callback lowers it again on an
     * error.
     */
    public int page = 1;
    public String topTitle;
    public final ArrayList<QHKXBean.DataBean> data = new ArrayList<>();
    /**
     * The adapter wraps this same list, so changes to data show up after notifyDataSetChanged.
     */
    public final QHKXAdapter adapter = new QHKXAdapter(this.data);

    public final void initList() {
        String channel = this.channel;
        if (channel != null) {
            // An empty channel leaves the list without an adapter and without listeners and only
            // logs an error; onStart also skips its refresh in that case.
            if (channel.length() > 0) {
                RecyclerView recyclerView = (RecyclerView) getView().findViewById(AppIds.rv_list);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_list");
                recyclerView.setAdapter(this.adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new NewsRefreshListener(this));
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new NewsLoadMoreListener(this));
                return;
            }
            LogUtil.error(NewsListFragment.class.getName() + "\t无法正确获取值来初始化");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new NewsBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    // Loads the next page when loadMore is true, otherwise starts again from the first page.
    public final void loadData(boolean loadMore) {
        // The page is changed before the request is sent; a failed load-more moves it back in
        // NewsListCallback.onError, so page 4 is asked for again after its request fails.
        this.page = loadMore ? this.page + 1 : 1;
        // channel is null only before onCreateView runs, so calling loadData earlier throws.
        String channel = this.channel;
        if (channel != null) {
            // The callback keeps the loadMore flag so it knows whether to replace the list or append
            // to it.
            QHKXBean.get(channel, String.valueOf(this.page), new NewsListCallback(this, loadMore));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.include_top_list_load, viewGroup, false);
        this.topTitle = "快讯";
        Bundle arguments = getArguments();
        String channel = "";
        if (arguments != null) {
            // A missing bundle or key keeps the empty default.
            channel = arguments.getString("QHKXChannel", channel);
        }
        this.channel = channel;
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        String channel = this.channel;
        if (channel != null) {
            // Refreshing only while data is empty keeps items loaded earlier when the fragment is
            // shown again; the refresh reaches loadData(false) through NewsRefreshListener.
            if ((channel.length() > 0) && this.data.isEmpty()) {
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment, app.ui.base.BaseFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initTop();
        initList();
    }

    /**
     * Static accessors used by NewsListCallback and by the gesture listeners.
     */
    public static final QHKXAdapter getAdapter(NewsListFragment newsListFragment) {
        return newsListFragment.adapter;
    }

    public static final ArrayList<QHKXBean.DataBean> getData(NewsListFragment newsListFragment) {
        return newsListFragment.data;
    }

    public static final Activity getHostActivity(NewsListFragment newsListFragment) {
        return newsListFragment.mActivity;
    }

    public static final void loadData(NewsListFragment newsListFragment, boolean loadMore) {
        newsListFragment.loadData(loadMore);
    }

    public static final class Companion {
        public final NewsListFragment newInstance(String channel) {
            Intrinsics.checkParameterIsNotNull(channel, "channel");
            Bundle bundle = new Bundle();
            // The key must match the one onCreateView reads; otherwise channel ends up empty and
            // loading is turned off.
            bundle.putString("QHKXChannel", channel);
            NewsListFragment newsListFragment = new NewsListFragment();
            newsListFragment.setArguments(bundle);
            return newsListFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
