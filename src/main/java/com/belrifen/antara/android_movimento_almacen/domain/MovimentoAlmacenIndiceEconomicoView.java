/*
 * Pairs an id with a display name, through plain getters and setters.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

import java.io.Serializable;

public class MovimentoAlmacenIndiceEconomicoView implements Serializable {

    private Integer idIndiceEconomico;
    private String nmIndiceEconomico;

    public Integer getIdIndiceEconomico() {
        return idIndiceEconomico;
    }

    public void setIdIndiceEconomico(Integer idIndiceEconomico) {
        this.idIndiceEconomico = idIndiceEconomico;
    }

    public String getNmIndiceEconomico() {
        return nmIndiceEconomico;
    }

    public void setNmIndiceEconomico(String nmIndiceEconomico) {
        this.nmIndiceEconomico = nmIndiceEconomico;
    }

    /**
     * Returns the name alone, so any code that renders this object through toString shows only
     * that text, and gets null if the name was never set.
     */
    @Override
    public String toString() {
        return this.nmIndiceEconomico;
    }
}
