/*
 * Checks that the watchlist page shows one row per code the account holds. At first it is empty
 * and shows a toast asking the user to buy. After eleven oil buys, one gold buy and a
 * pull-to-refresh it shows exactly two rows. Once every holding is sold, a refresh empties it
 * again.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xmybao.xg.siba.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import app.news.ui.MainFragment;
import app.remote.api.QuotationApi;

@RunWith(RobolectricTestRunner.class)
public class Quotation1MySelectFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void theWatchlistListsTheHeldCodesOnce() throws Exception {
        MainFragment main = Backend.main();
        Backend.signIn("13800000013", "secret13");
        Quotation1MySelectFragment watchlist = new Quotation1MySelectFragment();
        main.start(watchlist);
        // A new account holds nothing, so the first load ends on the empty-watchlist toast.
        Backend.until(() -> "暂无更多数据,请先\"买入\"后再来查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("自选行情(已买入)", ((QMUITopBar) watchlist.getView().findViewById(R.id.qtb_topMain)).getTitle().toString());

        QuotationApi trading = MyApp.getInstance().getDataManager().getAnalogDiskUtil();
        // Eleven holdings of one code must still make a single row.
        for (int i = 0; i < 11; i++) {
            trading.getBuyQuotation("SC0", "1", true);
        }
        trading.getBuyQuotation("AU0", "1", false);
        ((SmartRefreshLayout) watchlist.getView().findViewById(R.id.srl_listLoad)).autoRefresh();
        RecyclerView list = watchlist.getView().findViewById(R.id.rv_list);
        Backend.until(() -> list.getChildCount() == 2);
        View gold = list.getChildAt(0);
        View oil = list.getChildAt(1);
        assertEquals("沪金主连", ((TextView) gold.findViewById(R.id.tv_quotationName)).getText().toString());
        assertEquals("455.20", ((TextView) gold.findViewById(R.id.tv_quotationPrice)).getText().toString());
        // Gold's change is positive and the selected state marks a rise; oil, at −1.07%, is not
        // selected.
        assertTrue(gold.findViewById(R.id.tv_quotationZDF).isSelected());
        assertEquals("原油主连", ((TextView) oil.findViewById(R.id.tv_quotationName)).getText().toString());
        assertEquals("-1.07%", ((TextView) oil.findViewById(R.id.tv_quotationZDF)).getText().toString());
        assertFalse(oil.findViewById(R.id.tv_quotationZDF).isSelected());

        // once all is sold, a refresh empties the list
        for (List<Quotation1HoldBean.DataBean> held; !(held = trading.getHoldings("1")).isEmpty(); ) {
            // Page 1 is read again after each round until it comes back empty, so every holding is
            // sold however many pages the twelve span.
            for (Quotation1HoldBean.DataBean hold : held) {
                trading.getSellQuotation(String.valueOf(hold.getId()));
            }
        }
        // Cleared so that the toast checked next must come from this refresh.
        ShadowToast.reset();
        Backend.refresh(list, 0);
        assertEquals("暂无更多数据,请先\"买入\"后再来查看", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> list.getChildCount() == 0);
    }
}
