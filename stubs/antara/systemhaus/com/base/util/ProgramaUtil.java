package antara.systemhaus.com.base.util;

/**
 * Replaces the maker's base library (not available): the running program's code and title.
 */
public class ProgramaUtil {

    public static String CDPROGRAMA;
    public static String TITLE;
}
