package app.remote.api;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1BuyBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1DealBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1KLine1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1SellBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1AnalogDiskInfoBean;

import java.util.List;

/**
 * Quotation queries keyed by a string; list methods return bean DataBean entries.
 */
public interface QuotationApi {
    List<Quotation1Bean.DataBean> getQuotations(String market);
    List<Quotation1DealBean.DataBean> getDeals(String page);
    List<Quotation1HoldBean.DataBean> getHoldings(String page);
    Quotation1KLine1Bean getKLine(String quotationCode);
    /**
     * Only this query also takes a quantity, as a string, and whether it is a buy.
     */
    Quotation1BuyBean getBuyQuotation(String code, String num, boolean isBuy);
    Quotation1SellBean getSellQuotation(String holdId);
    /**
     * Takes no argument, unlike the other methods.
     */
    User1AnalogDiskInfoBean getUserInfo();
}
