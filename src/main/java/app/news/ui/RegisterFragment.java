/*
 * 注册账户 screen, which serves both sign-up and password reset; forgetPassword selects the mode. It
 * is created through Companion.newInstance, which stores the mode in the arguments, and
 * onCreateView reads it back. The send-code button runs SendVerificationCodeTask, which on success
 * starts a 60-second VerifyCodeCountDownTimer on that button. The submit button runs
 * RegisterRequestTask, which shows the result dialog and, on success, replaces this screen with
 * LoginFragment through RegisterJumpTask. All tasks reach back into the public dialogs, userApi
 * and forgetPassword, so onViewCreated must have created the dialogs before any click.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.config.AppIds;
import app.task.TaskDispatcher;
import app.trade.repo.AccountServiceImpl;
import app.ui.base.BaseFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.util.ValidateUtil;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

/**
 * 注册账户模块
 */
public final class RegisterFragment extends BaseFragment {
    /**
     * Factory holder; newInstance is the way the login screen creates this fragment with a mode.
     */
    public static final RegisterCompanion Companion = new RegisterCompanion();

    public final RegisterFragment topFragment = this;

    public final AccountServiceImpl userApi;
    public QMUITipDialog dialogLoading;
    public QMUITipDialog dialogSuccess;
    public QMUITipDialog dialogFail;
    /**
     * Initialised from the arguments in onCreateView and set to true later by the forgot-password
     * link. It is read by both request tasks.
     */
    public boolean forgetPassword;

    public RegisterFragment() {
        super();
        this.userApi = MyApp.getInstance().getDataManager().getAccountUtil();
    }

    // mActivity is not visible to the tasks of this package
    public static final Activity getHostActivity(RegisterFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * 60000 ms total with a 1000 ms step gives about 60 ticks, each updating the button label.
     */
    public final void startCountDown(TextView view) {
        new VerifyCodeCountDownTimer(this, view, 60000L, 1000L).start();
    }

    public final void initView() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new RegisterBackClickListener(this));
        String registerTitle;
        // In reset mode the forgot-password link is hidden. INVISIBLE rather than GONE keeps the
        // layout's spacing unchanged.
        if (this.forgetPassword) {
            TextView textView = getView().findViewById(AppIds.tv_registerJumpForgetPassword);
            textView.setVisibility(View.INVISIBLE);
            registerTitle = getString(R.string.user_title_forget_password);
        } else {
            registerTitle = getString(R.string.user_title_register);
        }
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(registerTitle);
        // The same title is written both to the top bar and to the in-page heading.
        TextView registerTitleView = getView().findViewById(AppIds.tv_registerTitle);
        registerTitleView.setText(registerTitle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Integer id = v != null ? v.getId() : null;
        // A null view yields a null id, and then no branch matches.
        if (id == null || id != R.id.qabtn_registerSendVerificationCode) {
            if (id == null || id != R.id.btn_registerStart) {
                if (id == null || id != R.id.tv_registerJumpLogin) {
                    if (id != null && id == R.id.tv_registerJumpForgetPassword) {
                        // Switches mode in place: the flag changes and initView re-labels the
                        // screen. The fragment arguments keep their old value.
                        this.forgetPassword = true;
                        initView();
                    }
                } else {
                    // Replaces this screen with a fresh login screen rather than pushing on top of
                    // it.
                    topFragment.startWithPop(new LoginFragment());
                }
            } else {
                String phone = ((EditText) getView().findViewById(AppIds.et_registerPhone)).getText().toString();
                String password = ((EditText) getView().findViewById(AppIds.et_registerPassword)).getText().toString();
                String verificationCode = ((EditText) getView().findViewById(AppIds.et_registerVerificationCode)).getText().toString();
                // Needs a valid mobile number, a non-empty password and a code that passes
                // isLongEnough; otherwise only a toast appears.
                if (ValidateUtil.isMobileNumber(phone) && ValidateUtil.isNotEmpty(password) && ValidateUtil.isLongEnough(verificationCode)) {
                    // Passes the current mode, so a switch made through the forgot-password link
                    // applies to this submission.
                    register(forgetPassword, phone, password, verificationCode);
                } else {
                    ToastUtil.INSTANCE.showToast("亲,请检查输入信息,输入格式有误");
                }
            }
        } else {
            String phone = ((EditText) getView().findViewById(AppIds.et_registerPhone)).getText().toString();
            if (ValidateUtil.isMobileNumber(phone)) {
                // The send button itself becomes codeView, so the task can disable it and the
                // countdown can relabel it.
                sendVerificationCode(phone, (QMUIAlphaButton) getView().findViewById(AppIds.qabtn_registerSendVerificationCode));
            } else {
                ToastUtil.INSTANCE.showToast("亲,手机号码格式不对,请检查");
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_user_register, container, false);
        Bundle bundle = getArguments();
        // Without arguments, as when built with new RegisterFragment() from the login link, the
        // mode falls back to sign-up. The key must match the one written in newInstance.
        forgetPassword = bundle != null ? bundle.getBoolean("ForgetPassword") : false;
        setOnClick(view, R.id.qabtn_registerSendVerificationCode, R.id.btn_registerStart, R.id.tv_registerJumpLogin, R.id.tv_registerJumpForgetPassword);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialogs are created before initView and before any click can start a task that uses
        // them.
        this.dialogLoading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        this.dialogSuccess = TipDialogUtil.INSTANCE.createSuccessDialog(mActivity);
        this.dialogFail = TipDialogUtil.INSTANCE.createFailDialog(mActivity);
        initView();
    }

    public final void sendVerificationCode(String phone, TextView codeView) {
        // The result is reported through SendVerificationCodeTask's onEnd rather than to this
        // method.
        TaskDispatcher.run(new SendVerificationCodeTask(this, codeView, phone), null, 2, null);
    }

    public final void register(boolean forgetPassword, String phone, String password, String verificationCode) {
        // The mode is passed explicitly and captured when the task is created.
        TaskDispatcher.run(new RegisterRequestTask(this, forgetPassword, phone, password, verificationCode), null, 2, null);
    }

    public static final class RegisterCompanion {
        public RegisterCompanion() {
        }

        /**
         * Stores the mode in a Bundle under "ForgetPassword"; onCreateView reads it back from
         * getArguments().
         */
        public final RegisterFragment newInstance(boolean forgetPassword) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ForgetPassword", forgetPassword);
            RegisterFragment registerFragment = new RegisterFragment();
            registerFragment.setArguments(bundle);
            return registerFragment;
        }
    }
}
