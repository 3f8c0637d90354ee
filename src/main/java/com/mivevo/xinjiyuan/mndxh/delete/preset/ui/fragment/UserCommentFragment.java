/*
 * Lists the user's own posted comments, fetched page by page through CommentApi, and deletes a
 * comment when its row is long-pressed. A pull-down refresh requests page 1 and replaces the list,
 * while a pull-up load-more requests the next page and appends it. Both paths share the page
 * counter, which onEnd steps back after a load-more that returns nothing. onViewCreated creates
 * the loading dialog before it wires up the list, because the delete task shows that dialog.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentMyReleaseBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.ForumCommentMyReleaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.remote.api.CommentApi;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UserCommentFragment extends BaseFragment {
    /**
     * Page size sent with every request, as a string.
     */
    public final String perpage;
    public final UserCommentFragment topFragment = this;
    public final ArrayList<CommentMyReleaseBean.DataBean> data = new ArrayList();
    public final ForumCommentMyReleaseAdapter adapter;
    public QMUITipDialog loading;
    public final CommentApi forumUtil;
    public String topTitle;
    /**
     * One-based number of the page last requested; loadData moves it before each request.
     */
    public int page;

    public UserCommentFragment() {
        this.adapter = new ForumCommentMyReleaseAdapter(this.data);
        this.forumUtil = MyApp.getInstance().getDataManager().getForumUtil();
        this.perpage = "20";
        this.topTitle = "";
        this.page = 1;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when loading is unset;
     * loading is assigned in onViewCreated, so a delete may only start after that.
     */
    public static final QMUITipDialog getLoading(UserCommentFragment fragment) {
        QMUITipDialog loading = fragment.loading;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        }
        return loading;
    }

    public static final void setLoading(UserCommentFragment fragment, QMUITipDialog loading) {
        fragment.loading = loading;
    }

    public static final void setMActivity(UserCommentFragment fragment, Activity mActivity) {
        fragment.mActivity = mActivity;
    }

    /**
     * Static setter; the value written here decides which page the next load-more (page + 1) asks
     * for.
     */
    public static final void setPage(UserCommentFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * position is the adapter index captured at long-click time; the row leaves the list only
     * after the server call reports success.
     */
    private final void deleteComment(final CommentMyReleaseBean.DataBean item, final int position) {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;

            @Override
            public void onProcess() {
                // The boolean from removeComment becomes the task result; false keeps the row and
                // shows the failure toast.
                this.result = forumUtil.removeComment(item.getId());
            }

            @Override
            public void onStart() {
                super.onStart();
                this.result = false;
                // The dialog stays up until onEnd, where it is dismissed inside the mActivity
                // check.
                UserCommentFragment.getLoading(UserCommentFragment.this).show();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (UserCommentFragment.this.mActivity != null) {
                    if (this.result) {
                        // removeAt drops the item at position and notifies the adapter itself, so
                        // no notifyDataSetChanged call follows.
                        adapter.removeAt(position);
                    } else {
                        ToastUtil.INSTANCE.showToast("操作失败,请稍后再试,或者尝试重新登录");
                    }

                    UserCommentFragment.getLoading(UserCommentFragment.this).dismiss();
                }

            }
        }, null, 2, null);
    }

    private final void initList() {
        // A long press deletes at once, with no confirmation step; returning false reports the
        // long click as not consumed.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from data, the list the adapter was built with, at the pressed
                // position.
                CommentMyReleaseBean.DataBean item = data.get(position);
                deleteComment(item, position);
                return false;
            }

        });
        RecyclerView recyclerView = this.getView().findViewById(AppIds.rv_list);
        recyclerView.setAdapter(adapter);
        recyclerView = this.getView().findViewById(AppIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ((SmartRefreshLayout)this.getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1 and replaces the list.
                loadData(false);
            }
        });
        ((SmartRefreshLayout)this.getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more requests the page after the current one and appends it.
                loadData(true);
            }
        });
    }

    private final void initTop() {
        ((QMUITopBar)UserCommentFragment.this.getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserCommentFragment.this.pop();
            }
        });
        ((QMUITopBar)UserCommentFragment.this.getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    /**
     * The page field is changed before the task is queued, and onProcess reads the field rather
     * than a copy when it builds the request.
     */
    private final void loadData(final boolean loadMore) {
        // Example: a refresh sets page to 1, then two load-mores request pages 2 and 3; a load-more
        // that brings nothing is stepped back in onEnd and asked for again next time.
        page = loadMore ? page + 1 : 1;
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public List<CommentMyReleaseBean.DataBean> newData;

            @Override
            public void onProcess() {
                newData = forumUtil.getMyComments(String.valueOf(page), perpage);
                // An empty page leaves result false, which drives both the page step-back and the
                // toast in onEnd.
                if (!newData.isEmpty()) {
                    this.result = true;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                this.result = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The step-back runs before the mActivity check, so the counter is restored even
                // when the view is gone. Example: page is 3 after a load-more, the server returns
                // nothing, and page drops back to 2.
                if (loadMore && !this.result) {
                    page--;
                }
                if (UserCommentFragment.this.mActivity != null) {
                    if (this.result) {
                        // The rows go into the adapter's list here, on the UI thread.
                        if (!loadMore) {
                            // Only a refresh clears the list, and only once it has rows, so a
                            // failed refresh keeps the old list on screen.
                            data.clear();
                        }
                        data.addAll(newData);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.INSTANCE.showToast("暂无更多");
                    }

                    // The finish call has to match the gesture that started the load so that the
                    // right indicator stops; result tells the layout whether the load succeeded.
                    if (loadMore) {
                        ((SmartRefreshLayout)UserCommentFragment.this.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(this.result);
                    } else {
                        ((SmartRefreshLayout)UserCommentFragment.this.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(this.result);
                    }
                }

            }
        }, null, 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_list_load, container, false);
        // Set here so that initTop, called later from onViewCreated, can show it in the top bar.
        this.topTitle = "发布的评论(长按删除)";
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an empty list triggers the automatic refresh, so pages that are already loaded
        // survive when the fragment starts again.
        if (this.data.isEmpty()) {
            ((SmartRefreshLayout)this.getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initList registers the long-click delete, which depends on getLoading
        // finding this dialog.
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(this.mActivity);
        this.initTop();
        this.initList();
    }
}
