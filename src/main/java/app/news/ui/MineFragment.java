/*
 * Runs the account screen: it shows the user name and, when logged in, the balance, and routes
 * taps on its menu rows. Each time the screen becomes visible it refreshes both. The balance is
 * loaded by a BalanceLoadTask that reads analogDiskUtil and the host activity back through the
 * static accessors. Login status from localInfoUtil decides the displayed name, whether the
 * balance is fetched, and which menu rows respond.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.AboutUsFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ProblemFeedbackFragment;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.remote.api.QuotationApi;
import app.remote.api.UserAccount;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;
import app.util.QqUtil;
import app.util.ToastUtil;

public final class MineFragment extends BaseFragment {

    /**
     * Read at construction, so MainFragment must already have stored its instance.
     */
    public final MainFragment topFragment = MainFragment.Companion.requireInstance();

    public final UserAccount localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();

    public final QuotationApi analogDiskUtil = MyApp.getInstance().getDataManager().getAnalogDiskUtil();

    // Accessors used by the helper classes of this screen
    public static final QuotationApi getAnalogDiskUtil(MineFragment fragment) {
        return fragment.analogDiskUtil;
    }

    public static final Activity getHostActivity(MineFragment fragment) {
        return fragment.mActivity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mina, container, false);
        setOnClick(view,
                R.id.qriv_minaUserImage,
                R.id.tv_minaJumpMessage,
                R.id.tv_minaJumpCollection,
                R.id.tv_minaJumpCustomerService,
                R.id.tv_minaJumpProblemFeedback,
                R.id.tv_minaJumpDetectionUpdate,
                R.id.tv_minaJumpAboutUs,
                R.id.tv_minaJumpClearCache,
                R.id.tv_minaJumpSetting,
                R.id.tv_minaJumpOutLogin);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on every return to this screen, so a login or logout elsewhere is reflected in the name
     * and balance.
     */
    @Override public void onSupportVisible() {
        super.onSupportVisible();
        initView();
        TextView tvSimulationMoney = getView().findViewById(AppIds.tv_minaSimulationMoney);
        showBalance(tvSimulationMoney);
    }

    public final void initView() {
        // A logged-in user sees the stored name; otherwise the default name string resource is
        // shown.
        if (localInfoUtil.getStatus()) {
            TextView tvMinaUserName = getView().findViewById(AppIds.tv_minaUserName);
            tvMinaUserName.setText(localInfoUtil.getName());
        } else {
            ((TextView) getView().findViewById(AppIds.tv_minaUserName)).setText(R.string.mina_user_name);
        }
    }

    public final void showBalance(TextView view) {
        // When logged out no task runs, so the balance view keeps whatever text it already had.
        if (localInfoUtil.getStatus()) {
            TaskDispatcher.run(new BalanceLoadTask(this, view), null, 2, null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Status is read once, before any branch, and the branch order sets the access rule. The
        // avatar, customer service, feedback, update check, about and cache rows work without
        // login, while any later row hits the login toast first when status is false.
        boolean status = localInfoUtil.getStatus();
        TextView tvSimulationMoney;
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id == R.id.qriv_minaUserImage) {
            topFragment.start(new LoginFragment());
        } else if (id != null && id == R.id.tv_minaJumpCustomerService) {
            // Any exception from opening the chat is turned into a toast instead of escaping the
            // click handler.
            try {
                new QqUtil(mActivity).openQqChat("123456789");
            } catch (Exception e) {
                ToastUtil.INSTANCE.showToast("找不到QQ客户端");
            }
        } else if (id != null && id == R.id.tv_minaJumpProblemFeedback) {
            topFragment.start(new ProblemFeedbackFragment());
        } else if (id != null && id == R.id.tv_minaJumpDetectionUpdate) {
            ToastUtil.INSTANCE.showToast("目前已是最新版本");
        } else if (id != null && id == R.id.tv_minaJumpAboutUs) {
            topFragment.start(new AboutUsFragment());
        } else if (id != null && id == R.id.tv_minaJumpClearCache) {
            ToastUtil.INSTANCE.showToast("暂无垃圾清理");
        } else if (!status) {
            ToastUtil.INSTANCE.showToast("亲,请先登录哦!");
        } else if (id != null && id == R.id.tv_minaJumpMessage) {
            ToastUtil.INSTANCE.showToast("暂无系统消息");
        } else if (id != null && id == R.id.tv_minaJumpCollection) {
            topFragment.start(new CollectionFragment());
        } else if (id != null && id == R.id.tv_minaJumpSetting) {
            topFragment.start(new UserInfoFragment());
        } else if (id != null && id == R.id.tv_minaJumpOutLogin) {
            ToastUtil.INSTANCE.showToast("正在注销!");
            // After logout the name and balance are refreshed the same way as on becoming visible,
            // so the screen shows whatever state logout leaves.
            localInfoUtil.logout();
            initView();
            tvSimulationMoney = getView().findViewById(AppIds.tv_minaSimulationMoney);
            showBalance(tvSimulationMoney);
        }
    }
}
