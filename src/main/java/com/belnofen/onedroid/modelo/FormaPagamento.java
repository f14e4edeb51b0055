/*
 * Pairs a payment-method label with a BigDecimal amount; Pedido keeps a list of these that grows
 * through addFormaPagamento.
 */
package com.belnofen.onedroid.modelo;

import java.math.BigDecimal;

public class FormaPagamento {

    private String forma;
    private BigDecimal valor;

    /**
     * No checks: either argument may be null and is stored as given.
     */
    public FormaPagamento(String forma, BigDecimal valor){
        this.forma = forma;
        this.valor = valor;
    }

    @Override
    public String toString() {
        return "FormaPagamento{" +
                "forma='" + forma + '\'' +
                ", valor=" + valor +
                '}';
    }

    public String getForma() {
        return forma;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setForma(String forma) {
        this.forma = forma;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
}
