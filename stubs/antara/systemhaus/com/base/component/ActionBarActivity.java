package antara.systemhaus.com.base.component;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import antara.systemhaus.com.base.request.retrofit.RequestManager;
import antara.systemhaus.com.base.util.ProgramaUtil;

/**
 * Replaces the maker's base library (not available): the screen base, which shows getLayout()
 * under the program's title, then lets the screen initialize itself.
 */
public abstract class ActionBarActivity extends FragmentActivity {

    private final RequestManager requestManager = new RequestManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        getActionBar().setTitle(ProgramaUtil.TITLE);
        initialize();
    }

    public abstract int getLayout();

    protected abstract void initialize();

    public RequestManager getRequestManager() {
        return requestManager;
    }

    /**
     * Whether a failed request is told in a dialog rather than a toast.
     */
    public boolean popNotification() {
        return false;
    }
}
