/*
 * Sets the program code and title, then opens the login screen for a result. Only RESULT_OK
 * continues to the operation-mode menu; any other result finishes this screen.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.util.ProgramaUtil;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgramaUtil.CDPROGRAMA = "Z192";
        ProgramaUtil.TITLE = getString(R.string.MOVIMENTO_ALMACEM);

        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            Intent intent = new Intent(this, OperationModeActivity.class);
            startActivity(intent);
        } else {
            finish();
        }
    }

}
