/*
 * Fills the shared news row layout from QHZLBean.DataBean items. convert writes the title, puts
 * getEntitytime into the time slot and hides the read count and the image.
 */
package com.mivevo.xinjiyuan.mndxh.adapter.find;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class QHZLAdapter extends BaseQuickAdapter<QHZLBean.DataBean, BaseViewHolder> {

    public QHZLAdapter(List<? extends QHZLBean.DataBean> data) {
        // The unchecked cast makes no copy: the base adapter receives the same list object the
        // caller passed in.
        super(R.layout.list_item_news, (List<QHZLBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, QHZLBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle()).setText(R.id.tv_newsTime, item.getEntitytime())
                .setVisible(R.id.tv_newsReadNum, false);
        // This text-only row has no image gap.
        helper.getView(R.id.qriv_newsImage).setVisibility(View.GONE);
    }
}
