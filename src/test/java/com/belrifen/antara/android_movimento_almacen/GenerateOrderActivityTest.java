/*
 * Drives the new-order screen opened from the menu. The tests wait for both spinners to fill from
 * the server, then check how the representative field looks up a name and when "Gerar" is refused
 * or opens the scan screen. The second test stops the server first, so the lists never load.
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Generating an order.
 */
public class GenerateOrderActivityTest extends AppTestSupport {

    @Test
    public void generatesAnOrderFromTheLoadedListsAndTheRepresentative() {
        GenerateOrderActivity generate = click(menu(), "Novo pedido", GenerateOrderActivity.class);
        Spinner indices = generate.findViewById(R.id.spinnerIndiceEconomico);
        Spinner unidades = generate.findViewById(R.id.spinnerUnidadeMedida);
        await(() -> indices.getCount() == 2 && unidades.getCount() == 2);
        unidades.setSelection(1);
        EditText representante = generate.findViewById(R.id.editTextRepresentante);

        // A trailing newline acts as the enter key: the lookup runs, and the field keeps only
        // "102".
        representante.setText("102\n");
        await(() -> "Maria Souza".equals(text(generate, R.id.tvNmRepresentante)));
        assertEquals("102", representante.getText().toString());

        // Clearing the field also clears the shown name, so Gerar has no representative.
        representante.setText("");
        assertEquals("", text(generate, R.id.tvNmRepresentante));
        click(generate, "Gerar");
        assertAsksForAllValues();

        representante.setText("7891000100011\n");
        click(generate, "Gerar");
        assertAsksForAllValues();

        representante.setText("101");
        // The keyboard's Done action triggers the same lookup as the newline.
        representante.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> "João Pereira".equals(text(generate, R.id.tvNmRepresentante)));
        VolumeScanActivity scan = click(generate, "Gerar", VolumeScanActivity.class);
        // A freshly generated order opens scanning with no volumes and "?" as its order number.
        assertEquals("Pedido: ?", text(scan, R.id.tvPedido));
        assertEquals(0, volumesShown(scan).size());
    }

    @Test
    public void generateBeforeTheListsArriveAsksForAllValues() {
        OperationModeActivity menu = menu();
        server.stop(0);
        GenerateOrderActivity generate = click(menu, "Novo pedido", GenerateOrderActivity.class);
        // With the server stopped, both list requests fail and each shows one toast. Waiting for
        // two makes sure both have answered before Gerar is tried.
        await(() -> ShadowToast.shownToastCount() == 2);
        ((EditText) generate.findViewById(R.id.editTextRepresentante)).setText("101");
        click(generate, "Gerar");
        assertAsksForAllValues();
    }
}
