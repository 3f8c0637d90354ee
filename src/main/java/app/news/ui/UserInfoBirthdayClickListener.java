/*
 * Opens the birthday date picker when the birthday row is tapped; the picked date is written back
 * into that same row item.
 */
package app.news.ui;

import android.view.View;

public final class UserInfoBirthdayClickListener implements View.OnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoBirthdayClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        UserInfoFragment.showBirthdayDialog(this.fragment, UserInfoFragment.getViewBirthday(this.fragment));
    }
}
