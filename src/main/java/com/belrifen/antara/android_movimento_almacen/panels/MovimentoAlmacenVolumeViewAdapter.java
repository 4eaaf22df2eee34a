/*
 * Binds each volume in a list to a row that shows its volume number, two quantities and a remove
 * button. The adapter is the click listener for every remove button. getView stores the row's
 * adapter position in the button's tag, and onClick reads it back, looks up the volume and asks
 * the server to remove it through the activity's request manager. The server answers with a volume
 * list, which goes to the activity to restart the scan screen, so the adapter does not edit its
 * own list here.
 */
package com.belrifen.antara.android_movimento_almacen.panels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import com.belrifen.antara.android_movimento_almacen.R;
import com.belrifen.antara.android_movimento_almacen.VolumeScanActivity;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeView;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

import java.util.List;

public class MovimentoAlmacenVolumeViewAdapter extends ArrayAdapter<MovimentoAlmacenVolumeView> implements View.OnClickListener {

    private List<MovimentoAlmacenVolumeView> dataSet;
    /**
     * Used for two things: building the request from the activity's base URL and request manager,
     * and receiving the reloaded volume list.
     */
    VolumeScanActivity activity;

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position set in getView; when the ListView has a header, the
        // header is not counted in this index.
        int position=(Integer) v.getTag();
        MovimentoAlmacenVolumeView volume= getItem(position);
        Integer idMovimentoAlmacenVolumeApp=volume.getIdMovimentoAlmacenVolumeApp();
        // A service is built from the base URL on every click; the lazy call sends nothing until
        // execute() runs at the end of the chain.
        activity.getRequestManager().lazyCall(ServiceFactory.get(BaseUrlProvider.get(activity)).create(MovimentoAlmacenControllerWebservice.class).volumeRemove(idMovimentoAlmacenVolumeApp))
                .onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmacenVolumeListView>>() {
                    @Override
                    public void accept(RequestResult<MovimentoAlmacenVolumeListView> arg) {
                        // The returned list becomes the new screen content when the scan activity
                        // restarts with it.
                        activity.startVolumeScanActivity(arg.getResult(), activity);
                    }
                }).execute();
    }

    /**
     * The row's tag keeps these lookups, so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        TextView tfVolume;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
        ImageButton btnRemove;
    }

    public MovimentoAlmacenVolumeViewAdapter(List<MovimentoAlmacenVolumeView> data, VolumeScanActivity context) {
        super(context, R.layout.volume_view, data);
        this.dataSet = data;
        this.activity = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        MovimentoAlmacenVolumeView volume = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.volume_view, parent, false);
            viewHolder.tfVolume = (TextView) convertView.findViewById(R.id.tfVolume);
            viewHolder.tfQtPrincipal = (TextView) convertView.findViewById(R.id.tfQtPrincipal);
            viewHolder.tfQtGerencial = (TextView) convertView.findViewById(R.id.tfQtGerencial);
            viewHolder.btnRemove = (ImageButton) convertView.findViewById(R.id.btnRemove);
            // The tag is set only on new rows; the else branch depends on it to recover the
            // holder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // toString is called directly, so the number and both quantities must be non-null.
        viewHolder.tfVolume.setText(volume.getNrVolume().toString());
        viewHolder.tfQtPrincipal.setText(volume.getQtde().toString());
        viewHolder.tfQtGerencial.setText(volume.getQtdeGerencial().toString());
        // The listener and the position tag are set on every bind, because a recycled row may
        // still carry another item's position.
        viewHolder.btnRemove.setOnClickListener(this);
        viewHolder.btnRemove.setTag(position);

        // Return the completed view to render on screen
        return convertView;
    }
}
