/*
 * Shows the locally stored browsing history as a list under a top bar with a back button. A
 * refresh loads every BrowsingHistoryTable row through the greenDAO session, turns each row into a
 * LocalBrowsingHistoryBean with getObject, reverses the order, and swaps the result into the list
 * that BrowsingHistoryAdapter was built with. onCreateView sets the title, onViewCreated builds
 * the bar and the list, and onStart starts an automatic refresh whenever the list is still empty.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.LocalBrowsingHistoryBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.db.BrowsingHistoryTable;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.BrowsingHistoryAdapter;
import com.greendao.DaoSession;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserBrowsingHistoryFragment extends BaseFragment {
    public final UserBrowsingHistoryFragment topFragment = this;
    /**
     * Backing list handed to the adapter in the constructor; it is changed only in the load task's
     * onEnd, by clear plus addAll, before the adapter is notified.
     */
    public final ArrayList<LocalBrowsingHistoryBean> data = new ArrayList();
    public final BrowsingHistoryAdapter adapter;
    public final DaoSession daoSession;
    public String topTitle;

    public UserBrowsingHistoryFragment() {
        this.adapter = new BrowsingHistoryAdapter(this.data);
        // The DAO session is fetched once, when the fragment is constructed, and reused by every
        // load.
        this.daoSession = MyApp.getInstance().getDaoSession();
        this.topTitle = "";
    }

    /**
     * Static setter for the inherited mActivity field; once it is null, the onEnd of a pending
     * load skips all list and view updates.
     */
    public static final void setMActivity(UserBrowsingHistoryFragment fragment, Activity mActivity) {
        fragment.mActivity = mActivity;
    }

    /**
     * Must run after the view exists, because every lookup goes through getView(); onViewCreated
     * calls it. The refresh listener is the only path into loadData, whether the pull comes from
     * the user or from autoRefresh in onStart.
     */
    private final void initList() {
        RecyclerView recyclerView = this.getView().findViewById(AppIds.rv_list);
        recyclerView.setAdapter(this.adapter);
        recyclerView = this.getView().findViewById(AppIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        ((SmartRefreshLayout)this.getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                UserBrowsingHistoryFragment.this.loadData();
            }
        });
    }

    /**
     * Reads topTitle, which onCreateView has already set by the time onViewCreated calls this; the
     * left button pops this fragment.
     */
    private final void initTop() {
        ((QMUITopBar)UserBrowsingHistoryFragment.this.getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserBrowsingHistoryFragment.this.pop();
            }
        });
        ((QMUITopBar)UserBrowsingHistoryFragment.this.getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    /**
     * Each call builds a new task with its own rows list, so rows from an earlier load never carry
     * over into the next one.
     */
    private final void loadData() {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            /** The rows built off the UI thread; they replace data in onEnd. */
            public final ArrayList<LocalBrowsingHistoryBean> rows = new ArrayList<>();

            @Override
            public void onProcess() {
                // Loads every stored history row; an empty table leaves result false, so the shown
                // list keeps its old contents and only a toast appears.
                List newData = UserBrowsingHistoryFragment.this.daoSession.loadAll(BrowsingHistoryTable.class);
                if (!newData.isEmpty()){
                    Iterator iterator = newData.iterator();

                     while(iterator.hasNext()){
                        BrowsingHistoryTable row = (BrowsingHistoryTable)iterator.next();
                        // Example: stored rows A, B, C become beans a, b, c, and after the reverse
                        // below the list reads c, b, a.
                        this.rows.add(row.getObject());
                     }

                    // Newest entries first
                    CollectionsKt.reverse(this.rows);
                    this.result = true;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Reset here so that onEnd sees true only when onProcess actually found rows.
                this.result = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // With no activity attached nothing is touched, including the refresh layout,
                // which is left unfinished.
                if (UserBrowsingHistoryFragment.this.mActivity != null) {
                    if (this.result) {
                        UserBrowsingHistoryFragment.this.data.clear();
                        UserBrowsingHistoryFragment.this.data.addAll(this.rows);
                        UserBrowsingHistoryFragment.this.adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.INSTANCE.showToast("暂无更多");
                    }

                    ((SmartRefreshLayout)UserBrowsingHistoryFragment.this.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(this.result);
                }

            }
        }, null, 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.include_top_list_load, container, false);
        this.topTitle = "浏览历史";
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty list means nothing has been loaded yet or the table was empty; either way a
        // refresh starts and runs loadData through the listener set in initList. A non-empty list
        // is kept as it is when the fragment starts again.
        if (this.data.isEmpty()) {
            ((SmartRefreshLayout)this.getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initTop();
        this.initList();
    }
}
