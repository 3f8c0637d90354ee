/*
 * Fills the shared news row layout from ZJJGTwoBean.DataBean items. convert writes the title and
 * time and hides the read count and the image, so each row is text only.
 */
package com.mivevo.xinjiyuan.mndxh.adapter.find;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGTwoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class ZJJGTwoAdapter extends BaseQuickAdapter<ZJJGTwoBean.DataBean, BaseViewHolder> {

    public ZJJGTwoAdapter(List<? extends ZJJGTwoBean.DataBean> data) {
        // The cast is unchecked and copies nothing: the base adapter keeps the caller's list
        // object.
        super(R.layout.list_item_news, (List<ZJJGTwoBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZJJGTwoBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle()).setText(R.id.tv_newsTime, item.getTime())
                .setVisible(R.id.tv_newsReadNum, false);
        // The image view is collapsed.
        helper.getView(R.id.qriv_newsImage).setVisibility(View.GONE);
    }
}
