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
	public final FuturesGoldBean getFuturesGold(String b, boolean flag) {
		return Objects.requireNonNull(BeanUtil.getBean(FuturesGoldBean.post(b, flag), FuturesGoldBean.class));
	}

	/** 期货 原油 */
	@NotNull
	public final FuturesCrudeBean getFuturesCrude(String a, String b, String c, String d, String e) {
		return Objects.requireNonNull(BeanUtil.getBean(
			FuturesCrudeBean.post(a, b, c, d, e), FuturesCrudeBean.class));
	}

	/** 股票市盈率 */
	@NotNull
	public final StockEarningsRatioBean getStockEarningsRatio(String gpjg, String qymgshlr) {
		return Objects.requireNonNull(
			BeanUtil.getBean(StockEarningsRatioBean.post(gpjg, qymgshlr), StockEarningsRatioBean.class));
	}

	/** 期货 金属 */
	@NotNull
	public final FuturesMetalBean getFuturesMetal(String a, String b, String c, String e, String f, String g) {
		return Objects.requireNonNull(
			BeanUtil.getBean(FuturesMetalBean.post(a, b, c, e, f, g), FuturesMetalBean.class));
	}

	/** 获取股票手续费 */
	@NotNull
	public final StockHandlingFeeBean getStockHandlingFee(String typ, String a, String b, String c) {
		return Objects.requireNonNull(
			BeanUtil.getBean(StockHandlingFeeBean.post(typ, a, b, c), StockHandlingFeeBean.class));
	}

	/** 获取股票的投资盈亏计算 */
	@NotNull
	public final StockInvestmentGainsAndLossesBean getStockInvestmentGainsAndLosses(String typ, String a, String b, String c,
	                                     String d, String e, String f, String g) {
		return Objects.requireNonNull(BeanUtil.getBean(StockInvestmentGainsAndLossesBean.post(typ, a, b, c, d, e, f, g),
			StockInvestmentGainsAndLossesBean.class));
	}
}
