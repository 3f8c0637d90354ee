// Part of the backend stand-in (see BackendServer): the conversion tools' formulas (futures crude,
// gold, metal; stock earnings ratio, handling fee, investment gains and losses).
package server;

import static server.BackendServer.arg;
import static server.BackendServer.fail;
import static server.BackendServer.money;
import static server.BackendServer.ok;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Calculator {

    /** Grams in a troy ounce. */
    private static final double GRAMS_PER_OUNCE = 31.1035;
    /** Stamp tax of the handling fee tool: 1 per mille of the amount. */
    private static final double STAMP_TAX = 0.001;
    /** Lowest commission of one trade, in the market's currency. */
    private static final double MIN_COMMISSION = 5;
    /** Shanghai A transfer fee: 1 yuan per thousand shares, at least 1 yuan. */
    private static final double SH_A_TRANSFER_PER_THOUSAND = 1;
    /** Shanghai B transfer fee, of the amount. */
    private static final double SH_B_TRANSFER = 0.0002;
    /** B share settlement fee, of the amount (Shenzhen B: at most 500). */
    private static final double B_SETTLEMENT = 0.0005;
    /** Shenzhen A supervision and handling fee, of the amount. */
    private static final double SZ_A_HANDLING = 0.0000687;
    /** Shenzhen B trading fee, of the amount. */
    private static final double SZ_B_TRADING = 0.000301;

    private final double usdCny;
    private final double hkdCny;

    Calculator(double usdCny, double hkdCny) {
        this.usdCny = usdCny;
        this.hkdCny = hkdCny;
    }

    /** The reply of a calculator service, or null when service is none of them. */
    JsonObject service(String service, Map<String, String> f) {
        try {
            switch (service) {
                case "App.Futures.Crude": return ok(money((num(f, "price") * num(f, "barrelsPerTon") * num(f, "exchangeRate")
                        + num(f, "fees")) * (1 + num(f, "vat") / 100)));
                case "App.Futures.Metal": return ok(money((num(f, "price") + num(f, "premium")) * num(f, "exchangeRate")
                        * (1 + num(f, "tariff") / 100) * (1 + num(f, "vat") / 100) + num(f, "fees")));
                case "App.Futures.Gold": return ok(money(arg(f, "innerDisk").equals("1")
                        ? num(f, "price") * GRAMS_PER_OUNCE / usdCny
                        : num(f, "price") * usdCny / GRAMS_PER_OUNCE));
                case "App.Stock.EarningsRatio": return ok(money(num(f, "gpjg") / nonZero(num(f, "qymgshlr"))));
                case "App.Stock.HandlingFee": return handlingFee(arg(f, "type"), num(f, "price"), num(f, "num"), num(f, "commission"));
                case "App.Stock.InvestmentGainsAndLosses": return gainsAndLosses(f);
                default: return null;
            }
        } catch (NumberFormatException | ArithmeticException e) {
            return fail("数值不正确");
        }
    }

    private static double num(Map<String, String> f, String key) {
        double value = Double.parseDouble(arg(f, key));
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new NumberFormatException(key);
        }
        return value;
    }

    private static double nonZero(double value) {
        if (value == 0) {
            throw new ArithmeticException("zero");
        }
        return value;
    }

    private static double commission(double amount, double percent) {
        return amount == 0 ? 0 : Math.max(MIN_COMMISSION, amount * percent / 100);
    }

    /** One trade of num shares at price; commission in percent. */
    private JsonObject handlingFee(String type, double price, double num, double commission) {
        double amount = nonZero(price * num);
        double yhs = amount * STAMP_TAX;
        double yj = commission(amount, commission);
        Map<String, String> data = new LinkedHashMap<>();
        double total = yhs + yj;
        switch (type) {
            case "shag": {
                double ghf = Math.max(1, num / 1000 * SH_A_TRANSFER_PER_THOUSAND);
                data.put("ghf", money(ghf));
                total += ghf;
                break;
            }
            case "shbg": {
                double jsf = amount * B_SETTLEMENT;
                double ghf = amount * SH_B_TRANSFER;
                data.put("jsf", money(jsf));
                data.put("ghf", money(ghf));
                total += jsf + ghf;
                break;
            }
            case "szag": {
                double jggsf = amount * SZ_A_HANDLING;
                data.put("jggsf", money(jggsf));
                total += jggsf;
                break;
            }
            case "szbg": {
                double jygf = amount * SZ_B_TRADING;
                double jsf = Math.min(500, amount * B_SETTLEMENT);
                data.put("jygf", money(jygf));
                data.put("jsf", money(jsf));
                total += jygf + jsf;
                break;
            }
            default:
                return fail("未知的交易对象");
        }
        data.put("total", money(total));
        data.put("yhs", money(yhs));
        data.put("yj", money(yj));
        return ok(data);
    }

    /**
     * Buying buyNum at buyPrice and selling sellNum at sellPrice. Commission and stamp tax are
     * percentages (stamp tax on the sale only); fee is the transfer fee in yuan per thousand shares
     * (hsag, at least 1 yuan per trade) or the settlement fee in percent (B shares); szag has none.
     */
    private JsonObject gainsAndLosses(Map<String, String> f) {
        String type = arg(f, "type");
        double buyAmount = nonZero(num(f, "buyPrice") * num(f, "buyNum"));
        double sellAmount = num(f, "sellPrice") * num(f, "sellNum");
        double commission = num(f, "commission");
        double qsyj = commission(buyAmount, commission) + commission(sellAmount, commission);
        double yhs = sellAmount * num(f, "stampTax") / 100;
        double ghf;
        double rate;
        switch (type) {
            case "hsag":
                ghf = Math.max(1, num(f, "buyNum") / 1000 * num(f, "fee"))
                        + (sellAmount == 0 ? 0 : Math.max(1, num(f, "sellNum") / 1000 * num(f, "fee")));
                rate = 1;
                break;
            case "hsbg":
                ghf = (buyAmount + sellAmount) * num(f, "fee") / 100;
                rate = usdCny;
                break;
            case "szbg":
                ghf = (buyAmount + sellAmount) * num(f, "fee") / 100;
                rate = hkdCny;
                break;
            case "szag":
                ghf = 0;
                rate = 1;
                break;
            default:
                return fail("未知的交易对象");
        }
        double sfhj = ghf + yhs + qsyj;
        double ztzsy = sellAmount - buyAmount - sfhj;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("ghf", money(ghf));
        data.put("yhs", money(yhs));
        data.put("qsyj", money(qsyj));
        data.put("sfhj", money(sfhj));
        data.put("ztzsy", money(ztzsy));
        data.put("zykbl", money(ztzsy / buyAmount * 100));
        data.put("rmb", money(ztzsy * rate));
        return ok(data);
    }
}
