/*
 * Fetches the user profile and writes it into the four detail TextViews of UserInfoFragment.
 * onProcess calls the account repository and keeps the data only when both the response and its
 * data part are non-null. onEnd then turns each field into text. On failure it shows an error
 * toast and falls back to the locally stored name and id.
 */
package app.news.ui;

import android.widget.TextView;

import app.task.BackgroundTask;
import app.util.ToastUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1InfoBean;
import com.xmybao.xg.siba.R;

public final class UserInfoLoadTask extends BackgroundTask {
    public final UserInfoFragment fragment;
    public final TextView idView;
    public final TextView nameView;
    public final TextView sexView;
    public final TextView birthdayView;
    /**
     * True only when onProcess got non-null data; it is reset in onStart.
     */
    public boolean result;
    public User1InfoBean.DataBean userData;

    public UserInfoLoadTask(UserInfoFragment userInfoFragment, TextView nameView, TextView idView, TextView sexView, TextView birthdayView) {
        this.fragment = userInfoFragment;
        this.nameView = nameView;
        this.idView = idView;
        this.sexView = sexView;
        this.birthdayView = birthdayView;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.result = false;
    }

    @Override
    public void onProcess() {
        User1InfoBean bean = UserInfoFragment.getUserInfoRepo(this.fragment).fetchUserInfo();
        if (bean != null) {
            User1InfoBean.DataBean data = bean.getData();
            if (data != null) {
                this.userData = data;
                this.result = true;
            }
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // With no host activity, the views are left alone.
        if (UserInfoFragment.getHostActivity(this.fragment) != null) {
            String name;
            String id;
            String sex;
            String birthday;
            if (this.result && this.userData != null) {
                // StringBuilder.append turns each value into text, so a null field shows as the
                // word null and a numeric id such as 42 shows as "42".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.userData.getName());
                name = stringBuilder.toString();
                User1InfoBean.DataBean dataBean = this.userData;
                stringBuilder = new StringBuilder();
                stringBuilder.append(dataBean != null ? Integer.valueOf(dataBean.getId()) : null);
                id = stringBuilder.toString();
                dataBean = this.userData;
                stringBuilder = new StringBuilder();
                stringBuilder.append(dataBean != null ? dataBean.getSex() : null);
                sex = stringBuilder.toString();
                dataBean = this.userData;
                stringBuilder = new StringBuilder();
                stringBuilder.append(dataBean != null ? dataBean.getBirthday() : null);
                birthday = stringBuilder.toString();
            } else {
                // fall back to the locally stored name and id
                ToastUtil.INSTANCE.showToast(UserInfoFragment.getStringFrom(this.fragment, R.string.user_info_error_internet));
                name = UserInfoFragment.getLocalInfoUtil(this.fragment).getName();
                id = UserInfoFragment.getLocalInfoUtil(this.fragment).getId();
                // On this path sex and birthday are not read from local info, so both rows get the
                // literal text null.
                sex = "null";
                birthday = sex;
            }
            // All four views are written, from either the fetched values or the fallback values.
            this.nameView.setText(name);
            this.idView.setText(id);
            this.sexView.setText(sex);
            this.birthdayView.setText(birthday);
        }
    }
}
