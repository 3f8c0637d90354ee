/*
 * Sends a BackgroundTask down one of two paths, chosen by a mode string: an AsyncTask-backed
 * TaskExecutor, or a coroutine launched on the IO dispatcher. The static run methods delegate to
 * the single INSTANCE. The four-argument overload substitutes ModeCoroutines when its mask marks
 * the mode as omitted.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class TaskDispatcher {

    private TaskDispatcher() {

    }

    public static String getDefaultMode() {
        return ModeCoroutines;
    }

    public static String ModeAsyncTask = "ModeAsyncTask";
    public static String ModeCoroutines = "ModeCoroutines";

    public void runAsyncTask(BackgroundTask task) {
        new TaskExecutor(task).execute();
    }

    public void runCoroutine(BackgroundTask task) {
        // onStart runs on the calling thread before the coroutine is launched, so it always comes
        // before the background work.
        task.onStart();
        // Mutable holder passed to the coroutine body, starting at null.
        Ref.ObjectRef<Throwable> error = new Ref.ObjectRef<>();
        error.element = null;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoroutineTaskBody(task, error, null));
    }

    public static void run(BackgroundTask task, String mode) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // A null mode falls back to the AsyncTask path, not to the default coroutine mode. A
        // non-null mode that matches neither constant runs nothing.
        if (mode == null) {
            INSTANCE.runAsyncTask(task);
            return;
        }
        if (Intrinsics.areEqual(mode, ModeCoroutines)) {
            INSTANCE.runCoroutine(task);
        } else if (Intrinsics.areEqual(mode, ModeAsyncTask)) {
            INSTANCE.runAsyncTask(task);
        }
    }

    // Kotlin default-argument bridge: bit 2 of the mask means the mode was omitted.
    public static void run(BackgroundTask task, String mode, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            mode = TaskDispatcher.ModeCoroutines;
        }
        run(task, mode);
    }

    public static final TaskDispatcher INSTANCE;

    static {
        INSTANCE = new TaskDispatcher();
        ModeAsyncTask = "ModeAsyncTask";
        ModeCoroutines = "ModeCoroutines";
    }
}
