/*
 * Submits a registration or a password reset, depending on forgetPassword, and reports the
 * outcome. onStart clears result and disables the submit button, and onProcess calls the matching
 * userApi method. onEnd shows the success or fail dialog for 1500 ms, dismisses the loading dialog
 * and re-enables the button. On success it also hands RegisterJumpTask to dismissAfter, which
 * moves on to the login screen.
 */
package app.news.ui;

import android.widget.ImageButton;

import app.config.AppIds;
import app.task.BackgroundTask;
import app.util.TipDialogUtil;

public final class RegisterRequestTask extends BackgroundTask {
    public boolean result;
    public final RegisterFragment fragment;
    public final boolean forgetPassword;
    public final String phone;
    public final String password;
    public final String verificationCode;

    public RegisterRequestTask(RegisterFragment fragment, boolean forgetPassword, String phone, String password, String verificationCode) {
        super();
        this.fragment = fragment;
        this.forgetPassword = forgetPassword;
        this.phone = phone;
        this.password = password;
        this.verificationCode = verificationCode;
    }

    @Override
    public void onProcess() {
        // Reset returns a boolean directly, while register returns a response whose data is a
        // string.
        if (forgetPassword) {
            this.result = fragment.userApi.resetPassword(phone, verificationCode, password);
        } else {
            String data = fragment.userApi.register(phone, password, verificationCode).getData();
            // Boolean.parseBoolean is true only for "true", ignoring case. For example "TRUE"
            // gives true, while "1", "ok" or null all leave result false.
            this.result = data != null ? Boolean.parseBoolean(data) : false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts each submission as a failure until onProcess proves otherwise.
        result = false;

        //提交过程中，无法进行下一次提交注册
        ImageButton button = fragment.getView().findViewById(AppIds.btn_registerStart);
        // Blocks repeated submissions until onEnd enables the button again.
        button.setEnabled(false);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // With no host activity, nothing below runs and the button stays disabled.
        if (RegisterFragment.getHostActivity(fragment) != null) {
            if (result) {
                fragment.dialogSuccess.show();
                // On success the dialog closes after 1500 ms and RegisterJumpTask then opens the
                // login screen.
                TipDialogUtil.INSTANCE.dismissAfter(fragment.dialogSuccess, 1500L, new RegisterJumpTask(this));
            } else {
                fragment.dialogFail.show();
                // On failure the dialog just closes, leaving the user on this screen to retry.
                TipDialogUtil.INSTANCE.dismissAfter(fragment.dialogFail, 1500L, null);
            }
            fragment.dialogLoading.dismiss();
            ImageButton button = fragment.getView().findViewById(AppIds.btn_registerStart);
            button.setEnabled(true);
        }
    }
}
