// Stand-in for the Bmob SDK (cn.bmob.v3.Bmob): keeps the application id the cloud calls send.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    static String applicationId;

    public static void initialize(Context context, String applicationId) {
        Bmob.applicationId = applicationId;
    }
}
