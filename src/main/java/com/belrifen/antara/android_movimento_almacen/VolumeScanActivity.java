/*
 * Drives the volume-scanning step of a warehouse movement: a barcode entered in tfVolume is sent
 * to the scan service, and the result opens VolumeConfirmActivity. The movement id received in the
 * launching intent is forwarded unchanged to every screen this activity starts. A volume list
 * view, also taken from the intent, fills the control and order headers and gates the send button.
 * Sending asks for confirmation, finishes the movement on the service and opens
 * PackingConfirmActivity with the returned movement view. A view pager holds a single volumes-list
 * fragment.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmaceVolumeScanResultView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenFinishDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeScanDTO;
import com.belrifen.antara.android_movimento_almacen.panels.ViewPagerAdapter;
import com.belrifen.antara.android_movimento_almacen.panels.VolumesListFragment;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

public class VolumeScanActivity extends MovimentoAlmacenStateHandlerAbstractActivity {

    /**
     * Intent extra key for the volume list view; a missing extra leaves listView null, which
     * blanks the headers and disables sending.
     */
    public static String VOLUME_LIST_DTO_KEY = "VOLUME_LIST_DTO_KEY";

    private MovimentoAlmacenVolumeListView listView;
    private EditText tfVolume;
    private TextView tvControle;
    private TextView tvPedido;
    private VolumesListFragment volumeFragment;
    private ViewPager viewPager;

    @Override
    public boolean popNotification() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_volume_scan;
    }

    @Override
    protected void initialize() {
        // May be null when the caller put no list view under the key; each later use checks for
        // that.
        listView = (MovimentoAlmacenVolumeListView) getIntent().getSerializableExtra(VOLUME_LIST_DTO_KEY);

        tfVolume = (EditText) findViewById(R.id.tfVolumeScan);
        TextView tfUsuarioStamp = (TextView) findViewById(R.id.tfUsuarioStamp);
        tfUsuarioStamp.setText(UsuarioSession.getInstance().getUserName());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tvControle = (TextView) findViewById(R.id.tvControle);
        if (listView != null) {
            // Appends to the label text from the layout, so a label "Controle" with id 42 becomes
            // "Controle: 42".
            tvControle.setText(tvControle.getText().toString() + ": " + listView.getId());
        }

        tvPedido = (TextView)findViewById(R.id.tvPedido);
        if (listView != null) {
            // A missing order number is shown as "?".
            tvPedido.setText(tvPedido.getText().toString() + ": " + (listView.getNrPedido() != null ? listView.getNrPedido() : "?") );
        }

        assignOrigemValues();
        assignListeners();
    }

    /**
     * Without a list view the appends above are skipped, so the layout's label text is cleared
     * instead of being shown with no value.
     */
    private void assignOrigemValues() {
        if (listView == null) {
            tvControle.setText("");
            tvPedido.setText("");
        }
    }

    private void assignListeners() {
        tfVolume.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Scans only when the field has text, then selects all of it so the next scan or
                // keystroke replaces the old barcode. Returning false leaves the event to the
                // default editor handling as well.
                if (tfVolume.length() != 0) {
                    actionScanVolume();
                    tfVolume.setSelection(0, tfVolume.length());
                }
                return false;
            }
        });
        tfVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone newline clears the field; the check below then finds nothing to send for
                // it, since trimming leaves an empty value.
                if (s.length() == 1 && '\n' == s.charAt(s.length() - 1)) {
                    tfVolume.setText("");
                }

                // A trailing newline submits the scanned value
                if (s.length() != 0 && s.charAt(s.length() - 1) == '\n') {
                    // Strips surrounding whitespace and any inner newlines, so "AB\nC\n" becomes
                    // "ABC". Writing the cleaned value back fires this watcher again, but the text
                    // no longer ends in a newline, so no second scan starts.
                    String value = s.toString().trim().replaceAll("\n", "");
                    if (value.length() > 0) {
                        tfVolume.setText(value);
                        tfVolume.setSelection(0, value.length());
                        actionScanVolume();
                    }
                }
            }

        });
    }

    /**
     * Sends the field text unchanged as the barcode, together with the logged-in company. The
     * response handler passes result.getResult() to VolumeConfirmActivity along with this screen's
     * movement id.
     */
    public void actionScanVolume() {
        MovimentoAlmacenVolumeScanDTO dto = new MovimentoAlmacenVolumeScanDTO();
        dto.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        dto.setTxBarcode(tfVolume.getText().toString());

        getRequestManager()
                .lazyCall(ServiceFactory.get(BaseUrlProvider.get(this)).create(MovimentoAlmacenControllerWebservice.class).volumeScan(dto))
                .onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmaceVolumeScanResultView>>() {
                    @Override
                    public void accept(RequestResult<MovimentoAlmaceVolumeScanResultView> result) {
                        Intent it = new Intent(getBaseContext(), VolumeConfirmActivity.class);
                        it.putExtra(VolumeConfirmActivity.VOLUME_SCAN_VIEW, result.getResult());
                        it.putExtra(ID_MOVIMENTO_ALMACEN_KEY, getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY));
                        startActivity(it);
                    }
                }).execute();
    }

    public void actionSend(View view) {
        // With no list view the button does nothing, not even showing the dialog.
        if (listView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.SALVAR);
            builder.setMessage(R.string.VOCE_TEM_CERTEZA_QUE_DESEJA_FINALIZAR_ESTE_REGISTRO)
                    .setCancelable(false)
                    .setPositiveButton(R.string.SIM, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Only the Yes button reaches the no-argument overload that sends the
                            // finish request. No just dismisses the dialog, and
                            // setCancelable(false) blocks dismissal with the back button.
                            actionSend();
                        }
                    })
                    .setNegativeButton(R.string.NAO, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Builds the finish request from the movement id in the intent and the session user. On
     * response it opens PackingConfirmActivity with the returned movement view and the same id.
     */
    public void actionSend() {
        MovimentoAlmacenFinishDTO dto = new MovimentoAlmacenFinishDTO();
        dto.setIdMovimentoAlmacen((Integer) getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY));
        dto.setUsuarioStamp(UsuarioSession.getInstance().getUserName());

        getRequestManager()
                .lazyCall(
                        ServiceFactory.get(BaseUrlProvider.get(this)).create(MovimentoAlmacenControllerWebservice.class).volumeFinish(dto)
                )
                .onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmacenView>>() {
                    @Override
                    public void accept(RequestResult<MovimentoAlmacenView> requestResponse) {
                        Intent it = new Intent(getBaseContext(), PackingConfirmActivity.class);
                        it.putExtra(PackingConfirmActivity.MOVIMENTO_VIEW_KEY, requestResponse.getResult());
                        it.putExtra(ID_MOVIMENTO_ALMACEN_KEY, getIntent().getSerializableExtra(ID_MOVIMENTO_ALMACEN_KEY));
                        startActivity(it);
                    }
                }).execute();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        volumeFragment = new VolumesListFragment();
        // Retained so the fragment instance survives activity recreation, such as on rotation.
        volumeFragment.setRetainInstance(true);
        // The pager holds only this one tab, titled with the not-checked string.
        adapter.addFragment(volumeFragment, getString(R.string.NAO_CONFERIDOS));
        viewPager.setAdapter(adapter);
    }

}
