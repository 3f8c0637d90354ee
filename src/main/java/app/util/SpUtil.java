/*
 * Wraps one named SharedPreferences file, reading strings and booleans directly and staging writes
 * through a single editor created in the constructor. The put calls chain, and their values only
 * reach storage when commit is called.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * {@link SharedPreferences} 工具类
 */
public final class SpUtil {

    public final Context mContext;
    public final String fileName;

    public final SharedPreferences prefs;

    // SharedPreferences 的编辑器，该对象可以往文件中写入键值对，等待写入操作
    public final SharedPreferences.Editor editor;

    public SpUtil(Context mContext, String fileName) {
        this.mContext = mContext;
        this.fileName = fileName;
        // 私有操作模式（所创建文件可以被应用程序内所有组件访问）
        prefs = this.mContext.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // 将修改提交给文件进行保存
    public final void commit() {
        // Writes synchronously, and the boolean result of commit is not passed back to callers.
        editor.commit();
    }

    /**
     * 取得字符串数据
     */
    public final String get(String key, String defValue) {
        String value = prefs.getString(key, defValue);
        // getString already returns defValue for a missing key, so null can only come back here
        // when defValue itself is null.
        return value == null ? defValue : value;
    }

    /**
     * 存入字符串数据
     */
    public final SpUtil put(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    /**
     * 取得布尔数据
     */
    public final boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public final SpUtil put(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }
}
