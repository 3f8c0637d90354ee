/*
 * Opens a QQ chat with a given number by firing a VIEW intent for an mqqwpa URI from the held
 * context.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * QQ 工具类
 */
public final class QqUtil {

	public final Context mContext;

	public QqUtil(@NotNull Context mContext) {
		this.mContext = mContext;
	}

	/** 打开与指定 QQ 号的会话 */
	public final void openQqChat(@NotNull String number) {
		// The number is appended as is, without URL encoding.
		String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + number;
		mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
	}

	public static final class Companion {
		private Companion() {
		}
	}

	public static final Companion Companion = new Companion();
}
