/*
 * Models an order through address, customer and contact strings plus integer money fields in
 * centavos. setValorTotal sets the total and resets the remaining amount to it;
 * processarPagamentos then recomputes paid, remaining and the settled flag from a list of Atk
 * payments, and emCentavos reports the remaining amount as a string. Payment-method entries are
 * kept in a separate list that only grows and does not feed into these sums.
 */
package com.belnofen.onedroid.modelo;

import java.util.LinkedList;
import java.util.List;

public class Pedido {

    private String id;
    private String numeroPedido;
    /**
     * Total in centavos; the settle check in processarPagamentos compares against it exactly.
     */
    private int valorTotal;
    private String endereco;
    private String numero;
    private String complemento;
    private String bairro;
    private String cidade;
    private String estado;
    private String status;
    private String lat;
    private String lng;
    private String cliente;
    private String telefone;
    private String tipo;
    /**
     * Derived values: they change through processarPagamentos, setValorTotal or their own setters,
     * and nothing else keeps them in step.
     */
    private int valorPago = 0;
    private int valorRestante = 0;
    private boolean isLiquidavel = false;

    /**
     * The getter returns this same list, so changes made through it alter the order's state.
     */
    private List<FormaPagamento> formaPagamento = new LinkedList<FormaPagamento>();

    /**
     * Recomputes from scratch on each call rather than adding to earlier results, so the full list
     * of payments must be passed every time; null or empty gives valorPago 0 and valorRestante
     * equal to the total. Example: total 5000 with payments 2000 and 3000 gives paid 5000,
     * remaining 0 and settled true; with only 2000, remaining is 3000 and settled stays false.
     */
    public void processarPagamentos(List<Atk> pagos){
        int valorPagoCalc = 0;
        this.setValorRestante(0);
        this.setLiquidavel(false);
        if(!(pagos == null) && pagos.size() > 0){
            for(Atk p:pagos){
                valorPagoCalc+=p.getAmount(); // Valor em centavos
            }
        }
        this.valorPago = valorPagoCalc;
        // The remainder is not clamped: total 5000 with payments summing 6000 leaves valorRestante
        // at -1000 and isLiquidavel false, since only exact equality marks the order settled.
        this.valorRestante = this.getValorTotal() - valorPagoCalc;
        if(valorPagoCalc == this.getValorTotal()){
            this.isLiquidavel = true;
        }
    }

    public void addFormaPagamento(FormaPagamento novaForma){
        this.formaPagamento.add(novaForma);
    }

    /**
     * Returns the remaining amount, not the total, as plain digits, e.g. 3000 becomes "3000"; a
     * negative remainder keeps its minus sign.
     */
    public String emCentavos(){
        return String.valueOf(this.getValorRestante());
    }

    @Override
    public String toString() {
        return "Pedido{" +
                "id='" + id + '\'' +
                ", numeroPedido='" + numeroPedido + '\'' +
                ", valorTotal=" + valorTotal +
                ", endereco='" + endereco + '\'' +
                ", numero='" + numero + '\'' +
                ", complemento='" + complemento + '\'' +
                ", bairro='" + bairro + '\'' +
                ", cidade='" + cidade + '\'' +
                ", estado='" + estado + '\'' +
                ", status='" + status + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", cliente='" + cliente + '\'' +
                ", telefone='" + telefone + '\'' +
                ", tipo='" + tipo + '\'' +
                ", valorPago=" + valorPago +
                ", valorRestante=" + valorRestante +
                ", isLiquidavel=" + isLiquidavel +
                ", formaPagamento=" + formaPagamento +
                '}';
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getCliente() {
        return cliente;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getEstado() {
        return estado;
    }

    public List<FormaPagamento> getFormaPagamento() {
        return formaPagamento;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getNumero() {
        return numero;
    }

    public String getNumeroPedido() {
        return numeroPedido;
    }

    public String getStatus() {
        return status;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getTipo() {
        return tipo;
    }

    public int getValorPago() {
        return valorPago;
    }

    public int getValorRestante() {
        return valorRestante;
    }

    public int getValorTotal() {
        return valorTotal;
    }

    public boolean isLiquidavel() {
        return isLiquidavel;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLiquidavel(boolean liquidavel) {
        isLiquidavel = liquidavel;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setValorPago(int valorPago) {
        this.valorPago = valorPago;
    }

    public void setValorRestante(int valorRestante) {
        this.valorRestante = valorRestante;
    }

    /**
     * Resets valorRestante to the new total but leaves valorPago and isLiquidavel unchanged, so
     * processarPagamentos must run afterwards for them to match.
     */
    public void setValorTotal(int valorTotal) {
        this.valorTotal = valorTotal;
        this.valorRestante = valorTotal;
    }
}
