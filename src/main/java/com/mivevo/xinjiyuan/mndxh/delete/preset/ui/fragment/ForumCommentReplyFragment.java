/*
 * Shows the replies to one forum comment as a paged list, and lets a logged-in user post a new
 * reply to that comment. The comment arrives serialized in the arguments under COMMENT_DATA and is
 * read in onCreateView. onViewCreated then builds the top bar and, only when a comment was found,
 * the list with its refresh and load-more listeners. Both listeners call loadData, which shares
 * the page counter and the data list with the adapter, and onStart fires the first refresh while
 * the list is still empty. A tap on the send button goes through onClick to sendReply, which on
 * success clears the input and reloads the list.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAllBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.ForumReplyAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xmybao.xg.siba.R;

import app.remote.api.CommentApi;
import app.remote.api.UserAccount;
import app.util.LogUtil;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Collection;

public final class ForumCommentReplyFragment extends BaseFragment {
    /**
     * Argument key used both by newInstance to store the comment and by onCreateView to read it
     * back, so the two must stay the same.
     */
    public static final String COMMENT_DATA = "CommentData";
    public static final Companion Companion = new Companion();
    public final ForumCommentReplyFragment topFragment = this;
    /**
     * Backing list handed to the adapter at construction. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be replaced by a new list.
     */
    public final ArrayList<ReplyAllBean.DataBean> data = new ArrayList<>();
    public final ForumReplyAdapter adapter = new ForumReplyAdapter(data);
    public final UserAccount localInfoUtil;
    public CommentAllBean.DataBean commentData;
    public String topTitle;
    /**
     * One-based page number sent to getReplies. A refresh resets it to 1 and a load-more raises it
     * by one.
     */
    public int page;
    public final CommentApi forumUtil;
    /**
     * Page size sent as a string with every reply request.
     */
    public final String PERPAGE;
    /**
     * Created in onViewCreated and shown and dismissed by sendReply, so a reply can only be sent
     * once the view exists.
     */
    public QMUITipDialog loading;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Puts the comment into a Bundle as a Serializable and attaches it as the fragment's
         * arguments, where onCreateView looks for it under COMMENT_DATA.
         */
        public final ForumCommentReplyFragment newInstance(CommentAllBean.DataBean dataBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ForumCommentReplyFragment.COMMENT_DATA, dataBean);
            ForumCommentReplyFragment forumCommentReplyFragment = new ForumCommentReplyFragment();
            forumCommentReplyFragment.setArguments(bundle);
            return forumCommentReplyFragment;
        }
    }

    public ForumCommentReplyFragment() {
        this.localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        this.topTitle = "";
        this.page = 1;
        this.forumUtil = MyApp.getInstance().getDataManager().getForumUtil();
        this.PERPAGE = "20";
    }

    /**
     * Adds a back button that pops this fragment, then sets the title. topTitle is assigned in
     * onCreateView, which runs before onViewCreated calls this method.
     */
    private final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return,
                R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ForumCommentReplyFragment.this.pop();
            }
        });
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    /**
     * The list is wired only when a comment was passed in. Otherwise the error is logged, the
     * RecyclerView gets no adapter, and onStart never triggers a refresh.
     */
    private final void initList() {
        if (this.commentData != null) {
            RecyclerView recyclerView = getView().findViewById(AppIds.rv_list);
            recyclerView.setAdapter(this.adapter);
            recyclerView = getView().findViewById(AppIds.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout refreshLayout) {
                    ForumCommentReplyFragment.this.loadData(false);
                }
            });
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public final void onLoadMore(RefreshLayout refreshLayout) {
                    ForumCommentReplyFragment.this.loadData(true);
                }
            });
            // The header above the replies shows the comment's user and content, and each falls
            // back to an empty string when the bean returns null.
            TextView userNameView = getView().findViewById(AppIds.tv_replyCommentUserName);
            CommentAllBean.DataBean comment = this.commentData;
            String user;
            if (comment == null || (user = comment.getUser()) == null) {
                user = "";
            }
            userNameView.setText(user);
            TextView contentView = getView().findViewById(AppIds.tv_replyCommentUserContent);
            String content;
            if (comment == null || (content = comment.getContent()) == null) {
                content = "";
            }
            contentView.setText(content);
            return;
        }
        LogUtil.error(ForumCommentReplyFragment.class.getName() + "\t\u65e0\u6cd5\u6b63\u786e\u83b7\u53d6\u503c\u6765\u521d\u59cb\u5316");
    }

    /* loadMore == true appends the next page, otherwise the list is reloaded from the first page */
    private final void loadData(final boolean loadMore) {
        // The page number changes before the request is sent; an empty load-more steps it back in
        // onEnd, so the next load-more asks for the same page again.
        if (loadMore) {
            this.page++;
        } else {
            this.page = 1;
        }
        // onStart and onEnd touch the UI and onProcess runs the request; the page is kept in
        // newData and only onEnd puts it into the list and notifies the adapter.
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public Collection newData;

            @Override
            public void onEnd() {
                super.onEnd();
                if (loadMore && !result) {
                    ForumCommentReplyFragment.this.page--;
                }
                // When mActivity is null every UI step is skipped, including finishing the refresh
                // or load-more indicator.
                if (ForumCommentReplyFragment.this.mActivity != null) {
                    if (result) {
                        // A refresh replaces the list, while a load-more appends to it. For
                        // example, a refresh that returns 20 replies followed by a load-more that
                        // returns 7 leaves 27 rows.
                        if (!loadMore) {
                            ForumCommentReplyFragment.this.data.clear();
                        }
                        ForumCommentReplyFragment.this.data.addAll(newData);
                        ForumCommentReplyFragment.this.adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.INSTANCE.showToast("\u6682\u65e0\u66f4\u591a");
                    }
                    // Finishes whichever gesture started this load, passing result so the layout
                    // marks it as succeeded or failed.
                    if (loadMore) {
                        ((SmartRefreshLayout) ForumCommentReplyFragment.this.getView()
                                .findViewById(AppIds.srl_listLoad)).finishLoadMore(result);
                    } else {
                        ((SmartRefreshLayout) ForumCommentReplyFragment.this.getView()
                                .findViewById(AppIds.srl_listLoad)).finishRefresh(result);
                    }
                }
            }

            @Override
            public void onProcess() {
                // With no comment, a null id is passed to getReplies.
                CommentAllBean.DataBean bean = ForumCommentReplyFragment.this.commentData;
                newData = ForumCommentReplyFragment.this.forumUtil.getReplies(bean != null ? bean.getId() : null,
                        String.valueOf(ForumCommentReplyFragment.this.page), ForumCommentReplyFragment.this.PERPAGE);
                // Only a non-empty page counts as success. An empty page therefore shows the toast
                // and finishes the indicator as failed, the same as a failed request.
                if (!newData.isEmpty()) {
                    result = true;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // result starts false on each run, and only onProcess can set it to true.
                result = false;
            }
        }, null, 2, null);
    }

    /**
     * Posts content as a reply to the current comment. The loading dialog is shown in onStart and
     * dismissed in onEnd.
     */
    private final void sendReply(final String content) {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;

            @Override
            public void onEnd() {
                super.onEnd();
                if (ForumCommentReplyFragment.this.mActivity != null) {
                    // After a successful post, autoRefresh fires onRefresh and so loadData(false).
                    // The list reloads from page 1 so that the new reply can appear, and the input
                    // box is emptied.
                    if (result) {
                        ((SmartRefreshLayout) ForumCommentReplyFragment.this.getView()
                                .findViewById(AppIds.srl_listLoad)).autoRefresh();
                        ((EditText) ForumCommentReplyFragment.this.getView()
                                .findViewById(AppIds.et_replySendContent)).setText("");
                    } else {
                        ToastUtil.INSTANCE.showToast("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5\u6216\u5c1d\u8bd5\u91cd\u65b0\u767b\u5f55");
                    }
                    // The dismiss is inside the mActivity check, so the dialog is only closed when
                    // mActivity is set.
                    ForumCommentReplyFragment.this.loading.dismiss();
                }
            }

            @Override
            public void onProcess() {
                CommentAllBean.DataBean bean = ForumCommentReplyFragment.this.commentData;
                // The reply is attached to the comment's id, or to null when no comment was passed
                // in.
                result = ForumCommentReplyFragment.this.forumUtil.replyComment(bean != null ? bean.getId() : null, content);
            }

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                ForumCommentReplyFragment.this.loading.show();
            }
        }, null, 2, null);
    }

    /**
     * Static entry point that hands the call to Companion.newInstance.
     */
    public static final ForumCommentReplyFragment newInstance(CommentAllBean.DataBean dataBean) {
        return Companion.newInstance(dataBean);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes only while nothing is loaded. Coming back to this fragment after pages were
        // fetched keeps them instead of resetting to page 1.
        if (this.commentData != null && this.data.isEmpty()) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_forum_reply, viewGroup, false);
        this.topTitle = "评论回复";
        Bundle arguments = getArguments();
        // Missing arguments, or a missing entry under the key, leave commentData null, which turns
        // off list setup in initList.
        this.commentData = (CommentAllBean.DataBean) (arguments != null ? arguments.getSerializable(COMMENT_DATA) : null);
        // Registers the send button here; onClick below matches it by id.
        setOnClick(view, R.id.btn_replySendStart);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(this.mActivity);
        initTop();
        initList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Integer id = null;
        if (view != null) {
            id = Integer.valueOf(view.getId());
        }
        // Login status is checked first, then the text must be non-empty. Only the length is
        // tested, so text made only of spaces, such as "  " with length 2, is still sent.
        if (id != null && id.intValue() == R.id.btn_replySendStart) {
            if (this.localInfoUtil.getStatus()) {
                EditText editText = getView().findViewById(AppIds.et_replySendContent);
                String content = editText.getText().toString();
                if (content.length() > 0) {
                    sendReply(content);
                } else {
                    ToastUtil.INSTANCE.showToast("亲,不能为空哦");
                }
            } else {
                ToastUtil.INSTANCE.showToast("亲,你还没登录呢");
            }
        }
    }
}
