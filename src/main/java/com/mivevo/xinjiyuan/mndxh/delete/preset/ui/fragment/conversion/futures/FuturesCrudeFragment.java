/*
 * Runs the crude-oil futures conversion. A click on the calculation button reads five text fields
 * in order and stops with a toast if any of them is empty. Otherwise it runs a BackgroundTask that
 * passes the five strings to FinanceRepository.getFuturesCrude off the UI path and writes the
 * returned text into one result view. The loading dialog, created in onViewCreated, is shown when
 * the task starts and dismissed when it ends. A failure shows the shared ConversionFuturesFragment
 * error message.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.api.FinanceRepository;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.ConversionFuturesFragment;
import com.xmybao.xg.siba.R;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FuturesCrudeFragment extends BaseFragment {
    public final FuturesCrudeFragment topFragment = this;
    /**
     * Created in onViewCreated and used by every task this fragment starts, so a calculation must
     * not start before the view has been created.
     */
    public QMUITipDialog loading;

    public void onClick(View view) {
        super.onClick(view);
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        // Only the calculation button registered in onCreateView leads to a calculation; any other
        // id, or a null view, just goes through the base handler.
        if (viewId != null && viewId.intValue() == R.id.btn_conversionUtilCalculation) {
            onCalculation();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_conversion_futures_crude, viewGroup, false);
        // Registers this fragment's onClick for the button, which is how the click reaches
        // onCalculation.
        setOnClick(view, R.id.btn_conversionUtilCalculation);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity activity = this.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(activity);
    }

    private final void onCalculation() {
        // Holds the five inputs in field order 0 to 4, and their positions become the argument
        // order of getFuturesCrude.
        final ArrayList<String> data = new ArrayList<>();
        EditText edit0 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit0);
        Intrinsics.checkNotNullExpressionValue(edit0, "et_conversionUtilEdit0");
        BundleExtKt.addData(data, edit0.getText().toString());
        EditText edit1 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit1);
        Intrinsics.checkNotNullExpressionValue(edit1, "et_conversionUtilEdit1");
        BundleExtKt.addData(data, edit1.getText().toString());
        EditText edit2 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit2);
        Intrinsics.checkNotNullExpressionValue(edit2, "et_conversionUtilEdit2");
        BundleExtKt.addData(data, edit2.getText().toString());
        EditText edit3 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit3);
        Intrinsics.checkNotNullExpressionValue(edit3, "et_conversionUtilEdit3");
        BundleExtKt.addData(data, edit3.getText().toString());
        EditText edit4 = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit4);
        Intrinsics.checkNotNullExpressionValue(edit4, "et_conversionUtilEdit4");
        BundleExtKt.addData(data, edit4.getText().toString());
        Iterator<String> it = data.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String value = it.next();
            Intrinsics.checkNotNullExpressionValue(value, "position");
            // Only a zero-length string counts as empty, so a field holding just a space passes.
            // With fields "70", "", "5", "1", "2", the loop stops at the second value and shows
            // the toast, and no task is started.
            if (value.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        // A final list lets the anonymous task reach the result view from onEnd.
        final ArrayList<TextView> results = new ArrayList<>();
        TextView textView = (TextView) getView().findViewById(AppIds.et_conversionUtilResult0);
        Intrinsics.checkNotNullExpressionValue(textView, "et_conversionUtilResult0");
        BundleExtKt.addData(results, textView);
        TaskDispatcher.run(new BackgroundTask() {
            public String resultData;
            public boolean result;

            public void onProcess() {
                // A null getData() fails the not-null check on the next line before result is set,
                // so result is true only when a non-null string came back.
                String futuresCrude = FinanceRepository.INSTANCE.getFuturesCrude(data.get(0), data.get(1), data.get(2), data.get(3), data.get(4)).getData();
                Intrinsics.checkNotNullExpressionValue(futuresCrude, "ConversionUtil.getFuture…4]\n                ).data");
                this.resultData = futuresCrude;
                this.result = true;
            }

            public void onStart() {
                super.onStart();
                // Reset on each start, so a run that never reaches the end of onProcess leaves
                // result false and onEnd shows the error message.
                this.result = false;
                FuturesCrudeFragment.this.loading.show();
            }

            public void onEnd() {
                super.onEnd();
                // The result view and the dialog are touched only while mActivity is non-null.
                if (FuturesCrudeFragment.this.mActivity != null) {
                    if (this.result) {
                        TextView resultView = results.get(0);
                        String text = this.resultData;
                        // resultData is non-null whenever result is true, so this else branch only
                        // throws Kotlin's uninitialized-property exception if that pairing is
                        // broken.
                        if (text != null) {
                            resultView.setText(text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultData");
                            throw null;
                        }
                    } else {
                        ToastUtil.INSTANCE.showToast(ConversionFuturesFragment.Companion.getERROR_MSG());
                    }
                    FuturesCrudeFragment.this.loading.dismiss();
                }
            }
        }, null, 2, null);
    }
}
