/*
 * Holds a Retrofit call until execute() enqueues it; a 2xx body goes to the onResponse consumer,
 * while a failure or other reply shows its message per popNotification().
 */
package antara.systemhaus.com.base.request.retrofit;

import android.app.AlertDialog;
import android.widget.Toast;

import antara.systemhaus.com.base.component.ActionBarActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the maker's base library (not available): a call sent on execute(); a successful reply
 * goes to the consumer, an error or a failure is shown to the user instead.
 */
public class LazyCall<T> {

    public interface Consumer<T> {
        void accept(T t);
    }

    private final ActionBarActivity activity;
    private final Call<T> call;
    private Consumer<T> consumer;

    LazyCall(ActionBarActivity activity, Call<T> call) {
        this.activity = activity;
        this.call = call;
    }

    public LazyCall<T> onResponse(Consumer<T> consumer) {
        this.consumer = consumer;
        return this;
    }

    public void execute() {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    consumer.accept(response.body());
                    return;
                }
                try {
                    notifyError(response.errorBody().string());
                } catch (IOException e) {
                    notifyError(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                notifyError(t.getMessage());
            }
        });
    }

    private void notifyError(String message) {
        if (activity.popNotification()) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
