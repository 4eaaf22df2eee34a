/*
 * Confirms packing for a movement in the order-volume state. The user picks a packing-list type
 * from a spinner the web service fills, and confirming asks the server to create the packing. The
 * server's returned movement goes through the parent's state routing to the next screen. The
 * labels come from the movement view in this activity's intent, while the id sent with the request
 * comes from the separate id extra.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenFinishDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenState;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenTipoRomaneioView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

import java.util.ArrayList;
import java.util.List;

public class PackingConfirmActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    @Override
    protected void initialize() {
        // The adapter and the response callback share this list; appending to it and notifying the
        // adapter shows the types.
        final List<MovimentoAlmacenTipoRomaneioView> tipos = new ArrayList<>();
        final ArrayAdapter<MovimentoAlmacenTipoRomaneioView> spinnerArrayAdapter = new ArrayAdapter<MovimentoAlmacenTipoRomaneioView>(this, R.layout.support_simple_spinner_dropdown_item, tipos);
        final Spinner spinner = (Spinner) this.findViewById(R.id.spinnerTipoRomaneio);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .getTiposRomaneios()).onResponse(new LazyCall.Consumer<RequestResult<List<MovimentoAlmacenTipoRomaneioView>>>() {
            @Override
            public void accept(RequestResult<List<MovimentoAlmacenTipoRomaneioView>> result) {
                tipos.addAll(result.getResult());
                spinnerArrayAdapter.notifyDataSetChanged();
            }
        }).execute();

        // refreshFields runs as soon as the request is set up, not after it answers. It reads only
        // the intent, so it does not need the list.
        refreshFields();
    }

    private void refreshFields() {
        // The parent stores the view under this key both on the new intent and on its own. Opening
        // this screen without that extra leaves every field as the layout defines it.
        final MovimentoAlmacenView movimentoAlmacenView = (MovimentoAlmacenView)getIntent().getSerializableExtra(MOVIMENTO_VIEW_KEY);
        if(movimentoAlmacenView != null) {
            final TextView tvCode = (TextView)findViewById(R.id.tvCode);
            tvCode.setText(""+movimentoAlmacenView.getId());

            final TextView tvPedido = (TextView)findViewById(R.id.tvPedido);
            // Shows the order number only when an order id is present. For example, a movement
            // with id 17 and no order id shows "17" and "?".
            tvPedido.setText(""+(movimentoAlmacenView.getIdPedido() != null ? movimentoAlmacenView.getNrPedido() : "?"));

            // Confirmation is possible only while the movement is in PEDIDO_VOLUME; any other
            // state disables the button and the spinner.
            if(MovimentoAlmacenState.PEDIDO_VOLUME.equals(movimentoAlmacenView.getState())) {
                findViewById(R.id.btnConfirmRomaneio).setEnabled(true);
                findViewById(R.id.spinnerTipoRomaneio).setEnabled(true);
            } else {
                findViewById(R.id.btnConfirmRomaneio).setEnabled(false);
                findViewById(R.id.spinnerTipoRomaneio).setEnabled(false);
            }
        }

    }

    public void actionConfirm(View view) {
        final Spinner spinnerTiposRomaneio = (Spinner) findViewById(R.id.spinnerTipoRomaneio);
        final MovimentoAlmacenTipoRomaneioView selectedTipo = (MovimentoAlmacenTipoRomaneioView)spinnerTiposRomaneio.getSelectedItem();

        final MovimentoAlmacenFinishDTO dto = new MovimentoAlmacenFinishDTO();
        dto.setIdMovimentoAlmacen((Integer)getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY));
        dto.setUsuarioStamp(UsuarioSession.getInstance().getUserName());
        // If the spinner is still empty, a null type is sent, because no check is made here before
        // the request.
        dto.setIdTipoRomaneio(selectedTipo != null ? selectedTipo.getIdTipoRomaneio() : null);

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .createPacking(dto)).onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmacenView>>() {
            @Override
            public void accept(RequestResult<MovimentoAlmacenView> result) {
                // Routing the updated movement by its new state picks the next screen; for
                // example, a CARREGAMENTO movement opens PackingFinishedActivity.
                selectMovimentoAlmacen(result.getResult());
            }
        }).execute();
    }

    public void actionCancel(View view) {
        // Returns to the menu by starting it.
        startActivity(new Intent(this, OperationModeActivity.class));
    }

    @Override
    public int getLayout() { return R.layout.activity_packing_confirm; }

}
