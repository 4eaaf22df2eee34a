package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;

/**
 * Replaces the maker's base library (not available): the server's base URL, read from the
 * setting "base_url" of the shared preferences "server"; this machine when unset.
 */
public class BaseUrlProvider {

    public static final String PREFERENCES = "server";
    public static final String BASE_URL = "base_url";

    public static String get(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(BASE_URL, "http://localhost:8080/");
    }
}
