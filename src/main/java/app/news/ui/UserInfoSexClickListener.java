/*
 * Opens the sex choice menu when the sex row is tapped, passing that row so the chosen option is
 * written back into it.
 */
package app.news.ui;

import android.view.View;

public final class UserInfoSexClickListener implements View.OnClickListener {
    public final UserInfoFragment fragment;

    public UserInfoSexClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        UserInfoFragment.showSexDialog(this.fragment, UserInfoFragment.getViewSex(this.fragment));
    }
}
