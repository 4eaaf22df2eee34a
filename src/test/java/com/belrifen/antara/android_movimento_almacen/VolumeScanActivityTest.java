/*
 * Resumes order 7004, whose movement is still taking volumes, and drives the scan screen. It
 * checks what is shown on open and two barcode lookups: one that fails in a dialog and one that
 * opens the volume confirmation. It also covers confirming edited quantities, cancelling, removing
 * a row, and finishing after a yes/no dialog that leads to packing confirmation. Each change
 * reopens the scan screen, so every step takes the new screen from started().
 */
package com.belrifen.antara.android_movimento_almacen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Scanning, confirming, removing and finishing on order 7004, whose movement 13 holds volumes 16
 * and 17.
 */
public class VolumeScanActivityTest extends AppTestSupport {

    @Test
    public void showsTheMovementAndOpensTheConfirmationOfAScannedVolume() {
        VolumeScanActivity scan = resume("7004", VolumeScanActivity.class);
        assertEquals("Controle: 13", text(scan, R.id.tvControle));
        assertEquals("Pedido: 7004", text(scan, R.id.tvPedido));
        assertEquals("ana", text(scan, R.id.tfUsuarioStamp));
        // The first pager tab is the list of volumes not yet checked, matched by its string
        // resource.
        assertEquals(scan.getString(R.string.NAO_CONFERIDOS), ((ViewPager) scan.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
        // The list has exactly one header view, which rows() skips.
        assertEquals(1, ((ListView) scan.findViewById(R.id.list_item_view)).getHeaderViewsCount());
        assertEquals(Arrays.asList("16", "17"), volumesShown(scan));

        EditText barcode = scan.findViewById(R.id.tfVolumeScan);
        barcode.setText("0000\n");
        // An unknown barcode is answered with an alert dialog carrying the server's text, and no
        // screen opens.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Volume 0000 não encontrado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNothingStarted();

        barcode.setText("7891000100011\n");
        // A known barcode with a trailing newline opens the confirmation of its volume; this one
        // is volume 15, which later steps add to the list.
        VolumeConfirmActivity confirm = started(VolumeConfirmActivity.class);
        assertEquals("1020 - Fio de algodão 30/1", text(confirm, R.id.tvProdutoFormatted));
        assertEquals("15/2026", text(confirm, R.id.tvVolumeFormatted));

        barcode.setText("7891000100042");
        // Done on the keyboard starts the same lookup as the newline.
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("17/2026", text(started(VolumeConfirmActivity.class), R.id.tvVolumeFormatted));
    }

    @Test
    public void confirmKeepsTheTypedQuantitiesAndCancelPostsNothing() {
        VolumeScanActivity scan = resume("7004", VolumeScanActivity.class);
        ((EditText) scan.findViewById(R.id.tfVolumeScan)).setText("7891000100011\n");
        VolumeConfirmActivity confirm = started(VolumeConfirmActivity.class);
        // Quantities come from the server, shown with one decimal place, along with their units.
        assertEquals("25.5", text(confirm, R.id.tfQtPrincipal));
        assertEquals("3.0", text(confirm, R.id.tfQtGerencial));
        assertEquals("KG", text(confirm, R.id.tvCdUnidadeMedida));
        assertEquals("UN", text(confirm, R.id.tvCdUnidadeMedidaGer));
        ((EditText) confirm.findViewById(R.id.tfQtPrincipal)).setText("");
        click(confirm, "Confirmar");
        assertAsksForAllValues();
        ((EditText) confirm.findViewById(R.id.tfQtPrincipal)).setText("20.5");
        ((EditText) confirm.findViewById(R.id.tfQtGerencial)).setText("2");

        scan = click(confirm, "Confirmar", VolumeScanActivity.class);
        // The confirmed volume 15 is added after 16 and 17, on a scan screen opened anew.
        assertEquals(Arrays.asList("16", "17", "15"), volumesShown(scan));
        View added = rows(scan).get(2);
        assertEquals("20.5", ((TextView) added.findViewById(R.id.tfQtPrincipal)).getText().toString());
        assertEquals("2.0", ((TextView) added.findViewById(R.id.tfQtGerencial)).getText().toString());

        ((EditText) scan.findViewById(R.id.tfVolumeScan)).setText("7891000100042\n");
        // Cancel goes back to scanning without sending anything, so the list stays as it was.
        scan = click(started(VolumeConfirmActivity.class), "Cancelar", VolumeScanActivity.class);
        assertEquals(Arrays.asList("16", "17", "15"), volumesShown(scan));
    }

    @Test
    public void removeDropsThatVolume() {
        VolumeScanActivity scan = resume("7004", VolumeScanActivity.class);
        // Removing the first row, volume 16, reopens scanning with only 17 left.
        rows(scan).get(0).findViewById(R.id.btnRemove).performClick();
        assertEquals(Arrays.asList("17"), volumesShown(started(VolumeScanActivity.class)));
    }

    @Test
    public void sendAsksAndOnlyYesFinishesTheMovement() {
        VolumeScanActivity scan = resume("7004", VolumeScanActivity.class);
        click(scan, "Enviar");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(scan.getString(R.string.VOCE_TEM_CERTEZA_QUE_DESEJA_FINALIZAR_ESTE_REGISTRO), shadowOf(dialog).getMessage().toString());
        // No closes the dialog and leaves the movement as it is, so no screen opens.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNothingStarted();

        click(scan, "Enviar");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes finishes taking volumes and opens packing confirmation for movement 13 of order
        // 7004.
        PackingConfirmActivity packing = started(PackingConfirmActivity.class);
        assertEquals("13", text(packing, R.id.tvCode));
        assertEquals("7004", text(packing, R.id.tvPedido));
    }
}
