/*
 * Resumes order 7002 straight into packing confirmation. Confirming opens the finished screen with
 * the movement, the order and the new packing-list number; cancelling goes back to the menu.
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;

/**
 * Creating the packing list of movement 11 (order 7002), whose volumes are finished.
 */
public class PackingConfirmActivityTest extends AppTestSupport {

    @Test
    public void confirmCreatesThePackingListOfTheChosenType() {
        PackingConfirmActivity packing = resume("7002", PackingConfirmActivity.class);
        Spinner tipos = packing.findViewById(R.id.spinnerTipoRomaneio);
        // The packing-list types come from the server. The test never chooses one, so the first,
        // "(EXP) Expedição", is the one confirmed.
        await(() -> tipos.getCount() == 2);
        assertEquals("(EXP) Expedição", tipos.getSelectedItem().toString());
        PackingFinishedActivity finished = click(packing, "Confirmar", PackingFinishedActivity.class);
        assertEquals("11", text(finished, R.id.tvCode));
        assertEquals("7002", text(finished, R.id.tvPedido));
        assertEquals("1001", text(finished, R.id.tvRomaneio));
    }

    @Test
    public void cancelOpensTheMenu() {
        click(resume("7002", PackingConfirmActivity.class), "Cancelar", OperationModeActivity.class);
    }
}
