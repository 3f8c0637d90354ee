/*
 * Keeps the logged-in account in the UserLocalInfo preferences file and mirrors the login flag in
 * the status field. The string getters read that field, not the file, so after construction they
 * return null until getStatus has loaded a stored true, which means getStatus should be called
 * first.
 */
package app.util.api;

import android.content.Context;

import app.remote.api.UserAccount;
import app.util.SpUtil;

public final class UserInfoStore implements UserAccount {

    public final SpUtil prefs;

    public boolean status;

    public UserInfoStore(Context mContext) {
        prefs = new SpUtil(mContext, "UserLocalInfo");
    }

    /** 已登录时清除保存的登录状态并返回 true，否则返回 false */
    @Override
    public boolean logout() {
        // Only the flag is reset, so the token, id, name, phone and password stay in the file,
        // hidden because each string getter checks status.
        if (status) {
            prefs.put("UserStatue", false);
            prefs.commit();
            status = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean getStatus() {
        if (status) {
            return true;
        }
        // Only a false status triggers a read, so once it is true the file is not consulted again
        // until logout.
        status = prefs.get("UserStatue", false);
        return status;
    }

    @Override
    public boolean saveAccount(String token, String id, String name, String phone, String password) {
        status = true;
        prefs.put("UserStatue", status);
        prefs.put("UserToken", token);
        prefs.put("UserId", id);
        prefs.put("UserName", name);
        prefs.put("UserPhone", phone);
        prefs.put("UserPassword", password);
        // One commit persists all six values together.
        prefs.commit();

        return status;
    }

    @Override
    public String getId() {
        return status ? prefs.get("UserId", "") : null;
    }

    @Override
    public String getName() {
        return status ? prefs.get("UserName", "") : null;
    }

    @Override
    public String getPassword() {
        return status ? prefs.get("UserPassword", "") : null;
    }

    @Override
    public String getPhone() {
        return status ? prefs.get("UserPhone", "") : null;
    }

    @Override
    public String getToken() {
        return status ? prefs.get("UserToken", "") : null;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
