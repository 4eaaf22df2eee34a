/*
 * Declares the Retrofit endpoints for warehouse movements, their volumes and lookup tables. Each
 * endpoint returns a Call that wraps a RequestResult, and that RequestResult carries the typed
 * payload. Paths are relative to the base URL the caller gives ServiceFactory. Each {name} segment
 * is filled from the matching @Path argument, and @Body objects are serialized into the POST body.
 * Nothing is sent until the caller executes the Call, as the adapter does through the request
 * manager.
 */
package com.belrifen.antara.android_movimento_almacen.repository;

import antara.systemhaus.com.base.request.retrofit.RequestResult;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmaceVolumeScanResultView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenFinishDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenIndiceEconomicoView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenPedidoDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenSugestaoOperacaoEstoqueView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenTipoRomaneioView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenUnidadeMedidaView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeScanDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MovimentoAlmacenControllerWebservice {

    /**
     * Fetches one movement by id; the id is written into the path.
     */
    @GET("movimentoalmacen/{id}")
    Call<RequestResult<MovimentoAlmacenView>> get(@Path("id") Integer id);

    /**
     * Returns the volume list for the given id in the same wrapper type that volumeRemove returns.
     */
    @GET("movimentoalmacen/volumes/{id}")
    Call<RequestResult<MovimentoAlmacenVolumeListView>> volumes(@Path("id") Integer id);

    @GET("movimentoalmacen/representante/{cdRepresentante}")
    Call<RequestResult<String>> getNmRepresentante(@Path("cdRepresentante") Integer cdRepresentante);

    /**
     * A GET that takes the app-side volume id and returns a volume list; the adapter passes that
     * list on to restart the scan screen.
     */
    @GET("movimentoalmacen/volumeRemove/{idMovimentoAlmacenVolumeApp}")
    Call<RequestResult<MovimentoAlmacenVolumeListView>> volumeRemove(@Path("idMovimentoAlmacenVolumeApp") Integer idMovimentoAlmacenVolumeApp);

    @GET("movimentoalmacen/indiceseconomicos")
    Call<RequestResult<List<MovimentoAlmacenIndiceEconomicoView>>> getIndicesEconomicos();

    @GET("movimentoalmacen/unidadesmedidas")
    Call<RequestResult<List<MovimentoAlmacenUnidadeMedidaView>>> getUnidadesMedidas();

    @GET("movimentoalmacen/tiposromaneios")
    Call<RequestResult<List<MovimentoAlmacenTipoRomaneioView>>> getTiposRomaneios();

    /**
     * Both values fill their path segments in order; Retrofit URL-encodes the String cdPrograma by
     * default.
     */
    @GET("movimentoalmacen/sugestoesoperacoesestoques/{cdEmpresa}/{cdPrograma}")
    Call<RequestResult<List<MovimentoAlmacenSugestaoOperacaoEstoqueView>>> getSugestoesOperacoesEstoques(@Path("cdEmpresa") Integer cdEmpresa, @Path("cdPrograma") String cdPrograma);

    /**
     * pedido and retomarPedido take the same DTO and both return an Integer result.
     */
    @POST("movimentoalmacen/pedido")
    Call<RequestResult<Integer>> pedido(@Body MovimentoAlmacenPedidoDTO pedidoDTO);

    @POST("movimentoalmacen/retomarPedido")
    Call<RequestResult<Integer>> retomarPedido(@Body MovimentoAlmacenPedidoDTO pedidoDTO);

    @POST("movimentoalmacen/volumeSelected")
    Call<RequestResult<Integer>> volumeSelected(@Body MovimentoAlmacenVolumeDTO pedidoDTO);

    @POST("movimentoalmacen/volumeScan")
    Call<RequestResult<MovimentoAlmaceVolumeScanResultView>> volumeScan(@Body MovimentoAlmacenVolumeScanDTO volumeScanDTO);

    /**
     * volumeFinish and createPacking both send a MovimentoAlmacenFinishDTO and both return the
     * movement view.
     */
    @POST("movimentoalmacen/volumeFinish")
    Call<RequestResult<MovimentoAlmacenView>> volumeFinish(@Body MovimentoAlmacenFinishDTO volumeFinishDTO);

    @POST("movimentoalmacen/createPacking")
    Call<RequestResult<MovimentoAlmacenView>> createPacking(@Body MovimentoAlmacenFinishDTO volumeFinishDTO);
}
