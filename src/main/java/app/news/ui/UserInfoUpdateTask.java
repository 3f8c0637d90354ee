/*
 * Sends the edited name, sex and birthday to the account repository and reports the outcome.
 * onStart shows the fragment's loading dialog. onProcess splits the birthday into three integers
 * and calls modifyUserInfo. onEnd shows a success or network error toast and dismisses the dialog.
 */
package app.news.ui;

import app.task.BackgroundTask;
import app.util.ToastUtil;

import com.xmybao.xg.siba.R;

import java.util.List;

public final class UserInfoUpdateTask extends BackgroundTask {
    public final String birthday;
    public final UserInfoFragment fragment;
    public final String name;
    public final char sex;
    /**
     * Holds the return value of modifyUserInfo; it is false until onProcess sets it.
     */
    public boolean result;

    public UserInfoUpdateTask(UserInfoFragment userInfoFragment, String birthday, String name, char sex) {
        this.fragment = userInfoFragment;
        this.birthday = birthday;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.result = false;
        UserInfoFragment.getTipLoading(this.fragment).show();
    }

    @Override
    public void onProcess() {
        // splits the "year-month-day" text on '-'
        List<String> parts = kotlin.text.StringsKt.split(this.birthday, new char[]{'-'}, false, 0);
        // For "1990-5-7" the parts parse to 1990, 5 and 7, passed as year, month and day; the
        // month is already 1-based from BirthdayDateSetListener.
        this.result = UserInfoFragment.getUserInfoRepo(this.fragment).modifyUserInfo(this.name, this.sex, Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1)), Integer.parseInt(parts.get(2)));
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (UserInfoFragment.getHostActivity(this.fragment) != null) {
            if (this.result) {
                ToastUtil.INSTANCE.showToast(UserInfoFragment.getStringFrom(this.fragment, R.string.user_info_success_update));
            } else {
                ToastUtil.INSTANCE.showToast(UserInfoFragment.getStringFrom(this.fragment, R.string.user_info_error_internet));
            }
            // The dialog is dismissed only when a host activity exists.
            UserInfoFragment.getTipLoading(this.fragment).dismiss();
        }
    }
}
