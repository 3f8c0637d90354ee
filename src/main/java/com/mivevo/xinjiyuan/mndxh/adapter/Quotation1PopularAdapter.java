/*
 * Binds popular quotations to rows showing name, closing price, change and change percentage. Both
 * change views are marked selected or not according to whether the percentage text begins with
 * '-'.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

public final class Quotation1PopularAdapter extends BaseQuickAdapter<Quotation1Bean.DataBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, Quotation1Bean.DataBean item) {
        helper.setText(R.id.tv_quotationName, item.getName())
                .setText(R.id.tv_quotationPrice,item.getClose());
        // charAt(0) needs a non-empty zdf; "-0.30%" gives false and "1.10%" gives true.
        boolean status = item.getZdf().charAt(0) != '-';

        TextView zdView = helper.getView(R.id.tv_quotationZD);
        zdView.setText(String.valueOf(item.getZd()));
        zdView.setSelected(status);
        TextView zdfView = helper.getView(R.id.tv_quotationZDF);
        zdfView.setText(item.getZdf());
        zdfView.setSelected(status);
    }

    protected Quotation1PopularAdapter() {
        // Passes layout id 0 to the base adapter, so this class names no row layout of its own.
        super(0);
    }
}
