/*
 * Read-only summary of a movement that has reached loading. It shows the code, order number and
 * packing-list number from the view in the intent, and disables each field.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.widget.TextView;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;

public class PackingFinishedActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    @Override
    protected void initialize() {
        refreshFields();
    }

    private void refreshFields() {
        MovimentoAlmacenView movimentoAlmacenView = (MovimentoAlmacenView)getIntent().getSerializableExtra(MOVIMENTO_VIEW_KEY);
        if(movimentoAlmacenView != null) {
            final TextView tvCode = (TextView) findViewById(R.id.tvCode);
            tvCode.setText(""+movimentoAlmacenView.getId());
            tvCode.setEnabled(false);

            final TextView tvPedido = (TextView) findViewById(R.id.tvPedido);
            // Shows "?" when the movement has no order id.
            tvPedido.setText(""+(movimentoAlmacenView.getIdPedido() != null ? movimentoAlmacenView.getNrPedido() : "?"));
            tvPedido.setEnabled(false);

            final TextView tvRomaneio = (TextView) findViewById(R.id.tvRomaneio);
            // The packing-list number is shown through toString, so it must be present in this
            // view.
            tvRomaneio.setText(movimentoAlmacenView.getNrRomaneio().toString());
            tvRomaneio.setEnabled(false);
        }

    }

    @Override
    public int getLayout() { return R.layout.activity_packing_finished; }

}
