package app.util;

import e.f.b.q;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class BeanUtil {

	public static final BeanUtil INSTANCE = new BeanUtil();
	public static final q gson = new q();

	private BeanUtil() {}

	@Nullable
	public static <T> T getBean(@Nullable Response response, @NotNull Class<T> beanClass) {

		if (response == null) return null;
		try {
			ResponseBody body = response.body();
			String json = null;
			if (body != null) {
				json = body.string();
			}
			return (json != null && !INSTANCE.isResultCode(json, 400)) ? gson.a(json, beanClass) : null;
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
