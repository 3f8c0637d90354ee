/*
 * Defines a task lifecycle: start, a required background process step, success or error, then end.
 */
package app.task;

public abstract class BackgroundTask {
    public void onStart() {}
    public abstract void onProcess() throws InterruptedException;
    public void onSuccess() {}
    public void onError(Throwable throwable) {}
    public void onEnd() {}
}
