/*
 * Splash screen that counts down, asks a remote service for launch settings, and then opens either
 * MainActivity or StartWebActivity. onCreate drops a duplicate launcher start and checks
 * connectivity. It then reads three manifest meta-data values and posts the first to a fixed
 * service URL before starting the countdown. CountdownHandler runs the label and the wait loop on
 * the main thread. navigateNext picks the destination from state, webUrl and webUrlBackup, which
 * this class reads but never assigns.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.AppIdBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.xmybao.xg.siba.R;

import app.remote.api.LoginApi;
import app.remote.api.UserAccount;
import app.task.TaskDispatcher;
import app.util.LogUtil;
import app.ui.base.BaseActivity;
import app.ui.start.AutoLoginTask;
import app.ui.start.CloudCodeCallback;
import app.ui.start.StartUrlCallback;
import app.ui.start.WirelessSettingsListener;

public class StartActivity extends BaseActivity {

    public TextView tvStartTime;

    /**
     * Skips the countdown when the label is tapped. Setting skipRequested stops a pending MSG_WAIT
     * loop from navigating a second time, and zeroing time makes the next tick the last one.
     */
    public void onViewClicked() {
        time = 0;
        skipRequested = true;
        navigateNext();
    }


    public Activity activity;

    public String shareText;
    public Intent intent;
    /**
     * MSG_TICK updates the label once a second; MSG_WAIT polls until the countdown ends and then
     * navigates.
     */
    public final int MSG_TICK = 1;
    public final int MSG_WAIT = 2;
    /**
     * onCreate reads these manifest keys; the SERVICE value is sent as the app id with the request
     * to SERVICE_URL.
     */
    public final String SERVICE_META_KEY = "SERVICE";
    public final String SERVICE_URL = "http://www.app-service.example/index.php/Admin/interface/get";
    public final String SERVICE2_META_KEY = "SERVICE2";
    public final String SERVICE2_URL = "http://backup-service.example/index.php/Admin/interface/get";
    public final String BMOB_META_KEY = "BMOB";
    public String serviceAddress;
    public String serviceAddress2;
    public String bmobEndpoint;
    /**
     * Both come from the MyApp singleton while the activity object is being constructed, so the
     * application instance must already be set up by then.
     */
    public UserAccount localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
    public LoginApi loginApi = MyApp.getInstance().getDataManager().getAccountUtil();
    public String state;
    public String targetUrl;
    public String webUrl;
    public String webUrlBackup;
    /**
     * Starting at 6, the ticks show 5, 4, 3, 2, 1, 0. Then time reaches -1, the tick loop stops,
     * and a running MSG_WAIT loop navigates.
     */
    public int time = 6;
    public Handler handler = new CountdownHandler();
    public boolean skipRequested = false;

    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // activity is set only in onCreate, so any message that arrives before that is
            // ignored.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_TICK:
                    time--;
                    if (time >= 0) {
                        tvStartTime.setText(String.format("%s秒后跳转", time));
                        handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    }
                    break;
                case MSG_WAIT:
                    // Polls once a second until the tick loop has pushed time below zero, then
                    // navigates; after a skip the loop just ends, because the skip has already
                    // navigated.
                    if (!skipRequested) {
                        if (time >= 0) {
                            handler.sendEmptyMessageDelayed(MSG_WAIT, 1000);
                        } else {
                            navigateNext();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static class NetworkHelper {

        /**
         * Returns true as soon as any network reported by the connectivity service is CONNECTED; a
         * missing service or a null list counts as offline.
         */
        public static boolean isNetworkConnected(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                NetworkInfo[] nets = cm.getAllNetworkInfo();
                if (nets != null) {
                    for (int i = 0; i < nets.length; i++) {
                        if (nets[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        /**
         * Shows the prompt only when offline; WirelessSettingsListener handles the positive
         * button.
         */
        public static void showNetworkDialog(final Activity context) {
            if (!isNetworkConnected(context)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("网络状态提示").setMessage("当前没有可以使用的网络，请设置网络！")
                        .setPositiveButton("确定", new WirelessSettingsListener(context))
                        .create().show();
            }
        }
    }

    public final void postServiceRequest(final String serviceUrl, final String appId) {
        AppIdBean.post(serviceUrl, appId, new StartUrlCallback(this, serviceUrl));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        activity = this;

        // If the launcher starts this activity while it is not the root of its task, it finishes
        // at once instead of running the splash flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }


        // With no connection, nothing is requested and the countdown never starts, so only the
        // dialog appears.
        if (NetworkHelper.isNetworkConnected(activity)) {
            serviceAddress = readMetaData(SERVICE_META_KEY);
            serviceAddress2 = readMetaData(SERVICE2_META_KEY);
            bmobEndpoint = readMetaData(BMOB_META_KEY);
            postServiceRequest(SERVICE_URL, serviceAddress);
            handler.sendEmptyMessage(MSG_TICK);
        } else {
            NetworkHelper.showNetworkDialog(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks and waits so the handler does not act on the finished activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns null for an empty key, a missing package manager, absent meta-data or an absent key;
     * Bundle.getString also gives null when the stored value is not a string.
     */
    public final String readMetaData(String keyName) {
        String data = null;
        if (TextUtils.isEmpty(keyName)) {
            return null;
        }
        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            return null;
        }

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                data = applicationInfo.metaData.getString(keyName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * If the stored status is logged in, an AutoLoginTask is dispatched in the default mode;
     * otherwise the method only writes a log line.
     */
    public final void checkLoginStatus() {
        if (localInfoUtil.getStatus()) {
            LogUtil.info("用户已登录");
            TaskDispatcher.run(new AutoLoginTask(this), TaskDispatcher.getDefaultMode());
        } else {
            LogUtil.info("用户未登录");
        }
    }

    public final void requestBmobEndpoint() {
        // Calls the Bmob cloud function named by the BMOB meta-data value with no parameters, and
        // CloudCodeCallback receives the result.
        new AsyncCustomEndpoints().callEndpoint(bmobEndpoint, null, new CloudCodeCallback(this));
    }

    public final void navigateNext() {
        // A null state or "1" opens the normal app; any other value opens the web view with
        // webUrl, falling back to webUrlBackup. If both are empty, targetUrl keeps its earlier
        // value, and StartWebActivity finishes itself when the url extra is null or empty. The
        // from_web extra makes StartWebActivity hide its title bar and show the floating menu
        // button.
        if (state == null || state.equals("1")) {
            checkLoginStatus();
            openMainActivity();
            finish();
        } else {
            if (webUrl != null && !webUrl.isEmpty()) {
                targetUrl = webUrl;
            } else if (webUrlBackup != null && !webUrlBackup.isEmpty()) {
                targetUrl = webUrlBackup;
            }
            startActivity(new Intent(activity, StartWebActivity.class)
                    .putExtra("url", targetUrl)
                    .putExtra("from_web", "from_web")
                    .putExtra("share", shareText));
            finish();
        }
    }

    public final void openMainActivity() {
        intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
    }

}
