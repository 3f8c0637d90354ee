/*
 * Binds CommentMyReleaseBean.DataBean items into the forum comment row layout, writing the user
 * name, content and time. Unlike ForumCommentAdapter, it never touches the reply-count or
 * read-count views, so they keep whatever the layout defines.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.adapter;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.CommentMyReleaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class ForumCommentMyReleaseAdapter extends BaseQuickAdapter<CommentMyReleaseBean.DataBean, BaseViewHolder> {

    public ForumCommentMyReleaseAdapter(List<? extends CommentMyReleaseBean.DataBean> data) {
        // The unchecked cast copies nothing: the base adapter holds the caller's list object.
        super(R.layout.list_item_forum_comment, (List<CommentMyReleaseBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentMyReleaseBean.DataBean item) {
        helper.setText(R.id.tv_commentUserName, item.getUser())
                .setText(R.id.tv_commentUserContent, item.getContent())
                .setText(R.id.tv_commentTime, item.getTime());
    }
}
