/*
 * Turns an OkHttp response into a bean of the requested class with Gson. It gives null instead of
 * throwing when the response is null, its JSON code is 400, or reading or parsing fails. Failures
 * also show a toast naming the class, so ToastUtil needs its context set first.
 */
package app.util;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class BeanUtil {

	public static final BeanUtil INSTANCE = new BeanUtil();
	public static final Gson gson = new Gson();

	private BeanUtil() {}

	@Nullable
	public static <T> T getBean(@Nullable Response response, @NotNull Class<T> beanClass) {

		if (response == null) return null;
		try {
			// Peeked, so that the callback that hands the response on can still read the body.
			ResponseBody body = response.peekBody(Long.MAX_VALUE);
			String json = null;
			if (body != null) {
				json = body.string();
			}
			// A body such as {"code":400} yields null, while a body with no integer code makes
			// isResultCode throw into the catch below.
			return (json != null && !INSTANCE.isResultCode(json, 400)) ? gson.fromJson(json, beanClass) : null;
		} catch (Exception e) {
			String name = beanClass.getName();
			ToastUtil.INSTANCE.showToast("BeanUtil.getBean() 解析异常： " + name);
			return null;
		}
	}

	public final boolean isResultCode(@NotNull String json, int code) throws JSONException {

		JSONObject object = new JSONObject(json);
		return object.getInt("code") == code;
	}
}
