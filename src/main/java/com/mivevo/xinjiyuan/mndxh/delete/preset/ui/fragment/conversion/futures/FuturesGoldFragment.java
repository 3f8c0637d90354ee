/*
 * Runs the gold futures conversion in two directions, one per button. Each button reads one field
 * and, if that field is not empty, starts a BackgroundTask that calls
 * FinanceRepository.getFuturesGold with the value and the chosen direction. The returned text is
 * written into the other field. The loading dialog frames the task, and a failure toasts the error
 * message shared through ConversionFuturesFragment.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class FuturesGoldFragment extends BaseFragment {
    public final FuturesGoldFragment topFragment = this;
    public QMUITipDialog loading;

    public void onClick(View view) {
        super.onClick(view);
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        // Button 0 passes true and button 1 passes false; a null view or any other id does nothing
        // beyond the base handler.
        if (viewId != null && viewId.intValue() == R.id.btn_conversionUtilCalculation0) {
            onCalculation(true);
        } else if (viewId != null && viewId.intValue() == R.id.btn_conversionUtilCalculation1) {
            onCalculation(false);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_conversion_futures_gold, viewGroup, false);
        // Both buttons route to this fragment's onClick.
        setOnClick(view, R.id.btn_conversionUtilCalculation0, R.id.btn_conversionUtilCalculation1);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity activity = this.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        this.loading = TipDialogUtil.INSTANCE.createLoadingDialog(activity);
    }

    /**
     * innerDisk picks both the input field and the direction flag sent to getFuturesGold. For
     * example, pressing button 0 with field 0 holding "400" calls getFuturesGold("400", true).
     */
    private final void onCalculation(final boolean innerDisk) {
        final ArrayList<String> data = new ArrayList<>();
        String input;
        if (innerDisk) {
            EditText editText = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit0);
            Intrinsics.checkNotNullExpressionValue(editText, "et_conversionUtilEdit0");
            input = editText.getText().toString();
        } else {
            EditText editText = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit1);
            Intrinsics.checkNotNullExpressionValue(editText, "et_conversionUtilEdit1");
            input = editText.getText().toString();
        }
        // The list holds exactly one value, so the check below tests only the chosen field; the
        // other field may be empty.
        BundleExtKt.addData(data, input);
        Iterator<String> it = data.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String value = it.next();
            Intrinsics.checkNotNullExpressionValue(value, "position");
            // Only a zero-length string is rejected, and in that case no task starts and no dialog
            // is shown.
            if (value.length() == 0) {
                ToastUtil.INSTANCE.showToast("数据不能为空，请检查！");
                return;
            }
        }
        // The result target is chosen before the task runs, so the value is written into the field
        // opposite the one that was read, even if the other button is pressed in the meantime.
        final ArrayList<EditText> results = new ArrayList<>();
        // the result goes into the other field: inner disk price fills field 1, otherwise field 0
        EditText resultEdit;
        if (innerDisk) {
            resultEdit = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit1);
        } else {
            resultEdit = (EditText) getView().findViewById(AppIds.et_conversionUtilEdit0);
        }
        Intrinsics.checkNotNullExpressionValue(resultEdit, "if (innerDisk) {\n       \u2026onUtilEdit0\n            }");
        BundleExtKt.addData(results, resultEdit);
        TaskDispatcher.run(new BackgroundTask() {
            public String resultData;
            public boolean result;

            public void onProcess() {
                // The flag is captured from the parameter, so each task keeps the direction it was
                // started with.
                String futuresGold = FinanceRepository.INSTANCE.getFuturesGold(data.get(0), innerDisk).getData();
                Intrinsics.checkNotNullExpressionValue(futuresGold, "ConversionUtil.getFuture…sk\n                ).data");
                this.resultData = futuresGold;
                this.result = true;
            }

            public void onStart() {
                super.onStart();
                // Each run starts as a failure, and only the last line of onProcess turns result
                // true.
                this.result = false;
                FuturesGoldFragment.this.loading.show();
            }

            public void onEnd() {
                super.onEnd();
                // The UI is updated only while mActivity is set, so neither the result field nor
                // the dialog is touched otherwise.
                if (FuturesGoldFragment.this.mActivity != null) {
                    if (this.result) {
                        EditText resultView = results.get(0);
                        String text = this.resultData;
                        if (text != null) {
                            // This overwrites whatever the user had typed in the target field.
                            resultView.setText(text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultData");
                            throw null;
                        }
                    } else {
                        ToastUtil.INSTANCE.showToast(ConversionFuturesFragment.Companion.getERROR_MSG());
                    }
                    // The dialog is dismissed after both the success path and the error path.
                    FuturesGoldFragment.this.loading.dismiss();
                }
            }
        }, null, 2, null);
    }
}
