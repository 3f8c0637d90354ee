package app.remote.api;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentMyReleaseBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAllBean;

import java.util.List;

/**
 * Paging uses string position and page size; comment actions report success as a boolean.
 */
public interface CommentApi {
    List<CommentAllBean.DataBean> getComments(String position, String pageSize);
    List<ReplyAllBean.DataBean> getReplies(String parentId, String put, String pageSize);
    List<CommentMyReleaseBean.DataBean> getMyComments(String position, String pageSize);
    boolean sendComment(String text);
    /**
     * Removal by id, while deleteComment takes the whole comment bean.
     */
    boolean removeComment(String id);
    boolean deleteComment(CommentAllBean.DataBean comment);
    boolean likeComment(CommentAllBean.DataBean comment);
    boolean dislikeComment(CommentAllBean.DataBean comment);
    boolean reportComment(String commentId, String reason);
    boolean replyComment(String commentId, String content);
}
