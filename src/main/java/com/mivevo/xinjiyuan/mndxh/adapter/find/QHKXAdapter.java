/*
 * Fills the shared news row layout from QHKXBean.DataBean items. convert writes the title and the
 * item's time string, then hides the read-count and image views, so each row shows text only.
 */
package com.mivevo.xinjiyuan.mndxh.adapter.find;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHKXBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

/**
 * QHKXAdapter描述: <p> 期货快讯 </p>
 */
public final class QHKXAdapter extends BaseQuickAdapter<QHKXBean.DataBean, BaseViewHolder> {

    public QHKXAdapter(List<? extends QHKXBean.DataBean> data) {
        // The wildcard list is cast without a check and without copying, so the base adapter holds
        // the caller's list object.
        super(R.layout.list_item_news, (List<QHKXBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, QHKXBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle()).setText(R.id.tv_newsTime, item.getTime())
                .setVisible(R.id.tv_newsReadNum, false);
        // GONE removes the image and the space it would take.
        helper.getView(R.id.qriv_newsImage).setVisibility(View.GONE);
    }
}
