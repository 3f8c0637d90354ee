/*
 * Shows the paged list of all forum comments. Tapping an item opens that comment's replies, and a
 * button opens the screen for publishing a comment. onViewCreated wires the adapter, the item
 * clicks and the refresh and load-more listeners. onSupportVisible starts a refresh every time the
 * fragment becomes visible, so the list reloads from page 1 on each return. Both gestures go
 * through loadData, which shares the page counter and the data list with the adapter.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.ForumCommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xmybao.xg.siba.R;

import app.remote.api.CommentApi;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class ForumFragment extends BaseFragment {
    public final ForumCommentAdapter adapter;
    public final ForumFragment topFragment = this;
    /**
     * Backing list shared with the adapter and indexed by position in the item click handler. It
     * is changed in place, never replaced.
     */
    public final ArrayList<CommentAllBean.DataBean> data = new ArrayList<>();
    /**
     * One-based page number sent to getComments. It is reset to 1 by a refresh and raised by one
     * per load-more.
     */
    public int page = 1;
    public final CommentApi forumUtil;
    public final String PERPAGE;

    public ForumFragment() {
        this.adapter = new ForumCommentAdapter(this.data);
        this.forumUtil = MyApp.getInstance().getDataManager().getForumUtil();
        this.PERPAGE = "20";
    }

    private final void initList() {
        // The adapter was built on the same data list, so the clicked position indexes that list
        // directly.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped bean is handed to ForumCommentReplyFragment.newInstance, which puts
                // it into that fragment's arguments.
                ForumFragment.this.topFragment.start(ForumCommentReplyFragment.Companion.newInstance(ForumFragment.this.data.get(position)));
            }
        });
        RecyclerView recyclerView = getView().findViewById(AppIds.rv_list);
        recyclerView.setAdapter(this.adapter);
        recyclerView = getView().findViewById(AppIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ForumFragment.this.loadData(false);
            }
        });
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ForumFragment.this.loadData(true);
            }
        });
    }

    /* loadMore == true appends the next page, otherwise the list is reloaded from the first page */
    private final void loadData(final boolean loadMore) {
        // Sets the page before the request, so that onProcess reads the new value. For example,
        // after the first page a load-more sends page "2".
        if (loadMore) {
            this.page++;
        } else {
            this.page = 1;
        }
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public Collection newData;

            @Override
            public void onEnd() {
                super.onEnd();
                if (ForumFragment.this.mActivity != null) {
                    // A refresh replaces the list, while a load-more appends to it. An empty
                    // result leaves the list as it is and shows a toast.
                    if (result) {
                        if (!loadMore) {
                            ForumFragment.this.data.clear();
                        }
                        ForumFragment.this.data.addAll(newData);
                        ForumFragment.this.adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.INSTANCE.showToast("\u6682\u65e0\u66f4\u591a");
                    }
                    // Finishes whichever gesture started this load, passing result so the layout
                    // marks it as succeeded or failed.
                    if (loadMore) {
                        ((SmartRefreshLayout) ForumFragment.this.getView().findViewById(AppIds.srl_listLoad))
                                .finishLoadMore(result);
                    } else {
                        ((SmartRefreshLayout) ForumFragment.this.getView().findViewById(AppIds.srl_listLoad))
                                .finishRefresh(result);
                    }
                }
            }

            @Override
            public void onProcess() {
                // The page is read here on the background run, after loadData has already updated
                // it.
                newData = ForumFragment.this.forumUtil.getComments(String.valueOf(ForumFragment.this.page),
                        ForumFragment.this.PERPAGE);
                // Only a non-empty page counts as success, so an empty final page is reported the
                // same way as a failed request.
                if (!newData.isEmpty()) {
                    result = true;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                result = false;
            }
        }, null, 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_forum, viewGroup, false);
        setOnClick(view, R.id.tv_forumReleaseComment);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initList();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Integer id = null;
        if (view != null) {
            id = Integer.valueOf(view.getId());
        }
        // The release button opens ForumCommentSendFragment as a new screen on top of this one.
        if (id != null && id.intValue() == R.id.tv_forumReleaseComment) {
            this.topFragment.start(new ForumCommentSendFragment());
        }
    }
}
