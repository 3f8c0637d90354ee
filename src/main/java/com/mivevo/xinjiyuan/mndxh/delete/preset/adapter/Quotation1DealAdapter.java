/*
 * Fills list_item_quotation_deal from Quotation1DealBean.DataBean items, writing the name, code,
 * entrust price, deal price and profit into five text views.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.adapter;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1DealBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

/**
 * Quotation1DealAdapter描述: <p> 1号行情成交 </p>
 */
public final class Quotation1DealAdapter extends BaseQuickAdapter<Quotation1DealBean.DataBean, BaseViewHolder> {

    public Quotation1DealAdapter(List<? extends Quotation1DealBean.DataBean> data) {
        super(R.layout.list_item_quotation_deal, (List<Quotation1DealBean.DataBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, Quotation1DealBean.DataBean item) {
        // The getters and view ids do not share names. getEntrust_price goes into
        // tv_quotationBuyPrice and getDeal_price into tv_quotationSellNum, so check this mapping
        // whenever the layout ids change.
        helper.setText(R.id.tv_quotationName, item.getName())
                .setText(R.id.tv_quotationCode, item.getCode())
                .setText(R.id.tv_quotationBuyPrice, item.getEntrust_price())
                .setText(R.id.tv_quotationSellNum, item.getDeal_price())
                .setText(R.id.tv_quotationProfitPrice, item.getProfit());
    }
}
