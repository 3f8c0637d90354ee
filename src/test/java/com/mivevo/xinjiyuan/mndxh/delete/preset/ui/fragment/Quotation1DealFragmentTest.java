/*
 * Fills the trade history through QuotationApi by buying a gold and a silver position and selling
 * every holding. It then opens Quotation1DealFragment and checks its rows. A later round of buying
 * and selling is expected to show up after a refresh.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;
import app.news.ui.MainFragment;
import app.remote.api.QuotationApi;

@RunWith(RobolectricTestRunner.class)
public class Quotation1DealFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dealsListTheClosedTradesNewestFirst() throws Exception {
        MainFragment main = Backend.main();
        Backend.signIn("13800000012", "secret12");
        QuotationApi trading = MyApp.getInstance().getDataManager().getAnalogDiskUtil();
        // Two trades with different quantities and flags, so the two deal rows below can be told
        // apart.
        trading.getBuyQuotation("AU0", "2", false);
        trading.getBuyQuotation("AG0", "1", true);
        for (Quotation1HoldBean.DataBean hold : trading.getHoldings("1")) {
            assertTrue(trading.getSellQuotation(String.valueOf(hold.getId())).isData());
        }

        Quotation1DealFragment deals = new Quotation1DealFragment();
        main.start(deals);
        // Child views exist only once the list has loaded and laid out, so the wait is on them
        // rather than on the adapter count.
        Backend.until(() -> deals.getView() != null && ((RecyclerView) deals.getView().findViewById(R.id.rv_list)).getChildCount() > 0);
        assertEquals("交易记录", ((QMUITopBar) deals.getView().findViewById(R.id.qtb_topMain)).getTitle().toString());
        RecyclerView list = deals.getView().findViewById(R.id.rv_list);
        assertEquals(2, deals.adapter.getItemCount());
        // Silver was sold last and heads the list, so deals read newest first.
        View first = list.getChildAt(0);
        assertEquals("沪银主连", text(first, R.id.tv_quotationName));
        assertEquals("AG0", text(first, R.id.tv_quotationCode));
        assertEquals("5713.00", text(first, R.id.tv_quotationBuyPrice));
        assertEquals("5711.00", text(first, R.id.tv_quotationSellNum));
        // Profit is the sell price less the buy price for quantity 1: 5711.00 − 5713.00 = −2.00.
        assertEquals("-2.00", text(first, R.id.tv_quotationProfitPrice));
        View second = list.getChildAt(1);
        assertEquals("AU0", text(second, R.id.tv_quotationCode));
        // With quantity 2, −0.40 is a loss of 0.20 per unit, the same gap as between gold's two
        // quoted prices, 455.30 and 455.10.
        assertEquals("-0.40", text(second, R.id.tv_quotationProfitPrice));

        trading.getBuyQuotation("SC0", "1", true);
        for (Quotation1HoldBean.DataBean hold : trading.getHoldings("1")) {
            assertTrue(trading.getSellQuotation(String.valueOf(hold.getId())).isData());
        }
        // A third closed trade, so after a refresh the list is expected to reach three rows.
        Backend.refresh(list, 3);
    }
}
