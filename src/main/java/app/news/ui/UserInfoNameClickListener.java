/*
 * Opens the name input dialog when the name row is tapped, passing that row so the confirmed text
 * is written back into it.
 */
package app.news.ui;

import android.view.View;

public final class UserInfoNameClickListener implements View.OnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoNameClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        UserInfoFragment.showNameDialog(this.fragment, UserInfoFragment.getViewName(this.fragment));
    }
}
