/*
 * Tries a login in the background with the phone and password stored on the StartActivity. onStart
 * resets result, onProcess sets it to true when the login call returns non-null, and onEnd logs
 * the outcome.
 */
package app.ui.start;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity;

import app.task.BackgroundTask;
import app.util.LogUtil;

public class AutoLoginTask extends BackgroundTask {
    public final StartActivity activity;
    public boolean result = false;

    public AutoLoginTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;
    }

    @Override
    public void onProcess() {
        // A null reply from login is the only failure signal checked here; result then stays
        // false.
        if (activity.loginApi.login(activity.localInfoUtil.getPhone(), activity.localInfoUtil.getPassword()) != null) {
            result = true;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        LogUtil.error("Start Activity \t 自动登录: " + result);
    }
}
