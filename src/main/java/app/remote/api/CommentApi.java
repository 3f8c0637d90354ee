/*
 * Declares comment operations: string-paged lists of all comments, of one comment's replies and of
 * the user's own comments, plus sending, removing, reporting and replying, and checking, adding or
 * removing attention on a comment. List methods return their bean's DataBean entries, while
 * actions return a boolean.
 */
package app.remote.api;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentMyReleaseBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAllBean;

import java.util.List;

public interface CommentApi {
    List<CommentAllBean.DataBean> getComments(String page, String perpage);
    List<ReplyAllBean.DataBean> getReplies(String commentId, String page, String perpage);
    List<CommentMyReleaseBean.DataBean> getMyComments(String page, String perpage);
    boolean sendComment(String text);
    /**
     * Removal by id, while the attention methods take the whole comment bean.
     */
    boolean removeComment(String id);
    boolean hasAttention(CommentAllBean.DataBean comment);
    boolean removeAttention(CommentAllBean.DataBean comment);
    boolean addAttention(CommentAllBean.DataBean comment);
    boolean reportComment(String commentId, String reason);
    boolean replyComment(String commentId, String content);
}
