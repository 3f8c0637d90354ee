/*
 * Requests a verification code for the phone number and updates the send button to match. onStart
 * clears result, shows the loading dialog and disables codeView. onProcess calls
 * fetchVerificationCode with the fragment's current mode and stores the server message and success
 * flag. onEnd toasts any message and shows the success or fail dialog. On success it starts the
 * fragment's countdown, which re-enables the button when it finishes; on failure it re-enables the
 * button at once.
 */
package app.news.ui;

import android.widget.TextView;

import app.task.BackgroundTask;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.VerificationCode1Bean;

public final class SendVerificationCodeTask extends BackgroundTask {
    public boolean result;
    public final RegisterFragment fragment;
    public final TextView codeView;
    public final String phone;
    /**
     * Starts empty, so onEnd shows no toast unless onProcess assigned a message.
     */
    public String msg = "";

    public SendVerificationCodeTask(RegisterFragment fragment, TextView codeView, String phone) {
        super();
        this.fragment = fragment;
        this.codeView = codeView;
        this.phone = phone;
    }

    @Override
    public void onProcess() {
        // Reads forgetPassword at run time, so the request reflects the mode at the moment of the
        // tap.
        VerificationCode1Bean data = fragment.userApi.fetchVerificationCode(phone, fragment.forgetPassword);
        msg = data.getMsg();

        String state = data.getData();
        // Only the string "true", ignoring case, counts as sent; null or any other value leaves
        // result false.
        result = state != null ? Boolean.parseBoolean(state) : false;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;

        fragment.dialogLoading.show();
        //发送验证码期间，禁止当前操作
        codeView.setEnabled(false);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (RegisterFragment.getHostActivity(fragment) != null) {
            // The server's message is toasted on both success and failure whenever it is
            // non-empty.
            if (msg.length() > 0) {
                ToastUtil.INSTANCE.showToast(msg);
            }
            if (result) {
                fragment.dialogSuccess.show();
                // The button stays disabled; VerifyCodeCountDownTimer.onFinish enables it after
                // the countdown.
                fragment.startCountDown(codeView);
                TipDialogUtil.INSTANCE.dismissAfter(fragment.dialogSuccess, 1500L, null);
            } else {
                fragment.dialogFail.show();
                TipDialogUtil.INSTANCE.dismissAfter(fragment.dialogFail, 1500L, null);
                //不发送，可以下一次操作
                codeView.setEnabled(true);
            }
            // The loading dialog is dismissed on both outcomes, but only while the host activity
            // is present.
            fragment.dialogLoading.dismiss();
        }
    }
}
