/*
 * Maps BackgroundTask onto AsyncTask. onPreExecute calls onStart. doInBackground runs onProcess
 * and records any throwable in error. onPostExecute then calls onSuccess or onError before onEnd.
 */
package app.task;

import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a {@link BackgroundTask} through an {@link AsyncTask}, forwarding its lifecycle callbacks.
 */
public final class TaskExecutor extends AsyncTask<Object, Object, Object> {
    public final BackgroundTask task;
    public Throwable error;

    public TaskExecutor(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object doInBackground(Object... params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        try {
            task.onProcess();
        } catch (Throwable throwable) {
            // Stored for onPostExecute, which runs after this method returns.
            error = throwable;
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        task.onStart();
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        try {
            if (error == null) {
                task.onSuccess();
            } else {
                task.onError(error);
            }
        } finally {
            // onEnd still runs if onSuccess or onError throws.
            task.onEnd();
        }
    }

}
