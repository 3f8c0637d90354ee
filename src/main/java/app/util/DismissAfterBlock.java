/*
 * Closes a tip dialog once a delay has run out, written as a hand-built suspend body. invoke
 * starts the delay with its own continuation, afterDelay. If the delay suspends, invoke returns
 * the suspension marker and afterDelay later calls dismiss. If the delay finishes at once, invoke
 * calls dismiss itself. A failed or cancelled delay skips dismiss and passes the failure to the
 * outer continuation.
 */
package app.util;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * 协程体：延时 timeMillis 后关闭提示框，再回调 callback 的 start()（callback 可为 null）。
 * 由 {@link TipDialogUtil#dismissAfter} 在主线程协程中启动。
 */
public final class DismissAfterBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final long timeMillis;
    public final QMUITipDialog tipDialog;
    public final TipDialogUtil.Callback callback;

    /**
     * @param completion unused; the coroutine machinery passes its own continuation to invoke
     */
    public DismissAfterBlock(long timeMillis, QMUITipDialog tipDialog, TipDialogUtil.Callback callback,
                             Continuation<?> completion) {
        this.timeMillis = timeMillis;
        this.tipDialog = tipDialog;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, final Continuation<? super Unit> continuation) {
        // Resumed when the delay is over (or cancelled); then the rest of the body runs
        Continuation<Unit> afterDelay = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object outcome;
                try {
                    // A failed delay, such as one cancelled along with its coroutine, is rethrown
                    // here. The dialog then stays open and the callback is not started.
                    ResultKt.throwOnFailure(result);
                    dismiss();
                    outcome = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    outcome = ResultKt.createFailure(throwable);
                }
                // Finishes the outer coroutine body with either Unit or the caught failure.
                continuation.resumeWith(outcome);
            }
        };
        // delay either suspends and later resumes afterDelay, or returns at once without touching
        // it, as it does for a zero or negative time. That is why dismiss has to be reachable from
        // both branches.
        Object delayed = DelayKt.delay(timeMillis, afterDelay);
        if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return delayed;
        }
        // Reached only when delay did not suspend. afterDelay is never resumed in that case, so
        // without this call the dialog would stay open.
        dismiss();
        return Unit.INSTANCE;
    }

    /**
     * The dialog is dismissed before callback.start runs, so the callback always finds it already
     * closed.
     */
    public final void dismiss() {
        tipDialog.dismiss();
        if (callback != null) {
            callback.start();
        }
    }
}
