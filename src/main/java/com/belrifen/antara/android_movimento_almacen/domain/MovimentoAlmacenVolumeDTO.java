/*
 * Collects the values describing one volume within a movement: the ids involved, two quantities, a
 * suggestion id, a user stamp and a printer id. It is a Serializable bean with getters and setters
 * only, so it enforces no ranges: negative, zero or null quantities pass through unchanged.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenVolumeDTO implements Serializable {

    private Integer cdEmpresa;
    private Integer idMovimentoAlmacen;
    private Integer idVolume;
    private Double qtde;
    /**
     * Kept separate from qtde; nothing here derives one from the other, so the caller must set
     * both.
     */
    private Double qtdeGerencial;
    private Integer idSugestaoOperEstoque;
    private String usuarioStamp;
    /**
     * Plain string with no format check; its accessors are declared first, ahead of the field
     * order.
     */
    private String printerID;

    public String getPrinterID() {
        return printerID;
    }

    public void setPrinterID(String printerID) {
        this.printerID = printerID;
    }

    public Integer getIdMovimentoAlmacen() {
        return idMovimentoAlmacen;
    }

    public void setIdMovimentoAlmacen(Integer idMovimentoAlmacen) {
        this.idMovimentoAlmacen = idMovimentoAlmacen;
    }

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public Double getQtde() {
        return qtde;
    }

    public void setQtde(Double qtde) {
        this.qtde = qtde;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public Double getQtdeGerencial() {
        return qtdeGerencial;
    }

    public void setQtdeGerencial(Double qtdeGerencial) {
        this.qtdeGerencial = qtdeGerencial;
    }
}
