/*
 * Menu shown after login, offering a new order or resuming an existing one. Both buttons are
 * disabled while the session has no printer id, and an error text shows instead.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.util.StringUtils;
import antara.systemhaus.com.base.util.UsuarioSession;

public class OperationModeActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_mode);

        TextView txErroImpressoraNaoInformada = (TextView) findViewById(R.id.txErroImpressoraNaoInformada);
        Button btnResumeSalesOrder = (Button) findViewById(R.id.btnResumeSalesOrder);
        Button btnNewSalesOrder = (Button) findViewById(R.id.btnNewSalesOrder);

        // INVISIBLE hides the error text but keeps its space in the layout, so the buttons do not
        // shift between the two states.
        if(StringUtils.isBlank(UsuarioSession.getInstance().getPrinterId())) {
            btnNewSalesOrder.setEnabled(false);
            btnResumeSalesOrder.setEnabled(false);
            txErroImpressoraNaoInformada.setVisibility(View.VISIBLE);
        } else {
            btnNewSalesOrder.setEnabled(true);
            btnResumeSalesOrder.setEnabled(true);
            txErroImpressoraNaoInformada.setVisibility(View.INVISIBLE);
        }
    }

    public void actionSelectOrder(View view) {
        startActivity(new Intent(this, SelectOrderActivity.class));
    }

    public void actionGenerateOrder(View view) {
        startActivity(new Intent(this, GenerateOrderActivity.class));
    }

    @Override
    public void onBackPressed() {
        logoff();
    }

    private void logoff() {
        Intent intent = new Intent(this, MainActivity.class);
        // The flags clear the screens above the entry activity, so back cannot return to the menu
        // after logout. The session is logged out before the start, so the entry screen opens
        // login against an empty session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        UsuarioSession.getInstance().logOut();
        startActivity(intent);
    }

    @Override
    public int getLayout() { return R.layout.activity_operation_mode; }

    @Override
    protected void initialize() { }

}
