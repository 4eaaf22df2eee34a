/*
 * Builds a three-field form in code; Entrar stores the trimmed user, company number and printer in
 * the shared UsuarioSession and finishes with RESULT_OK, while a blank user or company only shows
 * a toast.
 */
package antara.systemhaus.com.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.StringUtils;
import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Replaces the maker's base library (not available). A plain stand-in for its sign-in service,
 * which is not rebuilt: the typed user is accepted as it is, with its company and label printer.
 * Back returns RESULT_CANCELED.
 */
public class LoginActivity extends Activity {

    private EditText user;
    private EditText company;
    private EditText printer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ProgramaUtil.TITLE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        user = field(layout, "Usuário", InputType.TYPE_CLASS_TEXT);
        company = field(layout, "Empresa", InputType.TYPE_CLASS_NUMBER);
        printer = field(layout, "Impressora", InputType.TYPE_CLASS_TEXT);
        Button enter = new Button(this);
        enter.setText("Entrar");
        enter.setOnClickListener(view -> login());
        layout.addView(enter);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        layout.addView(field);
        return field;
    }

    private void login() {
        String userName = user.getText().toString().trim();
        String cdEmpresa = company.getText().toString().trim();
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(cdEmpresa)) {
            Toast.makeText(this, "Informe o usuário e a empresa", Toast.LENGTH_LONG).show();
            return;
        }
        UsuarioSession.getInstance().logIn(userName, Integer.valueOf(cdEmpresa), printer.getText().toString().trim());
        setResult(RESULT_OK);
        finish();
    }
}
