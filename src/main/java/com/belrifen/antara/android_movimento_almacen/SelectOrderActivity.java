/*
 * Resumes work on an existing order. The typed order number, with company and user from the
 * session, is sent to the web service, which returns a movement id. The parent then fetches that
 * movement and opens the screen for its state, just as for a newly generated order.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenPedidoDTO;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

public class SelectOrderActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    @Override
    protected void initialize() { }

    public void actionRetomar(View view) {
        final EditText editTextNroPedido = (EditText) findViewById(R.id.editTextNroPedido);

        final MovimentoAlmacenPedidoDTO dto = new MovimentoAlmacenPedidoDTO();
        // An empty or non-numeric order number is not sent; the user is asked for one instead.
        try {
            // Spaces are not trimmed, so " 12" is rejected like text, while "012" gives 12.
            dto.setNrPedido(new Integer(editTextNroPedido.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.INFORME_TODOS_OS_VALORES_PARA_CONTINUAR, Toast.LENGTH_LONG).show();
            return;
        }
        // Unlike order generation, the session's company and user are sent without being checked
        // first.
        dto.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        dto.setUsuarioStamp(UsuarioSession.getInstance().getUserName());

        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .retomarPedido(dto)).onResponse(new LazyCall.Consumer<RequestResult<Integer>>() {
            @Override
            public void accept(RequestResult<Integer> r) {
                Integer idMovimento = r.getResult();
                // Routing by the movement's current state means a resumed order reopens at
                // whichever step it had reached.
                selectMovimentoAlmacen(idMovimento);
            }
        }).execute();
    }

    @Override
    public int getLayout() { return R.layout.activity_select_order; }

}
