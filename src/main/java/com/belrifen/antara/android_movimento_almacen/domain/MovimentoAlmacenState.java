package com.belrifen.antara.android_movimento_almacen.domain;

/**
 * The states a movement passes through: created and taking volumes, order of volumes finished,
 * and loading with its packing list.
 */
public enum MovimentoAlmacenState {

    CRIADO,
    PEDIDO_VOLUME,
    CARREGAMENTO
}
