/*
 * Builds a new-order request from two spinners filled by the web service, a typed or scanned
 * representative code and the logged-in session, then sends it to the server. initialize first
 * gives each spinner an empty list, which a request callback fills later. It also wires the
 * representative field so that an editor action, or a scanner's trailing newline, looks up and
 * shows the representative's name. actionGenerate reads the current selections and parses the
 * code, then checks that every required value is present before posting. The movement id the
 * server returns goes to the parent's selectMovimentoAlmacen, which fetches that movement and
 * opens the screen for its state.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.StringUtils;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenIndiceEconomicoView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenPedidoDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenUnidadeMedidaView;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

import java.util.ArrayList;
import java.util.List;

public class GenerateOrderActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    @Override
    protected void initialize() {
        // Each spinner starts empty and fills when its own request answers, so the screen can be
        // used before either list has arrived.
        initializeSpinners();
        assignListeners();
    }

    /**
     * Bound to the generate button. Both spinners are filled asynchronously, so getSelectedItem()
     * returns null until their lists arrive; the ids then stay null and validateDTO rejects them.
     */
    public void actionGenerate(View view) {
        final Spinner spinnerUnidadeMedida = (Spinner) findViewById(R.id.spinnerUnidadeMedida);
        final Spinner spinnerIndiceEconomico = (Spinner) findViewById(R.id.spinnerIndiceEconomico);

        final MovimentoAlmacenUnidadeMedidaView selectedUnidadeMedida = (MovimentoAlmacenUnidadeMedidaView)spinnerUnidadeMedida.getSelectedItem();
        final MovimentoAlmacenIndiceEconomicoView selectedIndiceEconomico = (MovimentoAlmacenIndiceEconomicoView)spinnerIndiceEconomico.getSelectedItem();

        final String cdRepresentanteStr = ((EditText)findViewById(R.id.editTextRepresentante)).getText().toString();

        MovimentoAlmacenPedidoDTO dto = new MovimentoAlmacenPedidoDTO();
        dto.setIdIndiceEconomico(selectedIndiceEconomico != null ? selectedIndiceEconomico.getIdIndiceEconomico() : null);
        // A blank code, or one that is not a number within Integer's range, leaves cdRepresentante
        // null, which validateDTO rejects.
        if(StringUtils.isNotBlank(cdRepresentanteStr)) {
            try {
                // new Integer accepts leading zeros and a sign: "0042" gives 42 and "-5" gives -5.
                // Both values pass validateDTO, because it rejects only null.
                dto.setCdRepresentante(new Integer(cdRepresentanteStr));
            } catch (NumberFormatException e) {
                dto.setCdRepresentante(null);
            }
        }
        dto.setIdUnidadeMedida(selectedUnidadeMedida != null ? selectedUnidadeMedida.getIdUnidadeMedida() : null);

        // Company and user come from the session singleton, not the form. A session with no
        // company, or a user name that isBlank rejects, fails validation with the same toast as a
        // missing form field.
        dto.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        dto.setUsuarioStamp(UsuarioSession.getInstance().getUserName());

        // Nothing is sent unless all five values are present, and the toast does not say which one
        // is missing.
        if(!validateDTO(dto)) {
            Toast.makeText(getApplicationContext(), R.string.INFORME_TODOS_OS_VALORES_PARA_CONTINUAR, Toast.LENGTH_LONG).show();
            return;
        }

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .pedido(dto)).onResponse(new LazyCall.Consumer<RequestResult<Integer>>() {
            @Override
            public void accept(RequestResult<Integer> r) {
                // The server's result is the id of the created movement. selectMovimentoAlmacen
                // fetches that movement and routes on its state.
                Integer idMovimento = r.getResult();
                selectMovimentoAlmacen(idMovimento);
            }
        }).execute();
    }

    /**
     * Checks the fields in a fixed order and returns false at the first missing one. Only null
     * counts as missing for the three ids and the company code, so zero or negative numbers pass.
     */
    private Boolean validateDTO(final MovimentoAlmacenPedidoDTO dto) {
        if(dto.getIdIndiceEconomico() == null) {
            return false;
        }

        if(dto.getCdRepresentante() == null) {
            return false;
        }

        if(dto.getIdUnidadeMedida() == null) {
            return false;
        }

        if(dto.getCdEmpresa() == null) {
            return false;
        }

        if(StringUtils.isBlank(dto.getUsuarioStamp())) {
            return false;
        }

        return true;
    }

    private void initializeSpinners() {
        initializeIndiceEconomicoSpinner();
        initializeUnidadeMedidaSpinner();
    }

    private void initializeUnidadeMedidaSpinner() {
        // The adapter and the response callback share this list. The callback appends to it, and
        // notifyDataSetChanged makes the spinner redraw with the new items.
        final List<MovimentoAlmacenUnidadeMedidaView> unidades = new ArrayList<>();
        final ArrayAdapter<MovimentoAlmacenUnidadeMedidaView> spinnerArrayAdapter = new ArrayAdapter<MovimentoAlmacenUnidadeMedidaView>(this, R.layout.support_simple_spinner_dropdown_item, unidades);
        final Spinner spinner = (Spinner) this.findViewById(R.id.spinnerUnidadeMedida);
        // The same row layout is used for both the closed spinner and its open dropdown.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);

        getRequestManager().lazyCall(ServiceFactory
                .get(BaseUrlProvider.get(this))
                .create(MovimentoAlmacenControllerWebservice.class)
                .getUnidadesMedidas()).onResponse(new LazyCall.Consumer<RequestResult<List<MovimentoAlmacenUnidadeMedidaView>>>() {
            @Override
            public void accept(RequestResult<List<MovimentoAlmacenUnidadeMedidaView>> result) {
                // Items keep the order the server returns them in. Each row shows the item's
                // toString(), because that is what ArrayAdapter displays.
                unidades.addAll(result.getResult());
                spinnerArrayAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * Works the same way as the unit spinner, but for economic indices and their own web-service
     * call.
     */
    private void initializeIndiceEconomicoSpinner() {
        final List<MovimentoAlmacenIndiceEconomicoView> indices = new ArrayList<>();
        final ArrayAdapter<MovimentoAlmacenIndiceEconomicoView> spinnerArrayAdapter = new ArrayAdapter<MovimentoAlmacenIndiceEconomicoView>(this, R.layout.support_simple_spinner_dropdown_item, indices);
        final Spinner spinner = (Spinner) this.findViewById(R.id.spinnerIndiceEconomico);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .getIndicesEconomicos()).onResponse(new LazyCall.Consumer<RequestResult<List<MovimentoAlmacenIndiceEconomicoView>>>() {
            @Override
            public void accept(RequestResult<List<MovimentoAlmacenIndiceEconomicoView>> result) {
                indices.addAll(result.getResult());
                spinnerArrayAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    private void assignListeners() {
        final EditText tfCdRepresentante = (EditText)findViewById(R.id.editTextRepresentante);
        final TextView tvNmRepresentante = (TextView)findViewById(R.id.tvNmRepresentante);

        // An editor action (such as the keyboard's done key) on a non-empty field runs the name
        // lookup, then selects all the text so the next scan or typed code replaces it. Returning
        // false leaves the action to its default handling.
        tfCdRepresentante.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if(tfCdRepresentante.length() != 0) {
                    actionScanRepresentante();
                    tfCdRepresentante.setSelection(0, tfCdRepresentante.length());
                }
                return false;
            }
        });

        tfCdRepresentante.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A field holding only a newline is emptied. That setText re-enters this watcher
                // with empty text, which reaches the else branch and clears the shown name.
                if (editable.length() == 1 && '\n' == editable.charAt(editable.length() - 1)) {
                    //deal with garbage characters
                    tfCdRepresentante.setText("");
                }
                if (editable.length() != 0) {
                    if (editable.charAt(editable.length() - 1) == '\n') {
                        // trim removes leading and trailing whitespace, including the final
                        // newline, and replaceAll drops any inner newlines: "123\n" becomes "123".
                        // Setting the cleaned text re-enters the watcher, but the text no longer
                        // ends in a newline, so nothing repeats.
                        String barcode = editable.toString().trim().replaceAll("\n", "");
                        if (barcode.length() > 0) {
                            tfCdRepresentante.setText(barcode);
                            actionScanRepresentante();
                            tfCdRepresentante.setSelection(0, tfCdRepresentante.length());
                        }
                    }
                } else {
                    // An emptied code also clears the shown name, so no stale name remains next to
                    // a blank field.
                    tvNmRepresentante.setText("");
                }
            }
        });
    }

    /**
     * Looks up the representative's name and shows it in tvNmRepresentante. A code that is not a
     * number within Integer's range is not looked up.
     */
    private void actionScanRepresentante() {
        // Reads the field at call time, which is why the scanner path sets the cleaned text before
        // calling this.
        final String cdRepresentanteStr = ((EditText) findViewById(R.id.editTextRepresentante)).getText().toString();
        final Integer cdRepresentante;
        try {
            // An empty field also throws here, so a blank code returns without any request.
            cdRepresentante = new Integer(cdRepresentanteStr);
        } catch (NumberFormatException e) {
            return;
        }

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .getNmRepresentante(cdRepresentante)).onResponse(new LazyCall.Consumer<RequestResult<String>>() {
            @Override
            public void accept(RequestResult<String> result) {
                ((TextView) findViewById(R.id.tvNmRepresentante)).setText(result.getResult());
            }
        }).execute();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_generate_order;
    }

}
