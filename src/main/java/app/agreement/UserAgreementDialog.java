/*
 * Shows a two-button agreement dialog unless the Agreed flag in the UserAgreement preferences is
 * already true. Agreeing sets and commits that flag before the dialog closes. Refusing closes the
 * dialog and finishes the given activity, leaving the flag unset, so the dialog shows again on the
 * next call.
 */
package app.agreement;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.util.SpUtil;

/**
 * 用户协议弹框：进入主页时提示一次，同意后记录下来不再提示；不同意则关闭当前页面。
 */
public final class UserAgreementDialog {

    private UserAgreementDialog() {
    }

    public static void showUserAgreement(Activity activity) {
        SpUtil prefs = new SpUtil(activity, "UserAgreement");
        // 已同意过就不再弹出
        if (prefs.get("Agreed", false)) {
            return;
        }
        // Neither the back key nor a touch outside closes the dialog, so one of the two actions
        // must be chosen.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用本应用！使用前请阅读并同意《用户协议》与《隐私政策》：我们仅在提供资讯、社区与模拟交易服务所需的范围内使用您的手机号等账户信息，不会向第三方出售。点击“同意”即表示您已阅读并接受上述内容。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .addAction("同意", (dialog, index) -> {
                    prefs.put("Agreed", true);
                    prefs.commit();
                    dialog.dismiss();
                })
                .show();
    }
}
