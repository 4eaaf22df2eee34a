/*
 * Shows a VolumeScanActivity's volumes in a list below a header row that cannot be selected. The
 * list data is read once from the activity's intent extra and cached. The adapter is built lazily
 * around that same list, so the context must be a VolumeScanActivity. notifyDataChanged can run
 * before the fragment has a view; in that case it builds the view from the activity, then tells
 * the adapter to redraw.
 */
package com.belrifen.antara.android_movimento_almacen.panels;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belrifen.antara.android_movimento_almacen.R;
import com.belrifen.antara.android_movimento_almacen.VolumeScanActivity;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeView;

import java.util.List;

public class VolumesListFragment extends Fragment {

    private List<MovimentoAlmacenVolumeView> itens;
    private Context context;
    private MovimentoAlmacenVolumeViewAdapter adapter;
    private ListView lista;
    private View view;
    public VolumesListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        if(container!=null) {
            // With a null container, context keeps any value set earlier, such as the activity set
            // by notifyDataChanged.
            this.context = container.getContext();
        }
        view = inflater.inflate(R.layout.fragment_volumes_list, container, false);
        getOrCreateLista();
        //false dentro do inflate significa que a referência do objeto corrente não será inserida automaticamente no container de mais alto nível, porque ainda não é onde o fragmento final deve estar.
        return view;
    }
    public ListView getOrCreateLista() {
        lista = view.findViewById(R.id.list_item_view);
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.header_volume_list_view, null);
        // Passing false makes the header unselectable; the ListView then wraps the adapter, so
        // adapter positions start after the header.
        lista.addHeaderView(headerView, null, false);

        lista.setAdapter(getOrCreateAdapter(context));
        return lista;
    }

    private MovimentoAlmacenVolumeViewAdapter getOrCreateAdapter(Context ctx) {
        context = ctx;
        if(adapter==null) {
            // The cast throws ClassCastException if the context is not a VolumeScanActivity.
            VolumeScanActivity volumeScanActivity = (VolumeScanActivity) ctx;
            adapter = new MovimentoAlmacenVolumeViewAdapter(getItens(ctx), volumeScanActivity);
        }
        return adapter;
    }

    private List<MovimentoAlmacenVolumeView> getItens(Context ctx) {
        if(itens==null) {
            VolumeScanActivity volumeScanActivity = (VolumeScanActivity) ctx;
            // The extra must be present under this key; a missing extra gives null, and getVolumes
            // then fails.
            MovimentoAlmacenVolumeListView volumes = (MovimentoAlmacenVolumeListView) volumeScanActivity.getIntent().getSerializableExtra(VolumeScanActivity.VOLUME_LIST_DTO_KEY);
            itens = volumes.getVolumes();
        }
        return itens;
    }
    public void notifyDataChanged(VolumeScanActivity activity) {
        // A missing context or adapter means onCreateView has not run, so it runs here with no
        // container or saved state.
        if(context==null||adapter ==null) {
            context = activity;
            onCreateView(activity.getLayoutInflater(), null, null);
        }
        adapter.notifyDataSetChanged();
        lista.deferNotifyDataSetChanged();
    }
}
