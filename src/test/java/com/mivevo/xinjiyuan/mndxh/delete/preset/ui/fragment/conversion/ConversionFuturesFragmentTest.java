/*
 * Drives the three futures-conversion pages hosted by ConversionFuturesFragment with the static
 * helpers of ConversionStockFragmentTest. Each test selects a tab with page, fills inputs with
 * type and presses a button with calculate. It then reads a result field or the latest toast.
 * setUp starts a fresh host and waits for its view before any tab is touched. Expected figures are
 * rounded to two decimals, as traced beside them.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion;

import static com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragmentTest.calculate;
import static com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragmentTest.page;
import static com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragmentTest.text;
import static com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragmentTest.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesCrudeFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesGoldFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesMetalFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConversionFuturesFragmentTest {

    private ConversionFuturesFragment host;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        host = new ConversionFuturesFragment();
        Backend.main().start(host);
        Backend.until(() -> host.getView() != null);
    }

    @Test
    public void crudeIsTheYuanPriceOfATonneWithFeesAndVat() throws Exception {
        QMUITabSegment tabs = host.getView().findViewById(R.id.qts_conversionStockType);
        assertEquals(3, tabs.getTabCount());
        assertEquals("金属", tabs.getTab(2).getText().toString());
        View page = page(host, 0, FuturesCrudeFragment.class).getView();

        type(page, "80", "7", "7.3", "13", "");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // The fee input, Edit4, was typed empty, so the page answers with the empty-data toast and
        // no result.
        assertEquals("数据不能为空，请检查！", ShadowToast.getTextOfLatestToast());

        // (80 dollars a barrel x 7.3 barrels a tonne x 7 yuan a dollar + 100 yuan fees) x 1.13 VAT
        type(page, null, null, null, null, "100");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        // Trace: 80 x 7.3 x 7 = 4088, plus 100 is 4188, times 1.13 is 4732.44.
        assertEquals("4732.44", text(page, R.id.et_conversionUtilResult0));

        // Only Edit0 changes, to a lone dot, and the page answers with the failure toast instead
        // of a result.
        type(page, ".");
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        assertEquals("获取失败，请检查网络或检查数值是否为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goldConvertsBetweenYuanAGramAndDollarsAnOunce() throws Exception {
        View page = page(host, 1, FuturesGoldFragment.class).getView();

        // 500 yuan a gram x 31.1035 grams an ounce / 7.1 yuan a dollar
        type(page, "500");
        // The first button converts Edit0 into Edit1: 500 x 31.1035 = 15551.75, and over 7.1 that
        // is 2190.387, shown as 2190.39.
        calculate(page, R.id.btn_conversionUtilCalculation0, R.id.et_conversionUtilEdit1);
        assertEquals("2190.39", text(page, R.id.et_conversionUtilEdit1));

        type(page, null, "2000");
        // The second button goes the other way, from Edit1 into Edit0: 2000 x 7.1 = 14200, and
        // over 31.1035 that is 456.54.
        calculate(page, R.id.btn_conversionUtilCalculation1, R.id.et_conversionUtilEdit0);
        assertEquals("456.54", text(page, R.id.et_conversionUtilEdit0));
    }

    @Test
    public void metalImportCostAddsPremiumTariffVatAndFees() throws Exception {
        View page = page(host, 2, FuturesMetalFragment.class).getView();

        // (8000 + 50 premium) dollars a tonne x 7 x 1.02 tariff x 1.13 VAT + 100 yuan fees
        type(page, "8000", "7", "2", "13", "50", "100");
        // Inputs are price, rate, tariff %, VAT %, premium and fees in Edit0 to Edit5. Trace: 8050
        // x 7 = 56350, x 1.02 = 57477, x 1.13 = 64949.01, plus 100 = 65049.01.
        calculate(page, R.id.btn_conversionUtilCalculation, R.id.et_conversionUtilResult0);
        assertEquals("65049.01", text(page, R.id.et_conversionUtilResult0));
    }
}
