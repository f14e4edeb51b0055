/*
 * Holds one payment record built from string key/value pairs: the map constructor parses amount
 * and installment_count as integers and copies the remaining values as strings, while the no-arg
 * constructor plus setters build one field by field. Pedido.processarPagamentos sums getAmount
 * over a list of these, treating each amount as centavos.
 */
package com.belnofen.onedroid.modelo;

import java.util.Map;

public class Atk {

    /**
     * Integer amount that Pedido adds up as centavos.
     */
    private int amount;
    private String atk;
    private String autorizationCode;
    private String autorizationDateTime;
    private String brand;
    private String cardholder_name;
    private int installmentCount;
    private String type;

    /**
     * Map keys use snake_case (authorization_code, installment_count, authorization_date_time)
     * while fields and setters use other spellings; a key absent from the map leaves its string
     * field null.
     */
    public Atk(Map<String,String> parametros){
        // Integer.parseInt throws NumberFormatException when the value is missing or not a plain
        // integer, e.g. "12.50", so construction fails; installment_count below behaves the same
        // way.
        this.setAmount(Integer.parseInt(parametros.get("amount")));
        this.setAtk(parametros.get("atk"));
        this.setBrand(parametros.get("brand"));
        this.setAutorizationCode(parametros.get("authorization_code"));
        this.setType(parametros.get("type"));
        this.setInstallmentCount(Integer.parseInt(parametros.get("installment_count")));
        this.setAutorizationDateTime(parametros.get("authorization_date_time"));
        this.setCardholder_name(parametros.get("cardholder_name"));
    }

    /**
     * Leaves the strings null and both int fields at 0 until setters run.
     */
    public Atk(){

    }

    @Override
    public String toString() {
        // Fields appear in a different order than declared; the numeric ones are printed unquoted.
        return "Atk{" +
                "atk='" + atk + '\'' +
                ", brand='" + brand + '\'' +
                ", cardholder_name='" + cardholder_name + '\'' +
                ", autorizationCode='" + autorizationCode + '\'' +
                ", installmentCount=" + installmentCount +
                ", type='" + type + '\'' +
                ", amount=" + amount +
                ", autorizationDateTime='" + autorizationDateTime + '\'' +
                '}';
    }

    public int getAmount() {
        return amount;
    }

    public String getAtk() {
        return atk;
    }

    public String getAutorizationCode() {
        return autorizationCode;
    }

    public String getAutorizationDateTime() {
        return autorizationDateTime;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardholder_name() {
        return cardholder_name;
    }

    public int getInstallmentCount() {
        return installmentCount;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAtk(String atk) {
        this.atk = atk;
    }

    public void setAutorizationCode(String autorizationCode) {
        this.autorizationCode = autorizationCode;
    }

    public void setAutorizationDateTime(String autorizationDateTime) {
        this.autorizationDateTime = autorizationDateTime;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardholder_name(String cardholder_name) {
        this.cardholder_name = cardholder_name;
    }

    public void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
