/*
 * Handles the reply to a Bmob cloud-code call made for StartActivity. With no error and code 200,
 * it copies state and the two URLs from the data object into the activity. If at least one URL is
 * non-empty, it posts MSG_WAIT to the activity's handler and returns. Every other outcome finishes
 * the activity: an error, another code, both URLs empty, or JSON that fails to parse.
 */
package app.ui.start;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

public class CloudCodeCallback extends CloudCodeListener {
    public final StartActivity activity;

    public CloudCodeCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object object, BmobException e) {
        if (e == null) {
            String json = object.toString();
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                jsonObject.optString("msg");
                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");

                    activity.state = data.optString("state");
                    activity.webUrl = data.optString("url1");
                    activity.webUrlBackup = data.optString("url2");

                    // Either URL is enough, for example an empty url1 with a non-empty url2 still
                    // continues.
                    if ((activity.webUrl != null && !activity.webUrl.isEmpty())
                    || (activity.webUrlBackup != null && !activity.webUrlBackup.isEmpty()))
                    {
                        activity.handler.sendEmptyMessage(activity.MSG_WAIT);
                        return;
                    }
                }
            } catch (JSONException ex) {
                LogUtil.error("StartActivity \t requestBmob onError");
            }
        }
        activity.finish();
    }
}
