/*
 * Fills the shared news row layout from DJPHBean.DataBean items with the title only. convert
 * writes the title and hides the time and read-count views, so each row carries a single line of
 * text.
 */
package com.mivevo.xinjiyuan.mndxh.adapter.find;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.DJPHBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class DJPHAdapter extends BaseQuickAdapter<DJPHBean.DataBean, BaseViewHolder> {

    public DJPHAdapter(List<? extends DJPHBean.DataBean> data) {
        // The cast is unchecked and copies nothing: the base adapter receives the same list object
        // the caller passed in.
        super(R.layout.list_item_news, (List<DJPHBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, DJPHBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle()).setVisible(R.id.tv_newsTime, false)
                .setVisible(R.id.tv_newsReadNum, false);
        // The image view collapses and the title takes the row.
        helper.getView(R.id.qriv_newsImage).setVisibility(View.GONE);
    }
}
