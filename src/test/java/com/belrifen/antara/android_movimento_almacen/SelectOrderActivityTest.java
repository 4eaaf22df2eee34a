/*
 * Each test resumes an order that the server holds in a different state and checks which screen
 * opens. An order with no movement goes to scanning, finished volumes go to packing confirmation,
 * and a loaded order goes to its finished packing list. An empty number is refused without opening
 * anything, and an unknown one shows the server's message as a toast.
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Resuming an order, routed by its movement's state, and the finished packing list.
 */
public class SelectOrderActivityTest extends AppTestSupport {

    @Test
    public void orderWithoutMovementOpensTheScanScreenOnANewOne() {
        // Order 7001 has no movement yet, so only the order number is checked on the new scan
        // screen.
        VolumeScanActivity scan = resume("7001", VolumeScanActivity.class);
        assertEquals("Pedido: 7001", text(scan, R.id.tvPedido));
        assertEquals(0, volumesShown(scan).size());
    }

    @Test
    public void orderWithFinishedVolumesOpensThePackingConfirmation() {
        PackingConfirmActivity packing = resume("7002", PackingConfirmActivity.class);
        assertEquals("11", text(packing, R.id.tvCode));
        assertEquals("7002", text(packing, R.id.tvPedido));
    }

    @Test
    public void loadedOrderShowsItsFinishedPackingList() {
        PackingFinishedActivity finished = resume("7003", PackingFinishedActivity.class);
        assertEquals("12", text(finished, R.id.tvCode));
        assertEquals("7003", text(finished, R.id.tvPedido));
        assertEquals("9001", text(finished, R.id.tvRomaneio));
    }

    @Test
    public void emptyOrderNumberAsksForIt() {
        retomar("");
        assertAsksForAllValues();
    }

    @Test
    public void unknownOrderShowsTheServersMessage() {
        retomar("9999");
        // The message text is the body of the server's error reply, shown as a toast.
        await(() -> "Pedido 9999 não encontrado".equals(ShadowToast.getTextOfLatestToast()));
        assertNothingStarted();
    }
}
