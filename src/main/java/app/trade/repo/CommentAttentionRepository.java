/*
 * Serves the forum: comment lists, replies, posting and deleting go to the server, while a
 * per-user attention mark on a comment is kept only in the local greenDAO UserAttentionTable. The
 * three attention methods share one key built by buildAttentionKey from the logged-in user's id
 * and the comment's id and user, and each does nothing and returns false when getStatus reports
 * logged out. Remote calls post with mark and, where needed, the stored token, then parse with
 * BeanUtil.getBean; the list methods throw instead of returning an empty list when the data is
 * missing.
 */
package app.trade.repo;

import app.remote.api.CommentApi;
import app.remote.api.UserAccount;
import app.util.BeanUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentAllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentDeleteBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentMyReleaseBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentSendBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAddBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.db.UserAttentionTable;
import com.greendao.DaoSession;
import com.greendao.UserAttentionTableDao;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 【论坛】工具类
 * @property daoSession DaoSession
 * @property localInfoUtil UserAccount 本地用户信息
 * @property attentionId Property
 */
public final class CommentAttentionRepository implements CommentApi {


    @NotNull
    public final String mark;
    @NotNull
    public final UserAccount localInfoUtil;

    @NotNull
    public final DaoSession daoSession;


    /**
     * @param mark 标识码
     * @param localInfoUtil UserAccount 用户信息工具类
     * @param daoSession DaoSession 数据库连接
     */
    public CommentAttentionRepository(@NotNull String mark,
                         @NotNull UserAccount localInfoUtil,
                         @NotNull DaoSession daoSession) {

        this.mark = mark;
        this.localInfoUtil = localInfoUtil;
        this.daoSession = daoSession;

        // Column handles from the generated DAO; attentionId is the column every attention query
        // matches on.
        this.userId = UserAttentionTableDao.Properties.UserId;
        this.attentionId = UserAttentionTableDao.Properties.AttentionId;
    }

    /**
     * Returns a fresh builder on each call, so the where clause added by one method never carries
     * into another.
     */
    public final QueryBuilder<UserAttentionTable> attentionQueryBuilder() {
        QueryBuilder<UserAttentionTable> queryBuilder = this.daoSession.getUserAttentionTableDao().queryBuilder();
        Intrinsics.checkExpressionValueIsNotNull(queryBuilder, "daoSession.userAttentionTableDao.queryBuilder()");
        return queryBuilder;
    }

    /**
     * 删除当前用户对该评论的记录
     * @param commentDataBean DataBean 一级评论bean
     * @return Boolean true 记录存在并已删除，false 未登录或记录不存在
     */
    @Override
    public boolean removeAttention(@NotNull CommentAllBean.DataBean commentDataBean) {
        Intrinsics.checkParameterIsNotNull(commentDataBean, "commentDataBean");
        boolean isLiked = false;

        if (localInfoUtil.getStatus()) {
                QueryBuilder<UserAttentionTable> queryBuilder = attentionQueryBuilder();

                String id = localInfoUtil.getId();
                Intrinsics.checkExpressionValueIsNotNull(id, "localInfoUtil.id");
                // Matching on the combined key alone covers both user and comment, because the
                // user id is its leading part.
                queryBuilder.where(attentionId.eq(buildAttentionKey(id, commentDataBean)));
                    boolean attentioned = queryBuilder.list().size() > 0;
                    if (attentioned) {
                        // Deletes every matching row in one statement; the
                        // WithoutDetachingEntities variant leaves entities already loaded into the
                        // session cache untouched.
                        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                        isLiked = true;
                }
        }
        return isLiked;
    }

    @NotNull
    public final String buildAttentionKey(String id, CommentAllBean.DataBean dataBean) {
        // Plain concatenation with no separator: user id "7", comment id "42" and comment user "9"
        // give "7429".
        return id + dataBean.getId() + dataBean.getUser();
    }


    /**
     * 写入当前用户对该评论的记录
     * @param commentDataBean DataBean 一级评论bean
     * @return Boolean true 写入成功，false 未登录
     */
    @Override
    public boolean addAttention(@NotNull CommentAllBean.DataBean commentDataBean) {
        Intrinsics.checkParameterIsNotNull(commentDataBean, "commentDataBean");
        boolean isDislike = false;

        if (localInfoUtil.getStatus()) {
            String userId = localInfoUtil.getId();
                // The row stores the user id, the combined key and the comment's user, so
                // hasAttention and removeAttention find it by the same key.
                UserAttentionTable userAttentionTable = new UserAttentionTable(userId,
                        buildAttentionKey(userId, commentDataBean),
                        commentDataBean.getUser());
                // insertOrReplace writes the row without a prior lookup; the method returns true
                // whenever the user is logged in.
                this.daoSession.insertOrReplace(userAttentionTable);
                isDislike = true;

        }
        return isDislike;
    }

