/*
 * Loads the logged-in user's account balance in a background task and shows it in a TextView owned
 * by MineFragment. The hooks share balanceText and result: onStart clears result and shows the
 * current text, onProcess copies a non-empty balance from the quotation API's user info, and onEnd
 * either displays it or shows a failure toast.
 */
package app.news.ui;

import android.app.Activity;
import android.widget.TextView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1AnalogDiskInfoBean;

import app.task.BackgroundTask;
import app.util.ToastUtil;

public final class BalanceLoadTask extends BackgroundTask {

    public final MineFragment mineFragment;

    public final TextView balanceView;

    public String balanceText = "加载中...";

    public boolean result;

    public BalanceLoadTask(MineFragment mineFragment, TextView balanceView) {
        this.mineFragment = mineFragment;
        this.balanceView = balanceView;
    }

    @Override public void onProcess() {
        User1AnalogDiskInfoBean analogDiskInfoBean = MineFragment.getAnalogDiskUtil(mineFragment).getUserInfo();
        if (analogDiskInfoBean != null) {
            User1AnalogDiskInfoBean.DataBean data = analogDiskInfoBean.getData();
            if (data != null) {
                String balance = data.getBalance();
                // A null bean, null data or empty balance string leaves result false, which onEnd
                // reports as a failure.
                if (balance != null && balance.length() > 0) {
                    balanceText = balance;
                    result = true;
                }
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        result = false;
        balanceView.setText(balanceText);
    }

    @Override public void onEnd() {
        super.onEnd();
        Activity activity = MineFragment.getHostActivity(mineFragment);
        // Nothing is shown, not even the toast, when the fragment has no host activity.
        if (activity != null) {
            if (result) {
                balanceView.setText(balanceText);
            } else {
                ToastUtil.INSTANCE.showToast("无法加载余额，请检查网络或尝试重新登录！");
            }
        }
    }
}
