/*
 * Covers the start of the app. MainActivity opens the login, and a cancelled login closes the app.
 * A blank user keeps the login open. A login without a printer disables both menu actions. Back on
 * the menu logs off and starts MainActivity again, which asks for the login once more. Session
 * values are read from the UsuarioSession singleton, which AppTestSupport clears after each test.
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, log in, the operation menu and logging off.
 */
public class MainActivityTest extends AppTestSupport {

    @Test
    public void loginWithPrinterOpensTheMenuWhoseButtonsOpenTheirScreens() {
        OperationModeActivity menu = menu();
        assertEquals("Movimento Almacém", menu.getActionBar().getTitle());
        assertEquals("ana", UsuarioSession.getInstance().getUserName());
        // The company typed as "1" is kept in the session as the Integer 1.
        assertEquals(Integer.valueOf(1), UsuarioSession.getInstance().getCdEmpresaLogada());
        assertTrue(menu.findViewById(R.id.btnResumeSalesOrder).isEnabled());
        assertTrue(menu.findViewById(R.id.btnNewSalesOrder).isEnabled());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.txErroImpressoraNaoInformada).getVisibility());

        // Both clicks use the same menu: started() takes each new screen off the queue in turn, so
        // the second click still finds its own screen.
        click(menu, "Retomar pedido", SelectOrderActivity.class);
        click(menu, "Novo pedido", GenerateOrderActivity.class);
    }

    @Test
    public void cancelledLoginClosesTheApp() {
        LoginActivity login = openLogin();
        login.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // The cancelled result is passed to MainActivity by hand, as AppTestSupport.login does for
        // an accepted one.
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void blankUserStaysOnTheLogin() {
        // A single space is blank once trimmed, so the login refuses it and no session is made.
        LoginActivity login = login(" ", "1", "ZEBRA-01");
        assertFalse(login.isFinishing());
        assertEquals("Informe o usuário e a empresa", ShadowToast.getTextOfLatestToast());
        assertNull(UsuarioSession.getInstance().getUserName());
    }

    @Test
    public void withoutPrinterBothActionsAreDisabled() {
        // An empty printer is still accepted by the login; only the menu reacts to it.
        login("ana", "1", "");
        OperationModeActivity menu = started(OperationModeActivity.class);
        assertFalse(menu.findViewById(R.id.btnResumeSalesOrder).isEnabled());
        assertFalse(menu.findViewById(R.id.btnNewSalesOrder).isEnabled());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txErroImpressoraNaoInformada).getVisibility());
    }

    @Test
    public void backOnTheMenuLogsOffAndAsksForTheLoginAgain() {
        OperationModeActivity menu = menu();
        menu.onBackPressed();
        assertNull(UsuarioSession.getInstance().getUserName());
        MainActivity again = started(MainActivity.class);
        // After logging off, the new MainActivity asks for the login for a result, just as it did
        // at first start.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
