/*
 * Tests the three stock-calculator pages under ConversionStockFragment and holds the static
 * helpers that the futures test reuses. A test selects a tab with page and fills inputs with type,
 * choosing the market in Edit0 with pick where a page has one. It then presses a button with
 * calculate and reads fields with text or results, or checks the latest toast. Every button press
 * goes through calculate, because it clears earlier toasts and waits for the page's answer before
 * anything is read.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockEarningsRatioFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockHandlingFeeFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockInvestmentGainsAndLossesFragment;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConversionStockFragmentTest {

    /**
     * These are the input ids in order: type sends its i-th value to EDITS[i], so it takes at most
     * eight values.
     */
    static final int[] EDITS = {R.id.et_conversionUtilEdit0, R.id.et_conversionUtilEdit1, R.id.et_conversionUtilEdit2,
            R.id.et_conversionUtilEdit3, R.id.et_conversionUtilEdit4, R.id.et_conversionUtilEdit5,
            R.id.et_conversionUtilEdit6, R.id.et_conversionUtilEdit7};
    /**
     * These are the result ids in order: results reads the first n of them, so n may be at most
     * seven.
     */
    static final int[] RESULTS = {R.id.et_conversionUtilResult0, R.id.et_conversionUtilResult1,
            R.id.et_conversionUtilResult2, R.id.et_conversionUtilResult3, R.id.et_conversionUtilResult4,
            R.id.et_conversionUtilResult5, R.id.et_conversionUtilResult6};

    private ConversionStockFragment host;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        host = new ConversionStockFragment();
        Backend.main().start(host);
        Backend.until(() -> host.getView() != null);
    }

    /** Selects tab and returns its page, once it is resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Fragment host, int tab, Class<T> type) throws InterruptedException {
        ((QMUITabSegment) host.getView().findViewById(R.id.qts_conversionStockType)).selectTab(tab);
        // The wait is for a resumed fragment of the type, not just one that has been added, so the
        // page returned already has its view for typing.
        Backend.until(() -> host.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return (T) host.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** Types the values into Edit0, Edit1, ... in turn; null leaves an input as it is. */
    static void type(View page, String... values) {
        for (int i = 0; i < values.length; i++) {
            // Null skips a slot so that a later input can change alone; type(page, null, "2")
            // edits only Edit1. An empty string, unlike null, clears the field.
            if (values[i] != null) {
                ((TextView) page.findViewById(EDITS[i])).setText(values[i]);
            }
        }
    }

    /** Clicks button and waits until the result view changes or a toast shows. */
    static void calculate(View page, int button, int result) throws InterruptedException {
        // Clearing toasts first keeps a toast from an earlier press from ending the wait below or
        // satisfying the toast assertions that follow.
        ShadowToast.reset();
        TextView view = page.findViewById(result);
        // The text before the click is the baseline, so a press that gives back the same value and
        // no toast does not end the wait.
        String before = view.getText().toString();
        page.findViewById(button).performClick();
        Backend.until(() -> !view.getText().toString().equals(before) || ShadowToast.getTextOfLatestToast() != null);
        // Once the first change is seen, 100 ms of main-looper time lets the tasks posted in that
        // time run, so fields written after the watched one are filled too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of the first n result rows, space-separated. */
    static String results(View page, int n) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Rows are joined with single spaces and no leading space, as in "17.50 10.00 5.00
            // 2.50" for four rows.
            text.append(i == 0 ? "" : " ").append(((TextView) page.findViewById(RESULTS[i])).getText());
        }
        return text.toString();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps Edit0 to open the market popup and picks market from its list. */
    private static void pick(View page, QMUIPopup popup, String market) {
        page.findViewById(R.id.et_conversionUtilEdit0).performClick();
        // The item list is searched in the popup's own decor view, not in the page.
        ListView list = Backend.first(popup.getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (market.equals(list.getItemAtPosition(i))) {
                // Clicking the matching row is what sets the market; if no row matches, nothing is
                // clicked and the assertion below fails.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        assertEquals(market, text(page, R.id.et_conversionUtilEdit0));
    }

    @Test
    public void earningsRatioIsPriceOverEarningsAndRefusesEmptyOrZero() throws Exception {
        QMUITabSegment tabs = host.getView().findViewById(R.id.qts_conversionStockType);
        assertEquals(3, tabs.getTabCount());
        assertEquals("股票投资损益", tabs.getTab(2).getText().toString());
        View page = page(host, 0, StockEarningsRatioFragment.class).getView();

        // Edit1, the earnings, is empty, so a price alone gets the empty-data toast.
        type(page, "25", "");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult1);
        assertEquals("数据不能为空，请检查！", ShadowToast.getTextOfLatestToast());

        type(page, null, "2");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult1);
        // 25 over 2 is 12.5, shown with two decimals.
        assertEquals("12.50", text(page, R.id.et_conversionUtilResult1));

        type(page, null, "0");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult1);
        // Zero earnings give the failure toast instead of a result.
        assertEquals("获取失败，请检查网络或检查数值是否为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handlingFeeAddsTheChosenMarketsFees() throws Exception {
        StockHandlingFeeFragment fee = page(host, 1, StockHandlingFeeFragment.class);
        View page = fee.getView();

        // Price 4, 2500 shares and a 0.03% commission are given, but Edit0, the market, is still
        // empty, so the unknown-object toast appears.
        type(page, null, "4", "2500", "0.03");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        assertEquals("无法识别该交易对象!", ShadowToast.getTextOfLatestToast());

        // 10000 yuan: stamp tax 1‰ 10, commission 3 raised to the minimum 5, transfer 1 yuan a thousand shares 2.5.
        pick(page, fee.selectObject, "上海A股");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // The rows are total, stamp tax, commission and transfer: 10 + 5 + 2.5 = 17.50.
        assertEquals("17.50 10.00 5.00 2.50", results(page, 4));

        // 2 000 000 HKD: stamp tax 2000, commission 600, trading fee 0.0301% 602, settlement 0.05% capped at 500.
        pick(page, fee.selectObject, "深圳B股");
        // Edit3 stays at 0.03 while price 10 and 200000 shares make a trade of 2000000.
        type(page, null, "10", "200000");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // Total 2000 + 600 + 602 + 500 = 3702, and this market fills a fifth row.
        assertEquals("3702.00 2000.00 600.00 602.00 500.00", results(page, 5));
        // The label of the fourth row changes with the chosen market.
        assertEquals("交易规费：", text(page, R.id.et_conversionUtilResult3HintL));

        // Shanghai A has four rows: the fifth, from Shenzhen B, goes away.
        pick(page, fee.selectObject, "上海A股");
        assertFalse(page.findViewById(R.id.ll_conversionUtilResult4Box).isShown());
    }

    @Test
    public void gainsAndLossesPerMarketAndShenzhenAWithoutTheHiddenInput() throws Exception {
        StockInvestmentGainsAndLossesFragment gains = page(host, 2, StockInvestmentGainsAndLossesFragment.class);
        View page = gains.getView();

        // Buy 1000 at 10, sell 1000 at 12: commission 0.03% (at least 5 a trade) 5 + 5, stamp tax
        // 0.1% of the sale 12, transfer 1 yuan a thousand shares (at least 1) 1 + 1.
        pick(page, gains.selectObject, "沪市A股");
        // The inputs are buy price and quantity, sell price and quantity, commission %, stamp tax
        // % and transfer fee.
        type(page, null, "10", "1000", "12", "1000", "0.03", "0.1", "1");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // The rows are transfer 2, stamp 12, commission 10 and total 24, then the gain 12000 -
        // 10000 - 24 = 1976 and 1976 over the 10000 cost as 19.76 %.
        assertEquals("2.00 12.00 10.00 24.00 1976.00 19.76", results(page, 6));

        // Shenzhen A has no transfer fee: its box is hidden and may stay empty.
        pick(page, gains.selectObject, "深圳A股");
        type(page, null, null, null, null, null, null, null, "");
        assertFalse(page.findViewById(R.id.ll_conversionUtilEdit7Box).isShown());
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // No toast shows that this market does not check the hidden, empty input.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Without a transfer row: stamp 12, commission 10, total 22, gain 2000 - 22 = 1978, 19.78
        // %.
        assertEquals("12.00 10.00 22.00 1978.00 19.78", results(page, 5));

        // Shanghai B in US dollars: buy 10000 at 1, sell at 1.2; commission 0.1% 10 + 12, stamp
        // tax 12, settlement 0.05% of both 11; the gain 1955 is 13880.50 yuan at 7.1.
        pick(page, gains.selectObject, "沪市B股");
        type(page, null, "1", "10000", "1.2", "10000", "0.1", "0.1", "0.05");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // Seven rows: settlement 11, stamp 12, commission 22, total 45, gain 1955, the gain in
        // yuan 1955 x 7.1 = 13880.50, and 19.55 % of the 10000 cost.
        assertEquals("11.00 12.00 22.00 45.00 1955.00 13880.50 19.55", results(page, 7));
    }
}
