/*
 * Counts down on the verification-code button, showing the seconds left as 重新发送(n) on each tick.
 * When the countdown ends it restores the plain label and re-enables the button. Both callbacks
 * skip the view update when the fragment no longer has a host activity.
 */
package app.news.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
    public final RegisterFragment fragment;
    public final TextView codeView;

    public VerifyCodeCountDownTimer(RegisterFragment fragment, TextView codeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.codeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (RegisterFragment.getHostActivity(fragment) != null) {
            // Integer division truncates the remaining time. For example, 59400 ms left shows
            // 重新发送(59).
            codeView.setText(String.format("重新发送(%s)", millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // This is the only place where the button is enabled again after a successful send.
        if (RegisterFragment.getHostActivity(fragment) != null) {
            codeView.setText("重新发送");
            codeView.setEnabled(true);
        }
    }
}
