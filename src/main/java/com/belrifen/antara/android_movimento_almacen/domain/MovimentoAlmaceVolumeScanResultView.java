/*
 * Holds the data of one scanned volume as plain fields with paired getters and setters and no
 * logic of its own. Every field is a boxed type, so each starts as null until its setter runs, and
 * callers that unbox a getter's result must allow for null. Being Serializable, an instance can be
 * passed whole through Java serialization.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmaceVolumeScanResultView implements Serializable {

    private Integer idVolume;
    /**
     * Declared Long while the other whole-number fields here are Integer, so it can hold values
     * above 2,147,483,647.
     */
    private Long nrVolume;
    private Integer nrAno;
    private String cdUnidadeMedida;
    private String cdUnidadeMedidaGer;
    /**
     * Two quantities are stored side by side with two unit codes; nothing here converts one into
     * the other or checks that they agree.
     */
    private Double qtde;
    private Double qtdeGerencial;
    private Integer cdEmpresa;
    private String produtoFormatted;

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

    public Double getQtdeGerencial() {
        return qtdeGerencial;
    }

    public void setQtdeGerencial(Double qtdeGerencial) {
        this.qtdeGerencial = qtdeGerencial;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public String getProdutoFormatted() {
        return produtoFormatted;
    }

    public void setProdutoFormatted(String produtoFormatted) {
        this.produtoFormatted = produtoFormatted;
    }
}
