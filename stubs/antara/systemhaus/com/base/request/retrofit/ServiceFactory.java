package antara.systemhaus.com.base.request.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replaces the maker's base library (not available): the Retrofit for a server, JSON through Gson,
 * replies delivered on the main thread.
 */
public class ServiceFactory {

    public static Retrofit get(String baseUrl) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
