/*
 * Static checks on form input; every one of them throws on null.
 */
package app.util;

import java.util.regex.Pattern;

public class ValidateUtil {

    public static ValidateUtil match = new ValidateUtil();

    public static boolean isNotEmpty(String value) {
        return !value.isEmpty();
    }

    public static boolean isMobileNumber(String value) {
        // Checks a whole-string match, so 13000000000 passes, as does the same number with a
        // leading 0, but 16000000000 fails.
        return !value.isEmpty() &&
            Pattern.compile("0?(13|14|15|17|18|19)[0-9]{9}")
                .matcher(value)
                .matches();
    }

    /**
     * 最少 4 个字符
     */
    public static boolean isLongEnough(String value) {
        return value.length() >= 4;
    }
}
