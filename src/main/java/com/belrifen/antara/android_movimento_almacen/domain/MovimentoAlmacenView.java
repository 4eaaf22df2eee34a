/*
 * Summarises one movement as a Serializable bean: its id, a state value, the order and romaneio it
 * refers to, and two quantities, each with a unit code. It has no logic; every field is a boxed
 * type or an object reference, so any field not set reads back as null, and callers that unbox the
 * numbers must allow for that.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenView implements Serializable {

    private Integer id;
    /**
     * Typed by MovimentoAlmacenState; the setter stores whatever it is given, including null.
     */
    private MovimentoAlmacenState state;
    /**
     * Both an id and a number are kept for the order, and likewise for the romaneio; nothing here
     * keeps the two values of each pair consistent.
     */
    private Integer idPedido;
    private Integer nrPedido;
    private Integer idRomaneio;
    private Integer nrRomaneio;
    private String cdUnidadeMedida;
    private String cdUnidadeMedidaGer;
    private Double qtde;
    private Double qtdeGer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MovimentoAlmacenState getState() {
        return state;
    }

    public void setState(MovimentoAlmacenState state) {
        this.state = state;
    }

    public Integer getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(Integer idPedido) {
        this.idPedido = idPedido;
    }

    public Integer getNrPedido() {
        return nrPedido;
    }

    public void setNrPedido(Integer nrPedido) {
        this.nrPedido = nrPedido;
    }

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public Integer getNrRomaneio() {
        return nrRomaneio;
    }

    public void setNrRomaneio(Integer nrRomaneio) {
        this.nrRomaneio = nrRomaneio;
    }

    public String getCdUnidadeMedida() {
        return cdUnidadeMedida;
    }

    public void setCdUnidadeMedida(String cdUnidadeMedida) {
        this.cdUnidadeMedida = cdUnidadeMedida;
    }

    public String getCdUnidadeMedidaGer() {
        return cdUnidadeMedidaGer;
    }

    public void setCdUnidadeMedidaGer(String cdUnidadeMedidaGer) {
        this.cdUnidadeMedidaGer = cdUnidadeMedidaGer;
    }

    public Double getQtde() {
        return qtde;
    }

    public void setQtde(Double qtde) {
        this.qtde = qtde;
    }

    public Double getQtdeGer() {
        return qtdeGer;
    }

    public void setQtdeGer(Double qtdeGer) {
        this.qtdeGer = qtdeGer;
    }
}
