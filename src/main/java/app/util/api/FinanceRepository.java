/*
 * Fetches finance calculation results by passing the string arguments to each bean class's static
 * post and parsing the Response it returns with BeanUtil.getBean. The results cover gold, crude
 * oil and metal futures, plus the stock earnings ratio, handling fee and gain or loss. None of the
 * methods returns null. Wherever getBean gives null, because post returned null, the JSON code was
 * 400 or parsing failed, Objects.requireNonNull throws a NullPointerException, so callers must be
 * ready to catch it.
 */
package app.util.api;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures.FuturesCrudeBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures.FuturesGoldBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.futures.FuturesMetalBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockEarningsRatioBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockHandlingFeeBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockInvestmentGainsAndLossesBean;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.util.BeanUtil;

public final class FinanceRepository {

	public static final FinanceRepository INSTANCE = new FinanceRepository();

	/** 期货 金 */
	@NotNull
	public final FuturesGoldBean getFuturesGold(String price, boolean innerDisk) {
		// innerDisk is handed to post untouched, and post alone decides how it shapes the request.
		return Objects.requireNonNull(BeanUtil.getBean(FuturesGoldBean.post(price, innerDisk), FuturesGoldBean.class));
	}

	/** 期货 原油 */
	@NotNull
	public final FuturesCrudeBean getFuturesCrude(String price, String exchangeRate, String barrelsPerTon, String vat, String fees) {
		return Objects.requireNonNull(BeanUtil.getBean(
			FuturesCrudeBean.post(price, exchangeRate, barrelsPerTon, vat, fees), FuturesCrudeBean.class));
	}

	/** 股票市盈率 */
	@NotNull
	public final StockEarningsRatioBean getStockEarningsRatio(String gpjg, String qymgshlr) {
		return Objects.requireNonNull(
			BeanUtil.getBean(StockEarningsRatioBean.post(gpjg, qymgshlr), StockEarningsRatioBean.class));
	}

	/** 期货 金属 */
	@NotNull
	public final FuturesMetalBean getFuturesMetal(String price, String exchangeRate, String tariff, String vat, String premium, String fees) {
		return Objects.requireNonNull(
			BeanUtil.getBean(FuturesMetalBean.post(price, exchangeRate, tariff, vat, premium, fees), FuturesMetalBean.class));
	}

	/** 获取股票手续费 */
	@NotNull
	public final StockHandlingFeeBean getStockHandlingFee(String type, String price, String num, String commission) {
		// Every argument stays a string, and nothing here parses or checks the numbers, so
		// malformed values reach post as given.
		return Objects.requireNonNull(
			BeanUtil.getBean(StockHandlingFeeBean.post(type, price, num, commission), StockHandlingFeeBean.class));
	}

	/** 获取股票的投资盈亏计算 */
	@NotNull
	public final StockInvestmentGainsAndLossesBean getStockInvestmentGainsAndLosses(String type, String buyPrice, String buyNum, String sellPrice,
	                                     String sellNum, String commission, String stampTax, String fee) {
		// The eight arguments go to post in the order they arrive, so swapping buy and sell values
		// changes the request.
		return Objects.requireNonNull(BeanUtil.getBean(StockInvestmentGainsAndLossesBean.post(type, buyPrice, buyNum, sellPrice, sellNum, commission, stampTax, fee),
			StockInvestmentGainsAndLossesBean.class));
	}
}
