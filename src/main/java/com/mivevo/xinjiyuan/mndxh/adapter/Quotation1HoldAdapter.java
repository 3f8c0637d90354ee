/*
 * Binds open holdings to rows showing name, code, entrust price and buy direction, and wires a
 * sell-out child click. Current price and income are not set at bind time. Instead each bind
 * dispatches a QuotationPriceTask through TaskDispatcher, carrying the adapter, the item and the
 * price, income and direction views. A static accessor returns the adapter's QuotationApi field
 * given an instance.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import app.remote.api.QuotationApi;
import app.task.TaskDispatcher;
import app.ui.action.QuotationPriceTask;

public final class Quotation1HoldAdapter extends BaseQuickAdapter<Quotation1HoldBean.DataBean, BaseViewHolder> {

    public QuotationApi analogDiskUtil;


    @Override
    public void convert(BaseViewHolder helper, Quotation1HoldBean.DataBean item) {
        helper.setText(R.id.tv_quotationName, item.getName())
                .setText(R.id.tv_quotationCode, item.getCode())
                .setText(R.id.tv_quotationBuyPrice, item.getEntrust_price());
        TextView buyType = helper.getView(R.id.tv_quotationBuyType);
        // Only entrust_type 1 is shown as 买涨; every other value, such as 0 or 2, falls to 买跌.
        buyType.setText(item.getEntrust_type() == 1 ? "买涨" : "买跌");

        TextView currentPriceView = helper.getView(R.id.tv_quotationCurrentPrice);
        TextView incomeView = helper.getView(R.id.tv_quotationIncome);

        // Runs after buyType already holds its text, and that view is passed in with the price and
        // income views.
        refreshPriceAndIncome(item, currentPriceView, incomeView, buyType);

    }

    public final void refreshPriceAndIncome(Quotation1HoldBean.DataBean item,
                                       TextView currentPriceView, TextView incomeView,
                                       TextView buyType) {
        TaskDispatcher.run(new QuotationPriceTask(this, item, currentPriceView, incomeView, buyType),null,2,null);
    }

    public static final QuotationApi getAnalogDiskUtil(Quotation1HoldAdapter adapter) {
        return adapter.analogDiskUtil;
    }

    protected Quotation1HoldAdapter() {
        super(R.layout.list_item_quotation_hold);
        // Registers the sell-out view so its taps reach the adapter's child click handling.
        addChildClickViewIds(R.id.tv_quotationSellOut);
    }
}
