/*
 * Lets a logged-in user write and publish a new forum comment. onCreateView sets the title.
 * onViewCreated creates the loading dialog before initTop builds a top bar with a back button and
 * a right-hand send button. The send button checks login and non-empty text, then sendComment
 * posts the text on a background task and, on success, empties the field and replaces its hint.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import app.remote.api.CommentApi;
import app.remote.api.UserAccount;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public final class ForumCommentSendFragment extends BaseFragment {
    public final ForumCommentSendFragment topFragment = this;
    public final UserAccount localInfoUtil;
    public String topTitle;
    public final CommentApi forumUtil;
    /**
     * Created in onViewCreated before initTop adds the send button, so it exists before
     * sendComment can show it.
     */
    public QMUITipDialog loading;

    public ForumCommentSendFragment() {
        this.localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        this.topTitle = "";
        this.forumUtil = MyApp.getInstance().getDataManager().getForumUtil();
    }

    /**
     * Posts content as a new comment. The loading dialog is shown in onStart and dismissed in
     * onEnd, and result stays false unless sendComment returns true.
     */
    private final void sendComment(final String content) {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;

            @Override
            public void onEnd() {
                super.onEnd();
                if (ForumCommentSendFragment.this.mActivity != null) {
                    // On success the field is emptied and given a new hint. On failure only a
                    // toast appears and the typed text stays, so it can be sent again.
                    if (result) {
                        ((EditText) ForumCommentSendFragment.this.getView()
                                .findViewById(AppIds.et_commentSendContent)).setText("");
                        EditText editText = ForumCommentSendFragment.this.getView()
                                .findViewById(AppIds.et_commentSendContent);
                        editText.setHint("\u53d1\u5e03\u8bc4\u8bba\u6210\u529f, \u8bf7\u4eb2\u591a\u591a\u5206\u4eab\u81ea\u5df1\u7684\u610f\u89c1");
                    } else {
                        ToastUtil.INSTANCE.showToast("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5\u6216\u5c1d\u8bd5\u91cd\u65b0\u767b\u5f55");
                    }
                    // The dismiss is inside the mActivity check, so the dialog is only closed when
                    // mActivity is set.
                    ForumCommentSendFragment.this.loading.dismiss();
                }
            }

            @Override
            public void onProcess() {
                result = ForumCommentSendFragment.this.forumUtil.sendComment(content);
            }

            @Override
            public void onStart() {
                super.onStart();
                result = false;
                ForumCommentSendFragment.this.loading.show();
            }
        }, null, 2, null);
    }

    private final void initTop() {
        // The top bar is looked up inside the included view with this id, not directly in the
        // fragment's layout.
        int includeId = AppIds.include_commentSendTop;
        ((QMUITopBar) getView().findViewById(includeId).findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
        ((QMUITopBar) getView().findViewById(includeId).findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return,
                R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ForumCommentSendFragment.this.pop();
            }
        });
        ((QMUITopBar) getView().findViewById(includeId).findViewById(AppIds.qtb_topMain)).addRightTextButton("发送",
                R.id.topRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText editText = ForumCommentSendFragment.this.getView()
                        .findViewById(AppIds.et_commentSendContent);
                String content = editText.getText().toString();
                // The text is read before any check. Login is tested before emptiness, so a
                // logged-out user sees the login toast even when the field is empty.
                if (ForumCommentSendFragment.this.localInfoUtil.getStatus()) {
                    if (content.length() > 0) {
                        ForumCommentSendFragment.this.sendComment(content);
                    } else {
                        ToastUtil.INSTANCE.showToast("亲, 不能为空哦");
                    }
                } else {
                    ToastUtil.INSTANCE.showToast("亲, 还没登录呢");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_forum_comment_send, viewGroup, false);
        this.topTitle = "评论发布";
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(this.mActivity);
        initTop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
