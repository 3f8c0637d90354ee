/*
 * Performs the login call and reports its result on the login screen. onStart clears result, shows
 * the loading dialog and disables the login button. onProcess asks userApi.login and sets result,
 * onError toasts a failure message, and onEnd shows the success or fail dialog. onEnd then passes
 * this task to LoginDelayTask, which reads result and fragment to finish the flow.
 */
package app.news.ui;

import android.widget.ImageButton;

import app.config.AppIds;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.util.ToastUtil;

public final class LoginRequestTask extends BackgroundTask {
    public boolean result;
    public final LoginFragment fragment;
    public final String phone;
    public final String password;

    public LoginRequestTask(LoginFragment fragment, String phone, String password) {
        super();
        this.fragment = fragment;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onProcess() {
        // Login counts as successful whenever the response's data is non-null, whatever its value.
        result = fragment.userApi.login(phone, password).getData() != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each run starts out pessimistic, so any path that never assigns result reports failure.
        result = false;

        fragment.dialogLoading.show();
        //处于加载状态，无法进入下一个页面
        ImageButton button = fragment.getView().findViewById(AppIds.ibtn_logonStart);
        // Stops a second login request while this one is running; LoginDelayTask.onEnd enables the
        // button again.
        button.setEnabled(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // result keeps the false set in onStart.
        ToastUtil.INSTANCE.showToast("无法获取到登陆信息");
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Without a host activity no dialog is shown and LoginDelayTask is not started, so the
        // loading dialog is not dismissed by this chain.
        if (LoginFragment.getHostActivity(fragment) != null) {
            if (result) {
                fragment.dialogSuccess.show();
            } else {
                fragment.dialogFail.show();
            }
            // Passes this task so the delay task can read result and reach the same fragment.
            TaskDispatcher.run(new LoginDelayTask(this), null, 2, null);
        }
    }
}
