/*
 * Fetches the latest quotation for a held item's code and shows how far the entrust price sits
 * above it. onProcess parses the close of the single returned quote into price and sets result. On
 * success, onEnd writes the price and a two-decimal margin to the views, marks all three views
 * selected when the margin is positive, and posts a PriceEntry event carrying the margin. On
 * failure it shows a toast naming the code.
 */
package app.ui.action;

import android.widget.TextView;

import app.news.ui.PriceEntry;
import app.remote.api.QuotationApi;
import app.task.BackgroundTask;
import app.util.ToastUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.mndxh.adapter.Quotation1HoldAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * Quotation 获取价格与更新UI
 */
public final class QuotationPriceTask extends BackgroundTask {
    public final Quotation1HoldAdapter adapter;
    public final TextView priceView;
    public final TextView changeView;
    public final TextView percentView;
    public final Quotation1HoldBean.DataBean item;

    public boolean result;
    public double price;

    public QuotationPriceTask(Quotation1HoldAdapter adapter, Quotation1HoldBean.DataBean item, TextView priceView, TextView changeView, TextView percentView) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.priceView = priceView;
        this.changeView = changeView;
        this.percentView = percentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;
    }

    @Override
    public void onProcess() {
        QuotationApi api = Quotation1HoldAdapter.getAnalogDiskUtil(adapter);
        String code = item.getCode();
        Intrinsics.checkExpressionValueIsNotNull(code, "data.code");
        List<Quotation1Bean.DataBean> newData = api.getQuotations(code);
        // Only exactly one returned quote counts as success. An empty list or several quotes leave
        // result false.
        if (!newData.isEmpty()) {
            if (newData.size() == 1) {
                String close = newData.get(0).getClose();
                Intrinsics.checkExpressionValueIsNotNull(close, "newData[0].close");
                // A non-numeric close throws NumberFormatException here, so result stays false.
                price = Double.parseDouble(close);
                result = true;
            }
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (true == result) {
            String entrust_price = item.getEntrust_price();
            Intrinsics.checkExpressionValueIsNotNull(entrust_price, "data.entrust_price");

            // Example: an entrust price of 10.5 and a price of 10.2 give a margin of about 0.3, so
            // state is true. Equal prices give a margin of 0 and state false.
            double margin = Double.parseDouble(entrust_price) - price;
            boolean state = margin > 0;
            priceView.setText(String.valueOf(price));
            priceView.setSelected(state);
            // %.2f follows the default locale, so the decimal separator may be a comma.
            String marginText = String.format("%.2f", Arrays.copyOf(new Object[]{margin}, 1));
            Intrinsics.checkExpressionValueIsNotNull(marginText, "java.lang.String.format(format, *args)");
            changeView.setText(marginText);
            changeView.setSelected(state);
            percentView.setSelected(state);
            EventBus.getDefault().post(new PriceEntry(1, margin));
        } else {
            ToastUtil.INSTANCE.showToast("加载当前行情数据失败！（" + item.getCode() + "）");
        }
    }

}
