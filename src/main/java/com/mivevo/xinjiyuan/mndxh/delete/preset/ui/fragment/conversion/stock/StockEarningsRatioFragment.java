/*
 * Reads two text inputs for a stock earnings ratio, stops if either is empty, and asks
 * FinanceRepository for the ratio on a background task. The click handler runs onCalculation only
 * for the calculation button. The loading dialog built in onViewCreated is shown when the task
 * starts and dismissed when it ends, as long as the fragment still has its activity. On success
 * the bean's data is shown as text in the second result view; otherwise an error toast from
 * ConversionStockFragment appears.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.conversion.stock.StockEarningsRatioBean;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionStockFragment;
import com.xmybao.xg.siba.R;

import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.api.FinanceRepository;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

public final class StockEarningsRatioFragment extends BaseFragment {
    public final StockEarningsRatioFragment topFragment;
    public QMUITipDialog loading;

    public StockEarningsRatioFragment() {
        this.topFragment = this;
    }

    @Override // app.ui.base.BaseFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversion_stock_earnings_ratio, container, false);
        setOnClick(view, R.id.btn_conversionUtilCalculation);
        return view;
    }

    @Override // app.ui.base.BaseFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(this.mActivity);
    }

    @Override // app.ui.base.BaseFragment, android.view.View.OnClickListener
    public void onClick(View view) {
        super.onClick(view);
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.btn_conversionUtilCalculation) {
            return;
        }
        onCalculation();
    }

    private final void onCalculation() {
        // inputs.get(0) and get(1) hold edit0 and edit1 in that order and are passed to
        // getStockEarningsRatio in the same order.
        final ArrayList<String> inputs = new ArrayList<>();
        EditText edit0 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit0);
        BundleExtKt.addData(inputs, (edit0.getText()).toString());
        EditText edit1 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit1);
        BundleExtKt.addData(inputs, (edit1.getText()).toString());
        // A field is rejected only when its length is zero, and the toast and return happen before
        // the loading dialog or the task starts.
        for (String it : inputs) {
            if (it.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        final ArrayList<TextView> results = new ArrayList<>();
        // The ratio goes to the view with id et_conversionUtilResult1, the only result view this
        // fragment fills.
        TextView textView = (TextView) getView().findViewById(R.id.et_conversionUtilResult1);
        BundleExtKt.addData(results, textView);
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public StockEarningsRatioBean resultData;

            @Override // app.task.BackgroundTask
            public void onProcess() {
                // The whole bean is kept here and its getData is read later in onEnd. result turns
                // true only once the call has returned without throwing.
                this.resultData = FinanceRepository.INSTANCE.getStockEarningsRatio(inputs.get(0), inputs.get(1));
                this.result = true;
            }

            @Override // app.task.BackgroundTask
            public void onEnd() {
                super.onEnd();
                // skip UI updates once the fragment is detached from its activity
                if (StockEarningsRatioFragment.this.mActivity != null) {
                    if (this.result) {
                        TextView resultView = results.get(0);
                        // String.valueOf turns the bean's data into text so it can be set on the
                        // view whatever its type.
                        resultView.setText(String.valueOf(this.resultData.getData()));
                    } else {
                        ToastUtil.INSTANCE.showToast(ConversionStockFragment.Companion.getERROR_MSG());
                    }
                    StockEarningsRatioFragment.this.loading.dismiss();
                }
            }

            @Override // app.task.BackgroundTask
            public void onStart() {
                super.onStart();
                // Resetting the flag before the work means onEnd treats an onProcess that did not
                // finish as a failure.
                this.result = false;
                StockEarningsRatioFragment.this.loading.show();
            }
        }, null, 2, null);
    }
}
