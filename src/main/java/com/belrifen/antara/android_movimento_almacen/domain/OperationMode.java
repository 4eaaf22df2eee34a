/*
 * Lists the two modes, SelectOrder and GenerateOrder, as enum constants.
 */
package com.belrifen.antara.android_movimento_almacen.domain;

public enum OperationMode {

    SelectOrder,
    GenerateOrder
}
