package antara.systemhaus.com.base.util;

/**
 * Replaces the maker's base library (not available): blank checks, handed on to commons-lang3.
 */
public class StringUtils {

    public static boolean isBlank(CharSequence text) {
        return org.apache.commons.lang3.StringUtils.isBlank(text);
    }

    public static boolean isNotBlank(CharSequence text) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(text);
    }
}
