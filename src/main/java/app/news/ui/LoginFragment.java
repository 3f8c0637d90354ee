/*
 * 用户登陆 screen: reads a phone number and password and runs the login through background tasks. A
 * tap on the login button is validated, then login hands a LoginRequestTask to TaskDispatcher.
 * That task shows the loading dialog, calls userApi.login, shows the success or fail dialog, and
 * chains LoginDelayTask to close it and pop the screen on success. Both tasks reach back into this
 * fragment's public fields, so dialogLoading, dialogSuccess and dialogFail must exist, which
 * onViewCreated ensures, before any click can start a login. The forgot-password and register
 * links replace this screen with a RegisterFragment.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.config.AppIds;
import app.task.TaskDispatcher;
import app.trade.repo.AccountServiceImpl;
import app.ui.base.BaseFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

/**
 * 用户登陆模块
 */
public final class LoginFragment extends BaseFragment {

    /**
     * Self reference used as the receiver for startWithPop, so this screen is replaced rather than
     * stacked under the next one.
     */
    public final LoginFragment topFragment = this;

    /**
     * Fetched from the app's data manager at construction time and read by LoginRequestTask when
     * it calls login.
     */
    public final AccountServiceImpl userApi;
    /**
     * The three dialogs are created in onViewCreated and shown or dismissed by LoginRequestTask
     * and LoginDelayTask.
     */
    public QMUITipDialog dialogLoading;
    public QMUITipDialog dialogSuccess;
    public QMUITipDialog dialogFail;

    public LoginFragment() {
        super();
        this.userApi = MyApp.getInstance().getDataManager().getAccountUtil();
    }

    // mActivity is not visible to the tasks of this package
    public static final Activity getHostActivity(LoginFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here because it needs getView() to be non-null, which is only true once
        // onCreateView has returned.
        initView();
    }

    public final void initView() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new LoginBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(getString(R.string.user_title_login));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A null view gives a null id, and then none of the branches below match.
        Integer id = v != null ? v.getId() : null;
        if (id == null || id != R.id.ibtn_logonStart) {
            if (id == null || id != R.id.tv_logonJumpForgetPassword) {
                if (id != null && id == R.id.tv_logonJumpRegister) {
                    // false opens the register screen in normal sign-up mode.
                    topFragment.startWithPop(RegisterFragment.Companion.newInstance(false));
                }
            } else {
                // true opens RegisterFragment in forgot-password mode.
                topFragment.startWithPop(RegisterFragment.Companion.newInstance(true));
            }
        } else {
            String phone = ((EditText) getView().findViewById(AppIds.et_logonPhone)).getText().toString();
            String password = ((EditText) getView().findViewById(AppIds.et_logonPassword)).getText().toString();
            // The phone must pass isMobileNumber and the password must be non-empty; otherwise
            // only a toast appears and no task starts.
            if (ValidateUtil.isMobileNumber(phone) && ValidateUtil.isNotEmpty(password)) {
                login(phone, password);
            } else {
                ToastUtil.INSTANCE.showToast("不能留空");
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_user_login, container, false);
        // Routes taps on these three ids to onClick above.
        setOnClick(view, R.id.ibtn_logonStart, R.id.tv_logonJumpForgetPassword, R.id.tv_logonJumpRegister);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialogs are built against the host activity, so they can only be created once the
        // fragment is attached.
        this.dialogLoading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        this.dialogSuccess = TipDialogUtil.INSTANCE.createSuccessDialog(mActivity);
        this.dialogFail = TipDialogUtil.INSTANCE.createFailDialog(mActivity);
    }

    public final void login(String phone, String password) {
        // The result comes back asynchronously through LoginRequestTask's onEnd rather than to
        // this method.
        TaskDispatcher.run(new LoginRequestTask(this, phone, password), null, 2, null);
    }

}
