/*
 * Binds ReplyAllBean.DataBean items into list_item_forum_reply, writing each reply's user, time
 * and content into the row's three text views.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.adapter;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.zero.ReplyAllBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class ForumReplyAdapter extends BaseQuickAdapter<ReplyAllBean.DataBean, BaseViewHolder> {

    public ForumReplyAdapter(List<? extends ReplyAllBean.DataBean> data) {
        // The cast is unchecked and makes no copy of the caller's list.
        super(R.layout.list_item_forum_reply, (List<ReplyAllBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReplyAllBean.DataBean item) {
        helper.setText(R.id.tv_replyName, item.getUser())
                .setText(R.id.tv_replyTime, item.getTime())
                .setText(R.id.tv_replyContent, item.getContent());
    }
}
