/*
 * Shows and edits the user's profile as name, id, sex and birthday rows in a grouped list.
 * initView builds the rows and attaches click listeners that open a text, menu or date dialog, and
 * each dialog writes its choice only into the row's detail text. onSupportVisible loads the
 * profile through UserInfoLoadTask, which fills the rows. The update button reads the rows back
 * and sends them through UserInfoUpdateTask, which shows tipLoading while it runs. The row fields
 * and tipLoading are set in initView and onViewCreated, and the later callbacks rely on them being
 * set.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppIds;
import app.remote.api.UserAccount;
import app.task.TaskDispatcher;
import app.trade.repo.AccountServiceImpl;
import app.ui.base.BaseFragment;
import app.util.TipDialogUtil;
import app.util.ToastUtil;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.xmybao.xg.siba.R;

import java.util.Calendar;

public final class UserInfoFragment extends BaseFragment {
    /**
     * Theme passed to create for the name and sex dialogs.
     */
    public final int dialogTheme;
    public final UserAccount localInfoUtil;
    /**
     * Loading dialog created in onViewCreated; UserInfoUpdateTask shows it in onStart and
     * dismisses it in onEnd.
     */
    public com.qmuiteam.qmui.widget.dialog.QMUITipDialog tipLoading;
    public final UserInfoFragment topFragment;
    public final AccountServiceImpl userInfoRepo;
    /**
     * Row items created by initView; their detail text holds the values shown on screen and later
     * sent on update.
     */
    public com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView viewBirthday;
    public com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView viewId;
    public com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView viewName;
    public com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView viewSex;

    public UserInfoFragment() {
        this.localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        this.userInfoRepo = MyApp.getInstance().getDataManager().getAccountUtil();
        this.topFragment = this;
        this.dialogTheme = R.style.QMUI_Dialog;
    }

    public final String getStringById(int id) {
        return this.mActivity.getString(id);
    }

    public final void initView() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new UserInfoBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle("用户信息");
        QMUIGroupListView groupListView = getView().findViewById(AppIds.qglv_userInfoBox);
        // The hint string becomes the row title and the second string the row's initial detail
        // text, until loading replaces it.
        this.viewName = addUserInfoItem(groupListView, getStringById(R.string.user_info_hint_name), getStringById(R.string.name));
        this.viewId = addUserInfoItem(groupListView, getStringById(R.string.user_info_hint_id), getStringById(R.string.id));
        this.viewSex = addUserInfoItem(groupListView, getStringById(R.string.user_info_hint_sex), getStringById(R.string.sex));
        this.viewBirthday = addUserInfoItem(groupListView, getStringById(R.string.user_info_hint_birthday), getStringById(R.string.birthday));
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this.mActivity);
        section.addItemView(this.viewName, new UserInfoNameClickListener(this));
        // The id row gets no click listener, so it opens no edit dialog.
        section.addItemView(this.viewId, null);
        section.addItemView(this.viewSex, new UserInfoSexClickListener(this));
        section.addItemView(this.viewBirthday, new UserInfoBirthdayClickListener(this));
        // The section is added to the same group list view looked up above.
        section.addTo((QMUIGroupListView) getView().findViewById(AppIds.qglv_userInfoBox));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the rows once the view exists; onSupportVisible and onClick read the row fields
        // set here.
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When v is null, no id is read and the update branch is skipped.
        Integer id = null;
        if (v != null) {
            id = Integer.valueOf(v.getId());
        }
        if (id != null && id.intValue() == R.id.qabtn_userInfoUpdate) {
            String name = this.viewName.getDetailText().toString();
            // Only the first character of the shown sex text is sent; an empty one sends none.
            char sex = this.viewSex.getDetailText().length() > 0 ? this.viewSex.getDetailText().charAt(0) : ' ';
            // The birthday text is passed as it is; UserInfoUpdateTask splits it into year, month
            // and day.
            updateUserInfo(name, sex, this.viewBirthday.getDetailText().toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_user_info, viewGroup, false);
        // Registers the update button by id; onClick checks for the same id.
        setOnClick(view, R.id.qabtn_userInfoUpdate);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The detail TextViews are handed to the load task, which writes into them directly.
        TextView nameTextView = this.viewName.getDetailTextView();
        TextView idTextView = this.viewId.getDetailTextView();
        TextView sexTextView = this.viewSex.getDetailTextView();
        TextView birthdayTextView = this.viewBirthday.getDetailTextView();
        loadUserInfo(nameTextView, idTextView, sexTextView, birthdayTextView);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.tipLoading = TipDialogUtil.INSTANCE.createLoadingDialog(this.mActivity);
    }

    /**
     * Static accessors through which the listeners and tasks reach this fragment's state.
     */
    public static final AccountServiceImpl getUserInfoRepo(UserInfoFragment userInfoFragment) {
        return userInfoFragment.userInfoRepo;
    }

    public static final UserAccount getLocalInfoUtil(UserInfoFragment userInfoFragment) {
        return userInfoFragment.localInfoUtil;
    }

    public static final Activity getHostActivity(UserInfoFragment userInfoFragment) {
        return userInfoFragment.mActivity;
    }

    public static final com.qmuiteam.qmui.widget.dialog.QMUITipDialog getTipLoading(UserInfoFragment userInfoFragment) {
        return userInfoFragment.tipLoading;
    }

    public static final String getStringFrom(UserInfoFragment userInfoFragment, int id) {
        return userInfoFragment.getStringById(id);
    }

    public static final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView getViewBirthday(UserInfoFragment userInfoFragment) {
        return userInfoFragment.viewBirthday;
    }

    public static final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView getViewName(UserInfoFragment userInfoFragment) {
        return userInfoFragment.viewName;
    }

    public static final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView getViewSex(UserInfoFragment userInfoFragment) {
        return userInfoFragment.viewSex;
    }

    public static final void showBirthdayDialog(UserInfoFragment userInfoFragment, com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView groupItem) {
        userInfoFragment.showBirthdayDialog(groupItem);
    }

    public static final void showNameDialog(UserInfoFragment userInfoFragment, com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView groupItem) {
        userInfoFragment.showNameDialog(groupItem);
    }

    public static final void showSexDialog(UserInfoFragment userInfoFragment, com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView groupItem) {
        userInfoFragment.showSexDialog(groupItem);
    }

    /**
     * Creates a row with the given title and initial detail text; the caller adds it to a section.
     */
    public final com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView addUserInfoItem(QMUIGroupListView listView, String title, String detail) {
        com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView item = listView.createItemView(title);
        item.setDetailText(detail);
        return item;
    }

    public final void loadUserInfo(TextView nameView, TextView idView, TextView sexView, TextView birthdayView) {
        // When getStatus is false, only the error toast is shown and no task runs.
        if (this.localInfoUtil.getStatus()) {
            // null with mask 2: the second argument keeps its default value
            TaskDispatcher.run(new UserInfoLoadTask(this, nameView, idView, sexView, birthdayView), null, 2, null);
        } else {
            ToastUtil.INSTANCE.showResToast(R.string.user_info_error_no_login);
        }
    }

    public final void showBirthdayDialog(com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem) {
        Calendar instance = Calendar.getInstance();
        // MONTH is 0-based, as the picker expects, so the picker opens on today.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new BirthdayDateSetListener(detailItem), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        // The tag names the picker within the fragment manager.
        datePicker.show(getFragmentManager(), "UserInfoDate");
    }

    public final void showNameDialog(com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder(this.mActivity);
        builder.setTitle(R.string.user_info_hint_name);
        // A plain one-line text field.
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction(R.string.btn_cancel, DismissClickListener.INSTANCE);
        // The confirm listener gets the builder so that it can read the text field when clicked.
        builder.addAction(R.string.btn_determine, new NameInputConfirmListener(builder, detailItem));
        builder.create(this.dialogTheme).show();
    }

    public final void showSexDialog(com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView detailItem) {
        // The same array goes to the listener, so a clicked index maps back to its text.
        String[] options = new String[]{getStringById(R.string.sex_male), getStringById(R.string.sex_female)};
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder listBuilder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder(this.mActivity);
        listBuilder.addItems(options, new SexChoiceListener(detailItem, options));
        listBuilder.create(this.dialogTheme).show();
    }

    public final void updateUserInfo(String name, char sex, String birthday) {
        // The task takes birthday before name, unlike this method's parameters.
        TaskDispatcher.run(new UserInfoUpdateTask(this, birthday, name, sex), null, 2, null);
    }
}
