/*
 * Shared base for the movement screens that turns a movement id, or a fetched movement view, into
 * the next screen for that movement's state. An id is first resolved through the web service into
 * a view. A created movement then fetches its volume list and opens volume scanning. A movement in
 * the order-volume state opens packing confirmation, and one in loading opens the finished screen.
 * Both of those put the id and the view into the new intent under the keys below. Subclasses call
 * these methods after their own requests return an id or a view.
 */
package com.belrifen.antara.android_movimento_almacen;

import android.content.Context;
import android.content.Intent;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenState;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.repository.MovimentoAlmacenControllerWebservice;

public abstract class MovimentoAlmacenStateHandlerAbstractActivity extends ActionBarActivity {

    /**
     * Field keys helpers
     */
    public static String ID_MOVIMENTO_ALMACEN_KEY = "ID_MOVIMENTO_ALMACEN_KEY";
    public static String MOVIMENTO_VIEW_KEY = "MOVIMENTO_VIEW_KEY";

    public void selectMovimentoAlmacen(final Integer idMovimentoAlmacen) {
        selectMovimentoAlmacen(idMovimentoAlmacen, this);
    }
    /**
     * packageContext is used only to build the intents; this activity is the one that starts them.
     */
    public void selectMovimentoAlmacen(final Integer idMovimentoAlmacen, final Context packageContext) {
        getRequestManager().lazyCall(ServiceFactory
            .get(BaseUrlProvider.get(this))
            .create(MovimentoAlmacenControllerWebservice.class)
            .get(idMovimentoAlmacen)).onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmacenView>>() {
            @Override
            public void accept(RequestResult<MovimentoAlmacenView> result) {
                final MovimentoAlmacenView movimentoAlmacenView = result.getResult();
                // The callback hands the fetched view to the routing overload, carrying
                // packageContext through.
                selectMovimentoAlmacen(movimentoAlmacenView, packageContext);
            }
        }).execute();
    }

    public void selectMovimentoAlmacen(final MovimentoAlmacenView movimentoAlmacenView) {
        selectMovimentoAlmacen(movimentoAlmacenView, this);
    }

    protected void selectMovimentoAlmacen(final MovimentoAlmacenView movimentoAlmacenView, final Context packageContext) {
        // Stores the view on this activity's own intent before routing.
        getIntent().putExtra(MOVIMENTO_VIEW_KEY, movimentoAlmacenView);

        // Each check calls equals on the constant, so a null state matches no branch instead of
        // throwing. A state matching none of the three branches opens nothing.
        if(MovimentoAlmacenState.CRIADO.equals(movimentoAlmacenView.getState())) {
            getRequestManager().lazyCall(ServiceFactory
                .get(BaseUrlProvider.get(this))
                .create(MovimentoAlmacenControllerWebservice.class)
                .volumes(movimentoAlmacenView.getId())).onResponse(new LazyCall.Consumer<RequestResult<MovimentoAlmacenVolumeListView>>() {
                @Override
                public void accept(RequestResult<MovimentoAlmacenVolumeListView> result) {
                    MovimentoAlmacenVolumeListView volumeList = result.getResult();
                    // The volume list is fetched before VolumeScanActivity opens, so that screen
                    // receives it ready in its intent.
                    startVolumeScanActivity(volumeList, packageContext);
                }
            }).execute();
        } else if(MovimentoAlmacenState.PEDIDO_VOLUME.equals(movimentoAlmacenView.getState())) {
            Intent intent = new Intent(packageContext, PackingConfirmActivity.class);
            intent.putExtra(ID_MOVIMENTO_ALMACEN_KEY, movimentoAlmacenView.getId());
            intent.putExtra(MOVIMENTO_VIEW_KEY, movimentoAlmacenView);
            startActivity(intent);
        } else if(MovimentoAlmacenState.CARREGAMENTO.equals(movimentoAlmacenView.getState())) {
            Intent intent = new Intent(packageContext, PackingFinishedActivity.class);
            intent.putExtra(ID_MOVIMENTO_ALMACEN_KEY, movimentoAlmacenView.getId());
            intent.putExtra(MOVIMENTO_VIEW_KEY, movimentoAlmacenView);
            startActivity(intent);
        }
    }

    public void startVolumeScanActivity(final MovimentoAlmacenVolumeListView volumeList, final Context packageContext) {
        Intent intent = new Intent(packageContext, VolumeScanActivity.class);
        intent.putExtra(VolumeScanActivity.VOLUME_LIST_DTO_KEY, volumeList);
        // The movement id extra here is taken from the volume list, not from the movement view.
        intent.putExtra(ID_MOVIMENTO_ALMACEN_KEY, volumeList.getId());
        startActivity(intent);
    }

}
