/*
 * Gathers an order number together with the ids and codes that accompany it, as a Serializable
 * bean of boxed fields with getters and setters and no behaviour. Each field is independent:
 * nothing here checks that the ids exist or belong together, and any field not set stays null.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenPedidoDTO implements Serializable {

    /**
     * Id of the movement in progress that this request refers to; null until its setter runs.
     */
    private Integer idMovimentoAlmacenEmProcesso;
    private Integer nrPedido;
    private Integer idIndiceEconomico;
    private Integer cdRepresentante;
    /**
     * Holds a numeric id, unlike the view classes here that carry a unit as a code string.
     */
    private Integer idUnidadeMedida;
    private Integer cdEmpresa;
    private String usuarioStamp;

    public Integer getIdMovimentoAlmacenEmProcesso() {
        return idMovimentoAlmacenEmProcesso;
    }

    public void setIdMovimentoAlmacenEmProcesso(Integer idMovimentoAlmacenEmProcesso) {
        this.idMovimentoAlmacenEmProcesso = idMovimentoAlmacenEmProcesso;
    }

    public Integer getNrPedido() {
        return nrPedido;
    }

    public void setNrPedido(Integer nrPedido) {
        this.nrPedido = nrPedido;
    }

    public Integer getIdIndiceEconomico() {
        return idIndiceEconomico;
    }

    public void setIdIndiceEconomico(Integer idIndiceEconomico) {
        this.idIndiceEconomico = idIndiceEconomico;
    }

    public Integer getCdRepresentante() {
        return cdRepresentante;
    }

    public void setCdRepresentante(Integer cdRepresentante) {
        this.cdRepresentante = cdRepresentante;
    }

    public Integer getIdUnidadeMedida() {
        return idUnidadeMedida;
    }

    public void setIdUnidadeMedida(Integer idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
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
}
