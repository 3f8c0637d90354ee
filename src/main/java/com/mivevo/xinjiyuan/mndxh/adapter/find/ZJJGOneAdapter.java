/*
 * Fills the shared news row layout from ZJJGOneBean.DataBean items and, unlike the text-only rows,
 * keeps the image. Glide loads getTxlj into the image view, getJianjie fills the title slot and
 * getLastArt fills the time slot.
 */
package com.mivevo.xinjiyuan.mndxh.adapter.find;

import android.widget.ImageView;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGOneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class ZJJGOneAdapter extends BaseQuickAdapter<ZJJGOneBean.DataBean, BaseViewHolder> {

    public ZJJGOneAdapter(List<? extends ZJJGOneBean.DataBean> data) {
        super(R.layout.list_item_news, (List<ZJJGOneBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZJJGOneBean.DataBean item) {
        // Glide shows ic_image_wait while loading and ic_image_error if the load fails. getView is
        // cast to ImageView, so qriv_newsImage in list_item_news must be an ImageView or a
        // subclass of it.
        Glide.with(getContext()).load(item.getTxlj()).placeholder(R.drawable.ic_image_wait)
                .error(R.drawable.ic_image_error).into((ImageView) helper.getView(R.id.qriv_newsImage));
        helper.setText(R.id.tv_newsTitle, item.getJianjie()).setText(R.id.tv_newsTime, item.getLastArt())
                .setVisible(R.id.tv_newsReadNum, false);
    }
}
