/*
 * Shows the user's saved collection entries as a paged list with pull-to-refresh and load-more.
 * onCreateView inflates the layout and stores the title, onViewCreated wires the top bar and the
 * list, and onStart starts a refresh while the list is still empty. The refresh and load-more
 * listeners call loadData, which sets the page number and hands a CollectionLoadTask to the
 * dispatcher. That task reads the repository, page, page size, data list and adapter through the
 * static accessors, and fills the shared data list that the adapter displays.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppIds;
import app.task.TaskDispatcher;
import app.trade.repo.CollectionRepository;
import app.ui.base.BaseFragment;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.mndxh.adapter.CollectionAdapter;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;

public final class CollectionFragment extends BaseFragment {
    public final CollectionAdapter adapter;
    public final CollectionRepository collectionRepo;
    /**
     * Shared list behind the adapter; CollectionLoadTask clears or extends it and then notifies
     * the adapter.
     */
    public final ArrayList<Collection1AllBean.DataBean> data;
    /**
     * Page size sent to the repository, 10 entries per request.
     */
    public final int perpage;
    /**
     * 1-based number of the page to request; loadData sets it before each task reads it.
     */
    public int page;
    public final CollectionFragment topFragment;
    public String topTitle;

    public CollectionFragment() {
        this.collectionRepo = MyApp.getInstance().getDataManager().getCollectionUtil();
        this.perpage = 10;
        this.topFragment = this;
        this.topTitle = "";
        this.data = new ArrayList();
        // The adapter holds the same list object as data, so changes to data appear after
        // notifyDataSetChanged.
        this.adapter = new CollectionAdapter(this.data);
        this.page = 1;
    }

    public final void initList() {
        // Looks views up through getView, so it must run after the view exists, as it does from
        // onViewCreated.
        RecyclerView recyclerView = getView().findViewById(AppIds.rv_list);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new CollectionRefreshListener(this));
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new CollectionLoadMoreListener(this));
    }

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new CollectionBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    /**
     * Load more moves page from, say, 3 to 4 before the task reads it; a refresh sets it back to
     * 1.
     */
    public final void loadData(boolean loadMore) {
        if (loadMore) {
            this.page++;
        } else {
            this.page = 1;
        }
        // null with mask 2: the second argument keeps its default value
        TaskDispatcher.run(new CollectionLoadTask(this, loadMore), null, 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.include_top_list_load, viewGroup, false);
        // Only stored here; initTop applies it later, from onViewCreated.
        this.topTitle = "我的收藏";
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an empty list starts the automatic refresh, so returning to the screen keeps
        // entries already loaded.
        if (this.data.isEmpty()) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initTop();
        initList();
    }

    /**
     * Static accessors through which the listeners and CollectionLoadTask reach this fragment's
     * state.
     */
    public static final CollectionAdapter getAdapter(CollectionFragment collectionFragment) {
        return collectionFragment.adapter;
    }

    public static final CollectionRepository getCollectionRepo(CollectionFragment collectionFragment) {
        return collectionFragment.collectionRepo;
    }

    public static final ArrayList getData(CollectionFragment collectionFragment) {
        return collectionFragment.data;
    }

    public static final Activity getHostActivity(CollectionFragment collectionFragment) {
        return collectionFragment.mActivity;
    }

    public static final int getPage(CollectionFragment collectionFragment) {
        return collectionFragment.page;
    }

    public static final int getPerpage(CollectionFragment collectionFragment) {
        return collectionFragment.perpage;
    }

    public static final void loadData(CollectionFragment collectionFragment, boolean loadMore) {
        collectionFragment.loadData(loadMore);
    }
}
