/*
 * Builds QMUI tip dialogs, with ready-made success, failure and loading variants whose text comes
 * from string resources, and schedules their delayed dismissal. dismissAfter starts a coroutine in
 * GlobalScope on the main dispatcher, so the work is not tied to any screen's lifecycle and keeps
 * running after the caller goes away.
 */
package app.util;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.xmybao.xg.siba.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * 基于 {@link QMUITipDialog} 的提示框工具类
 */
public final class TipDialogUtil {

    public static final TipDialogUtil INSTANCE = new TipDialogUtil();

    /**
     * Implemented by callers of dismissAfter, who may also pass null instead.
     */
    public abstract static class Callback {
        public abstract void start();
    }

    public final QMUITipDialog createSuccessDialog(Context context) {
        return createDialog(context, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, context.getString(R.string.tip_dialog_util_success));
    }

    public final QMUITipDialog createFailDialog(Context context) {
        return createDialog(context, QMUITipDialog.Builder.ICON_TYPE_FAIL, context.getString(R.string.tip_dialog_util_fail));
    }

    public final QMUITipDialog createLoadingDialog(Context context) {
        return createDialog(context, QMUITipDialog.Builder.ICON_TYPE_LOADING, context.getString(R.string.tip_dialog_util_loading));
    }

    /**
     * iconType should be one of QMUITipDialog.Builder's ICON_TYPE constants, as the IconType
     * annotation marks, and the dialog is only created here, not shown.
     */
    public final QMUITipDialog createDialog(Context context, @QMUITipDialog.Builder.IconType int iconType, String content) {

        return new QMUITipDialog.Builder(context)
            .setIconType(iconType)
            .setTipWord(content)
            .create();
    }

    /** 在主线程协程中延时 timeMillis 后关闭提示框，并回调 callback（可为 null） */
    public final void dismissAfter(QMUITipDialog tipDialog, long timeMillis, Callback callback) {

        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DismissAfterBlock(timeMillis, tipDialog, callback, null));
    }
}
