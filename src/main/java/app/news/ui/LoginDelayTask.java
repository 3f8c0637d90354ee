/*
 * Runs the second stage of a login after LoginRequestTask. It sleeps 1500 ms in onProcess so that
 * the success or fail dialog stays visible. It then closes that dialog, pops the login screen on
 * success and re-enables the login button.
 */
package app.news.ui;

import android.widget.ImageButton;

import app.config.AppIds;
import app.task.BackgroundTask;

public final class LoginDelayTask extends BackgroundTask {
    public final LoginRequestTask task;

    public LoginDelayTask(LoginRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onProcess() throws InterruptedException {
        //停留一下
        Thread.sleep(1500L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading dialog, opened in LoginRequestTask.onStart, stays up behind the result
        // dialog until this point.
        task.fragment.dialogLoading.dismiss();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Skips all view and dialog work when the host activity reference is null, because
        // getView() is dereferenced below.
        if (LoginFragment.getHostActivity(task.fragment) != null) {
            if (task.result) {
                task.fragment.dialogSuccess.dismiss();
                task.fragment.pop();
            } else {
                task.fragment.dialogFail.dismiss();
            }
            // Re-enabled on both outcomes, undoing the disable done in LoginRequestTask.onStart.
            ImageButton button = task.fragment.getView().findViewById(AppIds.ibtn_logonStart);
            button.setEnabled(true);
        }
    }
}
