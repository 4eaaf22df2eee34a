/*
 * Carries a scanned barcode text together with two ids, as a Serializable bean of plain getters
 * and setters.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenVolumeScanDTO implements Serializable {

    /**
     * Kept as the raw string; nothing here trims, validates or parses it, and empty or null values
     * are stored as given.
     */
    private String txBarcode;
    private Integer cdEmpresa;
    private Integer idSugestaoOperEstoque;

    public String getTxBarcode() {
        return txBarcode;
    }

    public void setTxBarcode(String txBarcode) {
        this.txBarcode = txBarcode;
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
}
