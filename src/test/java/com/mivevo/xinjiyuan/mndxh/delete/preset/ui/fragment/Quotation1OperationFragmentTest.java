/*
 * Exercises Quotation1OperationFragment, the trading page, with a fresh account whose balance is
 * 100000.00. setUp opens the page and waits for the balance and the fragment's dataMap to load.
 * The helpers act through the page's own views and dialogs: choose types a query, searches and
 * taps a match in the menu, and buy taps a buy button and confirms a quantity in the dialog.
 * Outcomes are read from the page's text views and toasts and, for holdings and deals, straight
 * from QuotationApi.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.xmybao.xg.siba.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import app.news.ui.MainFragment;
import app.remote.api.QuotationApi;

@RunWith(RobolectricTestRunner.class)
public class Quotation1OperationFragmentTest {

    private Quotation1OperationFragment page;
    private QuotationApi trading;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.main();
        Backend.signIn("13800000011", "secret11");
        trading = MyApp.getInstance().getDataManager().getAnalogDiskUtil();
        page = new Quotation1OperationFragment();
        MainFragment.getInstance().start(page);
        Backend.until(() -> page.getView() != null && "100000.00".contentEquals(text(R.id.tv_quotationOperationHoldMoney)) && !page.dataMap.isEmpty());
    }

    private CharSequence text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText();
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
    }

    /**
     * Toasts that follow network calls can come later, so this waits instead of checking the
     * latest toast at once.
     */
    private void toast(String expected) throws InterruptedException {
        Backend.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the query, searches and picks name from the menu of matches. */
    private void choose(String query, String name) throws InterruptedException {
        ((EditText) page.getView().findViewById(R.id.et_quotationSearchEdit)).setText(query);
        click(R.id.ibtn_quotationSearch);
        // The dialog must be showing and hold the wanted name before the tap, which goes to the
        // name's parent, the menu row.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Backend.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        ((View) Backend.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name).getParent()).performClick();
        // Done once the page records the chosen quotation under that name.
        Backend.until(() -> page.selectQuotation != null && name.equals(page.selectQuotation.getName()));
    }

    private void buy(int buttonId, String quantity) throws InterruptedException {
        click(buttonId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shown must be the page's quantity dialog, checked by its edit text sharing
        // the dialog's root view.
        assertSame(dialog.getWindow().getDecorView(), page.buyNumDialog.getEditText().getRootView());
        page.buyNumDialog.getEditText().setText(quantity);
        Backend.findText(dialog.getWindow().getDecorView(), "确定").performClick();
        // The dialog closes on confirm for any quantity, even one that is then refused.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchFindsAQuotationShowsItsKLineAndTheHistoryReopensIt() throws Exception {
        // An empty search box gives a toast at once, and so does an empty history.
        click(R.id.ibtn_quotationSearch);
        assertEquals("亲，不能为空哟~", ShadowToast.getTextOfLatestToast());
        click(R.id.ibtn_quotationSearchResult);
        assertEquals("暂无搜索记录", ShadowToast.getTextOfLatestToast());
        ((EditText) page.getView().findViewById(R.id.et_quotationSearchEdit)).setText("没有这个");
        click(R.id.ibtn_quotationSearch);
        toast("无匹配搜索结果");

        choose("沪金", "沪金主连");
        // Gold's change of 3.10 on a previous price of 455.20 − 3.10 = 452.10 gives 3.10 / 452.10
        // ≈ 0.69%.
        Backend.until(() -> "455.30".contentEquals(text(R.id.tv_quotationZPrice)));
        assertEquals("455.20", text(R.id.tv_quotationSePrice).toString());
        assertEquals("3.10", text(R.id.tv_quotationSeZD).toString());
        assertEquals("0.69%", text(R.id.tv_quotationSeZDF).toString());
        assertEquals("126", text(R.id.tv_quotationZPriceNum).toString());
        assertEquals("455.10", text(R.id.tv_quotationDPrice).toString());
        assertEquals("98", text(R.id.tv_quotationDPriceNum).toString());
        TextView price = page.getView().findViewById(R.id.tv_quotationSePrice);
        // Selected marks a rise; silver's negative change clears it, and the text colour changes
        // with it.
        assertTrue(price.isSelected());
        int riseColour = price.getCurrentTextColor();

        choose("银", "沪银主连");
        Backend.until(() -> "-48.00".contentEquals(text(R.id.tv_quotationSeZD)));
        assertFalse(price.isSelected());
        assertNotEquals(riseColour, price.getCurrentTextColor());

        // the history dropdown lists both choices and hands the picked one back
        click(R.id.ibtn_quotationSearchResult);
        // The history popup's list is found by type inside its window.
        ListView history = Backend.first(page.quotationPopup.getDecorView(), ListView.class);
        assertEquals(2, history.getAdapter().getCount());
        // Picking the first entry, gold, brings its quote back and puts its name in the search
        // box.
        history.performItemClick(null, 0, 0);
        Backend.until(() -> "455.20".contentEquals(text(R.id.tv_quotationSePrice)));
        assertEquals("沪金主连", text(R.id.et_quotationSearchEdit).toString());
    }

    @Test
    public void buyingRiseAndFallDebitsTheBalanceAndAddsHoldings() throws Exception {
        buy(R.id.qrbtn_quotationBuyZ, "10");
        // Without a chosen quotation the buy is refused.
        assertEquals("无法判断当前选中的行情", ShadowToast.getTextOfLatestToast());

        choose("沪金", "沪金主连");
        buy(R.id.qrbtn_quotationBuyZ, "10");
        toast("购买成功, 数量:10");
        // Ten at the rise price: 100000.00 − 10 × 455.30 = 95447.00.
        Backend.until(() -> "95447.00".contentEquals(text(R.id.tv_quotationOperationHoldMoney)));
        buy(R.id.qrbtn_quotationBuyD, "2");
        toast("购买成功, 数量:2");
        // Two at the fall price: 95447.00 − 2 × 455.10 = 94536.80.
        Backend.until(() -> "94536.80".contentEquals(text(R.id.tv_quotationOperationHoldMoney)));

        List<Quotation1HoldBean.DataBean> holds = trading.getHoldings("1");
        assertEquals(2, holds.size());
        assertEquals("AU0", holds.get(0).getCode());
        // Holdings come back in buy order; type 1 is the rise buy at 455.30 and type 0 the fall
        // buy at 455.10.
        assertEquals(1, holds.get(0).getEntrust_type());
        assertEquals("455.30", holds.get(0).getEntrust_price());
        assertEquals(0, holds.get(1).getEntrust_type());
        assertEquals("455.10", holds.get(1).getEntrust_price());
    }

    @Test
    public void aBadQuantityIsRefused() throws Exception {
        choose("沪金", "沪金主连");
        // Text that is not an integer is refused with a toast.
        buy(R.id.qrbtn_quotationBuyZ, "十个");
        assertEquals("无法识别该数字, 请输入整数", ShadowToast.getTextOfLatestToast());
        buy(R.id.qrbtn_quotationBuyZ, "0");
        // Zero parses but the buy fails and is reported as such, and the balance and holdings stay
        // untouched.
        toast("购买失败,亲请检查网络或尝试重新登录");
        Backend.until(() -> "100000.00".contentEquals(text(R.id.tv_quotationOperationHoldMoney)));
        assertTrue(trading.getHoldings("1").isEmpty());
    }

    @Test
    public void sellAllClosesEveryHoldingOfTheCodeOverSeveralPagesAndEnds() throws Exception {
        // Selling with no chosen quotation is refused at once.
        click(R.id.qrbtn_quotationSell);
        assertEquals("无法获取当前选择的行情信息！！", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 11; i++) {
            // i % 2 == 0 alternates the flag: six buys with true and five with false.
            assertTrue(trading.getBuyQuotation("AU0", "1", i % 2 == 0).isData());
        }
        // One silver holding, which selling all the gold must leave alone.
        assertTrue(trading.getBuyQuotation("AG0", "1", true).isData());

        choose("沪金", "沪金主连");
        click(R.id.qrbtn_quotationSell);
        toast("该行情的所有订单已平仓！（数量：11）");
        List<Quotation1HoldBean.DataBean> left = trading.getHoldings("1");
        assertEquals(1, left.size());
        assertEquals("AG0", left.get(0).getCode());
        // Closed deals are read as two pages and added, so all 11 closes count however they split.
        // Balance: the buys cost 6 × 455.30 + 5 × 455.10 + 5713.00 = 10720.30, leaving 89279.70.
        // The gold closes return 6 × 455.10 + 5 × 454.90 = 5005.10, giving 94284.80.
        assertEquals(11, trading.getDeals("1").size() + trading.getDeals("2").size());
        // each closed holding gave back its cost less the spread, paid again on the way out
        Backend.until(() -> "94284.80".contentEquals(text(R.id.tv_quotationOperationHoldMoney)));
    }
}
