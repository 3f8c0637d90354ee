// Stand-in for the Bmob SDK (cn.bmob.v3.listener.CloudCodeListener): receives a cloud function's
// reply, or the exception when the call failed.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {

    public abstract void done(Object result, BmobException e);
}