    /**
     * 查询当前用户对该评论是否已有记录
     * @param commentDataBean DataBean 一级评论bean
     * @return Boolean true 记录存在，false 未登录或记录不存在
     */
    @Override
    public boolean hasAttention(@NotNull CommentAllBean.DataBean commentDataBean) {
        Intrinsics.checkParameterIsNotNull(commentDataBean, "commentDataBean");
        boolean attentioned = false;

        if (localInfoUtil.getStatus()) {
            QueryBuilder<UserAttentionTable> queryBuilder = attentionQueryBuilder();

            String id = localInfoUtil.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "localInfoUtil.id");
            queryBuilder.where(attentionId.eq(buildAttentionKey(id, commentDataBean)));
            // Only existence matters; the matched rows are loaded by list() and then discarded.
            if (queryBuilder.list().size() > 0) {
                attentioned = true;
            }
        }
        return attentioned;
    }

    @NotNull
    public final Property attentionId;

    @NotNull
    public final Property userId;

    @Override
    public List<CommentAllBean.DataBean> getComments(@NotNull String page, @NotNull String perpage) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(perpage, "perpage");

        // Both trailing arguments are sent as empty strings, and neither a token nor a login check
        // is involved.
        Response response =   CommentAllBean.post(page, perpage, this.mark, "",
                "");

        CommentAllBean result = BeanUtil.getBean(response,
                CommentAllBean.class);
        List data = null;
        if (result != null) {
            data = result.getData();
        }

        // A failed parse or a missing data list throws a NullPointerException rather than
        // returning an empty list, so callers must handle the exception.
        if (data == null) {
            Intrinsics.throwNpe();

        }
        return data;
    }

    @Override
    public List<ReplyAllBean.DataBean> getReplies(@NotNull String commentId, @NotNull String page, @NotNull String perpage) {
        Intrinsics.checkParameterIsNotNull(commentId, "commentId");
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(perpage, "perpage");
        // Same pattern as getComments, scoped to one comment id; missing data throws the same way.
        Response response = ReplyAllBean.post(commentId, page, perpage, this.mark, "",
                "");
        ReplyAllBean result = BeanUtil.getBean(response,
                ReplyAllBean.class);
        List data = null;
        if (result != null) {
            data = result.getData();
        }

        if (data == null) {
            Intrinsics.throwNpe();

        }

        return data;
    }

    @Override
    public List<CommentMyReleaseBean.DataBean> getMyComments(@NotNull String page, @NotNull String perpage) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(perpage, "perpage");
        // Unlike getComments this sends the stored token, but no getStatus check is made first.
        Response response = CommentMyReleaseBean.post(page, perpage, this.mark, localInfoUtil.getToken());
        CommentMyReleaseBean result = BeanUtil.getBean(response,
                CommentMyReleaseBean.class);
        List data = null;
        if (result != null) {
            data = result.getData();
        }

        if (data == null) {
            Intrinsics.throwNpe();

        }
        return data;
    }


    @Override
    public boolean sendComment(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Response response = CommentSendBean.post(localInfoUtil.getToken(), this.mark, msg);
        // Success means only that the reply parsed; the body's data is not inspected.
        return BeanUtil.getBean(response, CommentSendBean.class) != null;
    }

    @Override
    public boolean removeComment(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Response response = CommentDeleteBean.post(localInfoUtil.getToken(), this.mark, id);
        return BeanUtil.getBean(response, CommentDeleteBean.class) != null;
    }

    @Override
    public boolean replyComment(@NotNull String commentId, @NotNull String content) {
        Intrinsics.checkParameterIsNotNull(commentId, "commentId");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Response response = ReplyAddBean.post(localInfoUtil.getToken(), localInfoUtil.getId(), commentId, content, this.mark);
        ReplyAddBean result = BeanUtil.getBean(response, ReplyAddBean.class);
        // Stricter than sendComment: the parsed reply must also carry non-null data.
        return result != null && result.getData() != null;
    }

    @Override
    public boolean reportComment(@NotNull String id, @NotNull String type) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }
}
