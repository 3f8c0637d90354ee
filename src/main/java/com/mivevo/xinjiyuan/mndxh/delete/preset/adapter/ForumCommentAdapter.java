/*
 * Binds forum comment items into list_item_forum_comment and holds the helpers for a follow
 * button. The constructor takes the account and comment APIs from the app's data manager.
 * isAttention reads the follow state and clickAttention toggles it, each through a BackgroundTask
 * whose onEnd hands the outcome to setAttention. setAttention sets the view's selected flag and
 * its label from the same boolean, so the two always match.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.adapter;

import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import app.remote.api.CommentApi;
import app.remote.api.UserAccount;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;

import java.util.List;

/**
 * ForumCommentAdapter描述: <p> 社区评论 </p>
 */
public final class ForumCommentAdapter extends BaseQuickAdapter<CommentAllBean.DataBean, BaseViewHolder> {

    public final UserAccount localInfoUtil;
    public final CommentApi forumUtil;

    public ForumCommentAdapter(List<? extends CommentAllBean.DataBean> data) {
        super(R.layout.list_item_forum_comment, (List<CommentAllBean.DataBean>) data);
        // Both fields come from MyApp.getInstance().getDataManager(), so this adapter must be
        // created after MyApp.onCreate has set the instance.
        localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        forumUtil = MyApp.getInstance().getDataManager().getForumUtil();
    }

    /**
     * Toggles the follow state off the main thread. hasAttention is read as the current state,
     * and then the opposite call is made.
     */
    private void clickAttention(final TextView attentionView, CommentAllBean.DataBean data) {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public boolean attention;

            @Override
            public void onProcess() {
                // Example: if hasAttention returns true and removeAttention succeeds, attention
                // flips to false and onEnd shows an unselected 关注. If removeAttention fails, the
                // view is left unchanged and the toast appears instead.
                attention = forumUtil.hasAttention(data);
                // If attention is true, removeAttention is called, otherwise addAttention is called.
                // result is true only when that call succeeds.
                result = attention ? forumUtil.removeAttention(data) : forumUtil.addAttention(data);
                if (result) {
                    attention = !attention;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (result) {
                    setAttention(attention, attentionView);
                } else {
                    ToastUtil.INSTANCE.showToast("操作失败, 亲稍后再试, 或者尝试重新再试");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // result is cleared here and set only in onProcess, so onEnd shows the toast
                // unless onProcess recorded a success.
                result = false;
            }
        }, null, 2, null);
    }

    private void isAttention(final TextView attentionView, CommentAllBean.DataBean data) {
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;

            @Override
            public void onProcess() {
                result = forumUtil.hasAttention(data);
            }

            @Override
            public void onEnd() {
                // No toast is shown here: whatever hasAttention returned, including false, is
                // applied directly to the button.
                setAttention(result, attentionView);
            }

            @Override
            public void onStart() {
                super.onStart();
                result = false;
            }
        }, null, 2, null);
    }

    private void setAttention(boolean select, TextView attentionView) {
        attentionView.setSelected(select);
        attentionView.setText(select ? "已关注" : "关注");
    }

    @Override
    public void convert(BaseViewHolder helper, final CommentAllBean.DataBean item) {
        // getReply_num must not be null, because toString is called on it. The read-count view is
        // hidden on every row.
        helper.setText(R.id.tv_commentUserName, item.getUser())
                .setText(R.id.tv_commentUserContent, item.getContent())
                .setText(R.id.tv_commentReplyNum, item.getReply_num().toString())
                .setVisible(R.id.tv_commentReadNum, false)
                .setText(R.id.tv_commentTime, item.getTime());
    }
}
