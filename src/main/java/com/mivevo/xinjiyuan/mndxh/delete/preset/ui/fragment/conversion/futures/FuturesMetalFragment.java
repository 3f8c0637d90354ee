/*
 * Collects six text inputs for a futures metal conversion, checks that none is empty, and asks
 * FinanceRepository for the result on a background task before writing it into one result
 * TextView. onCreateView inflates the layout and wires the calculation button to onClick.
 * onViewCreated builds the loading dialog that the task later shows and dismisses, so the dialog
 * has to exist before a calculation can start. The task's onStart clears the outcome flag,
 * onProcess makes the repository call, and onEnd shows either the returned text or an error toast.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionFuturesFragment;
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

public final class FuturesMetalFragment extends BaseFragment {
    public final FuturesMetalFragment topFragment;
    public QMUITipDialog loading;

    public FuturesMetalFragment() {
        this.topFragment = this;
    }

    @Override // app.ui.base.BaseFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversion_futures_metal, container, false);
        // Only this button id is passed to setOnClick, and onClick ignores every other view id.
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
        // A null view gives a null id, which the check below treats like any other non-matching
        // view, so only the calculation button reaches onCalculation.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.btn_conversionUtilCalculation) {
            return;
        }
        onCalculation();
    }

    private final void onCalculation() {
        // The fields are read in order, so indexes 0 to 5 of inputs match edit0 to edit5 and the
        // argument order of getFuturesMetal. Reordering these lines changes which value goes to
        // which parameter.
        final ArrayList<String> inputs = new ArrayList<>();
        EditText edit0 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit0);
        BundleExtKt.addData(inputs, (edit0.getText()).toString());
        EditText edit1 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit1);
        BundleExtKt.addData(inputs, (edit1.getText()).toString());
        EditText edit2 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit2);
        BundleExtKt.addData(inputs, (edit2.getText()).toString());
        EditText edit3 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit3);
        BundleExtKt.addData(inputs, (edit3.getText()).toString());
        EditText edit4 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit4);
        BundleExtKt.addData(inputs, (edit4.getText()).toString());
        EditText edit5 = (EditText) getView().findViewById(R.id.et_conversionUtilEdit5);
        BundleExtKt.addData(inputs, (edit5.getText()).toString());
        // A field counts as empty only when its length is zero, so one holding just spaces passes
        // and is sent as it is. The first empty field shows a toast and returns before any dialog
        // or task starts.
        for (String it : inputs) {
            if (it.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        // A single result view is collected, and onEnd writes to index 0 of this list.
        final ArrayList<TextView> results = new ArrayList<>();
        TextView textView = (TextView) getView().findViewById(R.id.et_conversionUtilResult0);
        BundleExtKt.addData(results, textView);
        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public String resultData;

            @Override // app.task.BackgroundTask
            public void onProcess() {
                // result becomes true only after the repository call returns without throwing, so
                // a failed call leaves it false and onEnd shows the error message instead.
                this.resultData = FinanceRepository.INSTANCE.getFuturesMetal(inputs.get(0), inputs.get(1), inputs.get(2), inputs.get(3), inputs.get(4), inputs.get(5)).getData();
                this.result = true;
            }

            @Override // app.task.BackgroundTask
            public void onEnd() {
                super.onEnd();
                // skip UI updates once the fragment is detached from its activity
                if (FuturesMetalFragment.this.mActivity != null) {
                    if (this.result) {
                        TextView resultView = results.get(0);
                        // The response's getData text is written into the view unchanged.
                        resultView.setText(this.resultData);
                    } else {
                        ToastUtil.INSTANCE.showToast(ConversionFuturesFragment.Companion.getERROR_MSG());
                    }
                    FuturesMetalFragment.this.loading.dismiss();
                }
            }

            @Override // app.task.BackgroundTask
            public void onStart() {
                super.onStart();
                // Clearing the flag before the work begins means a task that never reaches the end
                // of onProcess is reported as a failure.
                this.result = false;
                FuturesMetalFragment.this.loading.show();
            }
        }, null, 2, null);
    }
}
