/*
 * Groups a list of volume views under one id and order number.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;
import java.util.List;

public class MovimentoAlmacenVolumeListView implements Serializable {

    private Integer id;
    /**
     * Public as well as exposed through its getter and setter, so code can change it directly
     * without going through setNrPedido.
     */
    public Integer nrPedido;
    private List<MovimentoAlmacenVolumeView> volumes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<MovimentoAlmacenVolumeView> getVolumes() {
        return volumes;
    }

    /**
     * Stores the list reference as given, including null.
     */
    public void setVolumes(List<MovimentoAlmacenVolumeView> volumes) {
        this.volumes = volumes;
    }

    public Integer getNrPedido() {
        return nrPedido;
    }

    public void setNrPedido(Integer nrPedido) {
        this.nrPedido = nrPedido;
    }
}
