package antara.systemhaus.com.base.request.retrofit;

/**
 * Replaces the maker's base library (not available): the server's reply, {"result": ...}.
 */
public class RequestResult<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
