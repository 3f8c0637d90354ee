/*
 * Formats epoch-millisecond timestamps as text with SimpleDateFormat, using fixed patterns for a
 * day and a 24-hour clock time.
 */
package date.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long date, String format) {
        // A new formatter is built on every call, in the default locale and time zone, so output
        // follows the device settings.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDay(long date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatTime(long date) {
        return formatDate(date, "HH:mm");
    }
}
