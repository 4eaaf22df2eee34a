/*
 * Base for Robolectric tests that drive the real screens against an HTTP server from
 * MovimentoAlmacenServer, started fresh for each test on a free port; its address goes into the
 * shared preferences that BaseUrlProvider reads. The helpers build on each other: openLogin starts
 * MainActivity and the login it asks for, login fills and sends that form, menu reaches the
 * operation menu, and retomar and resume go on to order selection. No screen is built on its own:
 * started takes the next intent queued on the application and builds that activity. Waiting is
 * done by short sleeps and main-looper idling, so replies posted to the main thread get handled.
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.MovimentoAlmacenServer;

/**
 * Runs the app from MainActivity against a fresh stand-in server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected HttpServer server;
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the port actually bound is read back from
        // getAddress() to build the base URL.
        server = MovimentoAlmacenServer.start(0);
        // commit() writes synchronously, so the URL is stored before the test opens any screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseUrlProvider.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(BaseUrlProvider.BASE_URL, "http://localhost:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // UsuarioSession is one shared instance, so without this a login from one test would carry
        // into the next.
        UsuarioSession.getInstance().logOut();
    }

    /** MainActivity, and the login screen it asks for. */
    protected LoginActivity openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The login intent is also queued among the plain started activities; taking it here keeps
        // a later started() from finding it instead of the screen that follows.
        shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The login screen filled in and sent; the screen that follows is left to the caller. */
    protected LoginActivity login(String user, String company, String printer) {
        LoginActivity login = openLogin();
        // The login form has no view ids, so its fields are reached by position: user, company and
        // printer, then the button at index 3.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(user);
        ((TextView) form.getChildAt(1)).setText(company);
        ((TextView) form.getChildAt(2)).setText(printer);
        form.getChildAt(3).performClick();
        // The login finishes only when it is accepted. Its result is then passed to MainActivity
        // by hand, because the two activities were built separately.
        if (login.isFinishing()) {
            shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        }
        return login;
    }

    /** Logged in with a printer, on the operation menu. */
    protected OperationModeActivity menu() {
        // A non-blank printer is given because the menu disables both actions without one.
        login("ana", "1", "ZEBRA-01");
        return started(OperationModeActivity.class);
    }

    /** Asks from the menu to resume the order with that number. */
    protected void retomar(String nrPedido) {
        SelectOrderActivity select = click(menu(), "Retomar pedido", SelectOrderActivity.class);
        ((TextView) select.findViewById(R.id.editTextNroPedido)).setText(nrPedido);
        // Clicks the exact "Retomar" button; which screen follows depends on the order's movement,
        // so waiting for it is left to the caller.
        click(select, "Retomar");
    }

    /** Resumes the order with that number; returns the screen its movement calls for. */
    protected <T extends Activity> T resume(String nrPedido, Class<T> screen) {
        retomar(nrPedido);
        return started(screen);
    }

    protected <T extends Activity> T click(Activity activity, String text, Class<T> screen) {
        click(activity, text);
        return started(screen);
    }

    protected static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // The search matches any view whose text contains the given text. Only an exact match is
        // clicked, so "Retomar" does not hit "Retomar pedido"; each found view is assumed to be a
        // TextView.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Waits for the next started screen, checks it and shows it. */
    protected static <T extends Activity> T started(Class<T> screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the one-element array holds
        // it from the first non-null poll.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        // setup() takes the activity through create, start and resume, and idling then runs the
        // work those steps posted.
        idle();
        return activity;
    }

    /** Gives the server's replies time to arrive, then checks that no screen was opened. */
    protected static void assertNothingStarted() {
        // Unlike await, there is no condition to wait for here, so it idles for a fixed half
        // second to let late replies arrive before checking that no screen was queued.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen asked for all the values and opened nothing. */
    protected static void assertAsksForAllValues() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.INFORME_TODOS_OS_VALORES_PARA_CONTINUAR), ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
    }

    protected static void await(BooleanSupplier condition) {
        // Up to ten seconds, polling in rounds of about 10 ms each; when time runs out the
        // assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** The rows listed under the header of the scan screen. */
    protected static List<View> rows(VolumeScanActivity scan) {
        ListView list = scan.findViewById(R.id.list_item_view);
        List<View> rows = new ArrayList<>();
        // Header views come first in the adapter, so indexing starts after them. A null
        // convertView makes each call build a fresh row.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    protected static List<String> volumesShown(VolumeScanActivity scan) {
        return rows(scan).stream().map(row -> ((TextView) row.findViewById(R.id.tfVolume)).getText().toString()).collect(Collectors.toList());
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    private static void idle() {
        try {
            // The sleep gives the server's thread time to answer before the main looper runs the
            // tasks queued on it.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
