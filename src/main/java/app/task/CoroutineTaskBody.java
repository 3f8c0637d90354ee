package app.task;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body behind {@link TaskDispatcher#runCoroutine}: runs onProcess on the dispatcher it
 * was launched with (IO), keeps any Throwable in the shared holder, then switches to the main
 * thread for onSuccess or onError and finally onEnd, as {@link TaskExecutor} does.
 */
public final class CoroutineTaskBody implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BackgroundTask task;
    public final Ref.ObjectRef<Throwable> error;

    /**
     * @param completion unused; the coroutine machinery passes its own continuation to invoke
     */
    public CoroutineTaskBody(BackgroundTask task, Ref.ObjectRef<Throwable> error, Continuation<?> completion) {
        this.task = task;
        this.error = error;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Throwable is caught, errors included, so a failing onProcess still reaches onError and
        // onEnd.
        try {
            task.onProcess();
        } catch (Throwable throwable) {
            // The holder is shared with ResultBody, which reads it after the switch to the main
            // thread.
            error.element = throwable;
        }
        // withContext is the last step, so its result (or the suspension marker) is the body's
        return BuildersKt.withContext(Dispatchers.getMain(), new ResultBody(), continuation);
    }

    /**
     * Main-thread part: exactly one of onSuccess or onError, then onEnd even if that callback throws.
     */
    public final class ResultBody implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            try {
                // A null holder means onProcess finished normally. A throw from onSuccess skips
                // onError but not onEnd.
                if (error.element == null) {
                    task.onSuccess();
                } else {
                    task.onError(error.element);
                }
            } finally {
                task.onEnd();
            }
            // If onSuccess or onError throws, the exception propagates only after onEnd has run.
            return Unit.INSTANCE;
        }
    }
}
