/*
 * Binds market quotation items to rows that show name, closing price, change and change
 * percentage. Both change views share one selected flag that is worked out from the sign of the
 * percentage text.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class Quotation1Adapter extends BaseQuickAdapter<Quotation1Bean.DataBean, BaseViewHolder> {

    public Quotation1Adapter(List<? extends Quotation1Bean.DataBean> data) {
        // Unchecked cast that lets a list of any DataBean subtype reach the super constructor.
        super(R.layout.list_item_quotation, (List<Quotation1Bean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, Quotation1Bean.DataBean item) {
        helper.setText(R.id.tv_quotationName, item.getName())
                        .setText(R.id.tv_quotationPrice,item.getClose());
        // Any change percentage not starting with '-' counts as a rise, including zero and empty.
        boolean status = !item.getZdf().startsWith("-");

        TextView zdView = helper.getView(R.id.tv_quotationZD);
        // Converted with String.valueOf so that the change value fills a text view.
        zdView.setText(String.valueOf(item.getZd()));
        // Example: a zdf of "-1.25%" gives false for both views, while "0.80%" gives true.
        zdView.setSelected(status);
        TextView zdfView = helper.getView(R.id.tv_quotationZDF);
        zdfView.setText(item.getZdf());
        zdfView.setSelected(status);
    }
}
