/*
 * Uses Jsoup to set width and height to 100% on each img tag of an HTML string.
 */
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

		org.jsoup.nodes.Element doc = org.jsoup.Jsoup.parse(html);

		for (org.jsoup.nodes.Element img : doc.select("img")) {
			img.attr("width", "100%");
			img.attr("height", "100%");
		}

		// Serialises the whole parsed document, so a bare fragment comes back wrapped in html,
		// head and body tags.
		return doc.toString();
	}
}
