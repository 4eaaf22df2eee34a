/*
 * Carries three values as a Serializable bean with getters and setters only; all fields are boxed,
 * so any field left unset reads back as null.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenFinishDTO implements Serializable {

    private Integer idMovimentoAlmacen;
    private Integer idTipoRomaneio;
    /**
     * Free text; no length or format is enforced here.
     */
    private String usuarioStamp;

    public Integer getIdMovimentoAlmacen() {
        return idMovimentoAlmacen;
    }

    public void setIdMovimentoAlmacen(Integer idMovimentoAlmacen) {
        this.idMovimentoAlmacen = idMovimentoAlmacen;
    }

    public Integer getIdTipoRomaneio() {
        return idTipoRomaneio;
    }

    public void setIdTipoRomaneio(Integer idTipoRomaneio) {
        this.idTipoRomaneio = idTipoRomaneio;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }
}
