package antara.systemhaus.com.base.request.retrofit;

import antara.systemhaus.com.base.component.ActionBarActivity;

import retrofit2.Call;

/**
 * Replaces the maker's base library (not available): wraps a screen's calls so that their
 * errors are shown on that screen.
 */
public class RequestManager {

    private final ActionBarActivity activity;

    public RequestManager(ActionBarActivity activity) {
        this.activity = activity;
    }

    public <T> LazyCall<T> lazyCall(Call<T> call) {
        return new LazyCall<>(activity, call);
    }
}
