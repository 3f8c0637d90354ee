package app.util;

import org.jetbrains.annotations.NotNull;

public final class HtmlUtil {

	public static final HtmlUtil INSTANCE = new HtmlUtil();

	private HtmlUtil() {}

	/**
	 * 将所有图片的宽高设为 100%
	 */
	@NotNull
	public final String scaleImages(@NotNull String html) {

		k.b.c.i_2 doc = k.b.a_2.parse(html);

		for (k.b.c.i_2 img : doc.kb("img")) {
			img.B_2("width", "100%");
			img.B_2("height", "100%");
		}

		return doc.toString();
	}
}
