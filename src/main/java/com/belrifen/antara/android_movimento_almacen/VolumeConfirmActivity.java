/*
 * Shows one scanned volume for confirmation and sends the entered quantities to the
 * warehouse-movement service. initialize fills the screen from the scan result passed in the
 * launching intent. actionConfirm reads the same extras again, builds a volume DTO from them, the
 * session and the two quantity fields, and posts it. Both actionConfirm and actionCancel end by
 * passing the movement id from the intent to selectMovimentoAlmacen; the confirm path does so only
 * once the request's response arrives.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmaceVolumeScanResultView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeDTO;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

public class VolumeConfirmActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    /**
     * Intent extra key under which the caller puts the serializable scan result;
     * VolumeScanActivity uses it when it starts this screen.
     */
    public static String VOLUME_SCAN_VIEW = "VOLUME_SCAN_VIEW";

    @Override
    public int getLayout() {
        return R.layout.activity_volume_confirm;
    }

    @Override
    protected void initialize() {
        TextView tvVolumeFormatted = (TextView) findViewById(R.id.tvVolumeFormatted);
        TextView tvProdutoFormatted = (TextView) findViewById(R.id.tvProdutoFormatted);
        TextView tfQtPrincipal = (TextView) findViewById(R.id.tfQtPrincipal);
        TextView tfQtGerencial = (TextView) findViewById(R.id.tfQtGerencial);
        TextView tvCdUnidadeMedida = (TextView) findViewById(R.id.tvCdUnidadeMedida);
        TextView tvCdUnidadeMedidaGer = (TextView) findViewById(R.id.tvCdUnidadeMedidaGer);

        MovimentoAlmaceVolumeScanResultView result = (MovimentoAlmaceVolumeScanResultView) getIntent().getSerializableExtra(VOLUME_SCAN_VIEW);
        tvProdutoFormatted.setText(result.getProdutoFormatted());
        // Shows the volume number and year value as "number/year", so volume 15 with year value 7
        // gives "15/7".
        tvVolumeFormatted.setText(result.getNrVolume().toString() + "/" + result.getNrAno());
        // A missing quantity leaves the field empty rather than showing "null"; confirming then
        // asks for it.
        tfQtPrincipal.setText(result.getQtde() != null ? result.getQtde().toString() : "");
        tfQtGerencial.setText(result.getQtdeGerencial() != null ? result.getQtdeGerencial().toString() : "");
        // Unit codes fall back to "?" when the scan result has none, so the unit label is never
        // blank.
        tvCdUnidadeMedida.setText(result.getCdUnidadeMedida() != null ? result.getCdUnidadeMedida() : "?");
        tvCdUnidadeMedidaGer.setText(result.getCdUnidadeMedidaGer() != null ? result.getCdUnidadeMedidaGer() : "?");
    }

    public void actionConfirm(View view) {
        MovimentoAlmaceVolumeScanResultView volume = (MovimentoAlmaceVolumeScanResultView) getIntent().getSerializableExtra(VOLUME_SCAN_VIEW);
        Integer idMovtoAlmox = (Integer) getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY);

        TextView tfQtPrincipal = (TextView) findViewById(R.id.tfQtPrincipal);
        TextView tfQtGerencial = (TextView) findViewById(R.id.tfQtGerencial);

        MovimentoAlmacenVolumeDTO volumeDTO = new MovimentoAlmacenVolumeDTO();
        volumeDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        volumeDTO.setUsuarioStamp(UsuarioSession.getInstance().getUserName());
        volumeDTO.setIdVolume(volume.getIdVolume());
        volumeDTO.setIdMovimentoAlmacen(idMovtoAlmox);
        // Needs a plain decimal such as "2.5"; empty or non-numeric text asks for the values and
        // sends nothing.
        try {
            // Both quantities must parse: if the first fails, the second is never read, and no
            // request is sent in either case.
            volumeDTO.setQtde(new Double(tfQtPrincipal.getText().toString()));
            volumeDTO.setQtdeGerencial(new Double(tfQtGerencial.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.INFORME_TODOS_OS_VALORES_PARA_CONTINUAR, Toast.LENGTH_LONG).show();
            return;
        }
        // The suggestion id is explicitly cleared, so the request carries no suggestion.
        volumeDTO.setIdSugestaoOperEstoque(null);
        volumeDTO.setPrinterID(UsuarioSession.getInstance().getPrinterId());

        // The request runs through the base activity's request manager. The response callback
        // ignores the returned integer and only navigates back to the movement, passing
        // getBaseContext() as the context.
        getRequestManager()
                .lazyCall(
                        ServiceFactory.get(BaseUrlProvider.get(this)).create(MovimentoAlmacenControllerWebservice.class).volumeSelected(volumeDTO)
                )
                .onResponse(new LazyCall.Consumer<RequestResult<Integer>>() {
                    @Override
                    public void accept(RequestResult<Integer> requestResponse) {
                        selectMovimentoAlmacen(idMovtoAlmox, getBaseContext());
                    }
                }).execute();
    }

    public void actionCancel(View view) {
        // Returns to the movement with the id from the intent without sending anything, using the
        // one-argument overload unlike the confirm path.
        Integer idMovtoAlmox = (Integer) getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY);
        selectMovimentoAlmacen(idMovtoAlmox);

    }

}
