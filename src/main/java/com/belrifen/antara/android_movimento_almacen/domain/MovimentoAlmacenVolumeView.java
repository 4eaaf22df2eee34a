/*
 * Describes one volume line as a Serializable bean: its ids, volume number and year, two
 * quantities with their unit codes, and a packaging name. It has no behaviour; all fields are
 * boxed or references, so each stays null until its setter runs.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenVolumeView implements Serializable {

    /**
     * A separate id from idVolume; both are stored, and neither is derived from the other.
     */
    private Integer idMovimentoAlmacenVolumeApp;
    private Integer idVolume;
    /**
     * Long, while the other whole-number fields here are Integer, so it can hold values above
     * 2,147,483,647.
     */
    private Long nrVolume;
    private Integer nrAno;
    private Double qtde;
    /**
     * Stored apart from qtde, with its own unit code in cdUnidadeMedidaGer; no conversion or
     * consistency check happens in this class.
     */
    private Double qtdeGerencial;
    private String cdUnidadeMedida;
    private String cdUnidadeMedidaGer;
    private String nmEmbalagem;

    public Integer getIdMovimentoAlmacenVolumeApp() {
        return idMovimentoAlmacenVolumeApp;
    }

    public void setIdMovimentoAlmacenVolumeApp(Integer idMovimentoAlmacenVolumeApp) {
        this.idMovimentoAlmacenVolumeApp = idMovimentoAlmacenVolumeApp;
    }

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public Long getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public Integer getNrAno() {
        return nrAno;
    }

    public void setNrAno(Integer nrAno) {
        this.nrAno = nrAno;
    }

    public Double getQtde() {
        return qtde;
    }

    public void setQtde(Double qtde) {
        this.qtde = qtde;
    }

    public Double getQtdeGerencial() {
        return qtdeGerencial;
    }

    public void setQtdeGerencial(Double qtdeGerencial) {
        this.qtdeGerencial = qtdeGerencial;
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

    public String getNmEmbalagem() {
        return nmEmbalagem;
    }

    public void setNmEmbalagem(String nmEmbalagem) {
        this.nmEmbalagem = nmEmbalagem;
    }
}
