/*
 * Pairs an id with a name for one entry, via plain getters and setters.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenSugestaoOperacaoEstoqueView implements Serializable {

    private Integer idSugestaoOperEstoque;
    private String nmSugestaoOperacaoEstoque;

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public String getNmSugestaoOperacaoEstoque() {
        return nmSugestaoOperacaoEstoque;
    }

    public void setNmSugestaoOperacaoEstoque(String nmSugestaoOperacaoEstoque) {
        this.nmSugestaoOperacaoEstoque = nmSugestaoOperacaoEstoque;
    }

    /**
     * Goes through the getter rather than the field, so an override of
     * getNmSugestaoOperacaoEstoque would change what toString returns; an unset name yields null.
     */
    @Override
    public String toString() {
        return this.getNmSugestaoOperacaoEstoque();
    }
}
