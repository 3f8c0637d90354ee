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
 * Quotation queries keyed by a resource string; list methods return bean DataBean entries.
 */
public interface QuotationApi {
    List<Quotation1Bean.DataBean> getQuotations(String resource);
    List<Quotation1DealBean.DataBean> getDeals(String resource);
    List<Quotation1HoldBean.DataBean> getHoldings(String resource);
    Quotation1KLine1Bean getKLine(String resource);
    /**
     * Only this query also takes a page size, as a string, and a boolean flag.
     */
    Quotation1BuyBean getBuyQuotation(String resource, String pageSize, boolean values);
    Quotation1SellBean getSellQuotation(String resource);
    /**
     * Takes no resource argument, unlike the other methods.
     */
    User1AnalogDiskInfoBean getUserInfo();
}
