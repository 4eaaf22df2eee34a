/*
 * Holds a unit's id, code and name; toString joins the code and the name into one label in the
 * same layout as the romaneio type view.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenUnidadeMedidaView implements Serializable {

    private Integer idUnidadeMedida;
    private String cdUnidadeMedida;
    private String nmUnidadeMedida;

    public Integer getIdUnidadeMedida() {
        return idUnidadeMedida;
    }

    public void setIdUnidadeMedida(Integer idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public String getCdUnidadeMedida() {
        return cdUnidadeMedida;
    }

    public void setCdUnidadeMedida(String cdUnidadeMedida) {
        this.cdUnidadeMedida = cdUnidadeMedida;
    }

    public String getNmUnidadeMedida() {
        return nmUnidadeMedida;
    }

    public void setNmUnidadeMedida(String nmUnidadeMedida) {
        this.nmUnidadeMedida = nmUnidadeMedida;
    }

    /**
     * Concatenates the getter results: code "KG" and name "Quilograma" give "(KG) Quilograma", and
     * an unset code gives "(null) Quilograma".
     */
    @Override
    public String toString() {
        return "(" + this.getCdUnidadeMedida() + ") " + this.getNmUnidadeMedida();
    }
}
