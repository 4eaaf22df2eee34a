/*
 * Holds an id, a short code and a name, with toString combining the code and the name into one
 * label.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenTipoRomaneioView implements Serializable {

    private Integer idTipoRomaneio;
    private String cdTipoRomaneio;
    private String nmTipoRomaneio;

    public Integer getIdTipoRomaneio() {
        return idTipoRomaneio;
    }

    public void setIdTipoRomaneio(Integer idTipoRomaneio) {
        this.idTipoRomaneio = idTipoRomaneio;
    }

    public String getCdTipoRomaneio() {
        return cdTipoRomaneio;
    }

    public void setCdTipoRomaneio(String cdTipoRomaneio) {
        this.cdTipoRomaneio = cdTipoRomaneio;
    }

    public String getNmTipoRomaneio() {
        return nmTipoRomaneio;
    }

    public void setNmTipoRomaneio(String nmTipoRomaneio) {
        this.nmTipoRomaneio = nmTipoRomaneio;
    }

    /**
     * Builds the label by string concatenation, so code "A1" and name "Padrao" give "(A1) Padrao";
     * a null part prints as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "(" + this.getCdTipoRomaneio() + ") " + this.getNmTipoRomaneio();
    }
}
