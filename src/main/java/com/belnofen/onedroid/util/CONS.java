/*
 * Holds app-wide shared state and turns order-list replies from the delivery API into Pedido
 * objects. Static fields keep the logged-in user, the selected order, the main activity, the
 * endpoint URLs, the status strings and three order lists, which the FUNCOES loaders fill through
 * parseTransporte. Comunicador reads LOGADO to build its auth headers, so a login must set it
 * before any authenticated call. parseTransporte resets all three lists on every call and then
 * fills only the one named by tipo, so each reload of one list also empties the other two.
 */
package com.belnofen.onedroid.util;

import android.util.Log;

import com.belnofen.onedroid.Principal;
import com.belnofen.onedroid.modelo.FormaPagamento;
import com.belnofen.onedroid.modelo.Pedido;
import com.belnofen.onedroid.modelo.Usuario;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CONS {
    public static Pedido pedidoSelecionado;
    /**
     * Null until a login sets it; the FUNCOES loaders call getId on it without a check, so it must
     * be set before they run.
     */
    public static Usuario LOGADO;
    public static boolean NAO_INTEGRADO = true;
    public static Principal ATIVIDADE_PRINCIPAL;

    /**
     * Every endpoint here is called through Comunicador as a POST with a JSON body.
     */
    public static String URL_LOGIN = "https://www.entregas-api.example/apiEntregador/index.php/login";
    public static String URL_PEDIDOS_SEM_ENTREGADOR = "https://www.entregas-api.example/apiEntregador/index.php/pedidosSemEntregador";
    public static String URL_PEDIDOS_POR_ENTREGADOR = "https://www.entregas-api.example/apiEntregador/index.php/pedidosEntregador";
    public static String URL_ATUALIZAR_PEDIDO = "https://www.entregas-api.example/apiEntregador/index.php/atualizarPedido";
    public static String URL_ATUALIZAR_DONO_PEDIDO = "https://www.entregas-api.example/apiEntregador/index.php/atualizarIDEntregador";
    public static String URL_FORMAS_PAGAMENTO = "https://www.entregas-api.example/apiEntregador/index.php/formasPagamento";
    public static String URL_FINALIZAR_SIMPLES = "https://www.entregas-api.example/apiEntregador/index.php/finalizarPedido";

    /**
     * This status value is sent both when loading the courier's in-transit orders and when loading
     * orders that have no courier.
     */
    public static String TIPO_PEDIDO_EM_TRANSPORTE = "aguardando entregador";
    public static String TIPO_PEDIDO_FINALIZADO = "OK";
    public static String ULTIMO_TIPO_PAGO;

    /**
     * parseTransporte replaces these with new list objects instead of changing them, so a
     * reference kept from before a parse will not see the new orders.
     */
    public static List<Pedido> PEDIDOS_EM_TRANSPORTE;
    public static List<Pedido> PEDIDOS_DISPONIVEIS;
    public static List<Pedido> PEDIDOS_FINALIZADOS;

    /**
     * Divides by 100 and formats in Brazilian reais, e.g. 1250 becomes 12.5 and is shown as R$
     * 12,50 with a comma decimal.
     */
    public static String dinheiro(int centavos) {
        double valor = (double) centavos / 100;
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        return format.format(valor);
    }

    /**
     * Expects a JSON object whose "dados" array holds orders; every field is read with getString,
     * so one missing key makes the whole parse return false. It returns true on success, including
     * when the array is empty.
     */
    public static boolean parseTransporte(String dados, String tipo){
        Log.i("ONEDROID", "DADOS-> "+ dados + " TIPO->"+tipo );
        // Resetting first means a failed or empty reply leaves every list empty rather than
        // holding older orders.
        PEDIDOS_FINALIZADOS = new LinkedList<>();
        PEDIDOS_EM_TRANSPORTE = new LinkedList<>();
        PEDIDOS_DISPONIVEIS = new LinkedList<>();
        try {
            JSONArray jsonArray = new JSONObject(dados).getJSONArray("dados");
            if (jsonArray.length() > 0) {
                // Orders are gathered locally and published to a shared field only after every
                // entry has parsed.
                List<Pedido> pedidos = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    Pedido pedido = new Pedido();
                    JSONObject objeto = jsonArray.getJSONObject(i);
                    pedido.setId(objeto.getString("id"));
                    pedido.setNumeroPedido(objeto.getString("numero_pedido"));
                    String valor = objeto.getString("valor_total");
                    // Turns a decimal string into cents, e.g. "12.50" and "12.5" give 1250 and "12"
                    // gives 1200.
                    pedido.setValorTotal(new BigDecimal(valor).movePointRight(2).intValue());
                    pedido.setEndereco(objeto.getString("endereco"));
                    pedido.setNumero(objeto.getString("numero"));
                    pedido.setComplemento(objeto.getString("complemento"));
                    pedido.setBairro(objeto.getString("bairro"));
                    pedido.setCidade(objeto.getString("cidade"));
                    pedido.setEstado(objeto.getString("estado"));
                    pedido.setStatus(objeto.getString("status"));
                    pedido.setLat(objeto.getString("lat"));
                    pedido.setLng(objeto.getString("lng"));
                    pedido.setTipo(tipo);
                    String formas = objeto.getString("forma_pagamento");
                    // forma_pagamento holds a JSON array encoded as a string, so it is parsed a
                    // second time; each entry's valor stays a BigDecimal, unlike valorTotal, which
                    // is stored in cents.
                    JSONArray formasArray = new JSONArray(formas);
                    for (int j = 0; j < formasArray.length(); j++) {
                        JSONObject forma = formasArray.getJSONObject(j);
                        Log.i("ONEDROID", forma.toString());
                        FormaPagamento fp = new FormaPagamento(forma.getString("forma"), new BigDecimal(forma.getString("valor")));
                        pedido.addFormaPagamento(fp);
                    }
                    pedido.setCliente(objeto.getString("cliente"));
                    pedido.setTelefone(objeto.getString("telefone"));
                    pedidos.add(pedido);
                }

                // Only "transporte", "disponiveis" and "concluidos" publish the list; any other
                // tipo parses the orders and then drops them.
                if (tipo.equals("transporte")) {
                    PEDIDOS_EM_TRANSPORTE = pedidos;
                    for (Pedido pedido : pedidos) {
                        Log.i("ONEDROID", "em_transporte-> " + pedido.toString());
                    }
                }

                if (tipo.equals("disponiveis")) {
                    PEDIDOS_DISPONIVEIS = pedidos;
                    for (Pedido pedido : pedidos) {
                        Log.i("ONEDROID", "disponíveis-> " + pedido.toString());
                    }
                }

                if (tipo.equals("concluidos")) {
                    PEDIDOS_FINALIZADOS = pedidos;
                    for (Pedido pedido : pedidos) {
                        Log.i("ONEDROID", "finalizados-> " + pedido.toString());
                    }
                }
                return true;
            } else {
                // An empty dados array counts as success, and the lists stay empty from the reset
                // above.
                return true;
            }
        }catch (Exception erro){
            // Any parse error ends here, including a non-numeric amount or a missing field.
            Log.e("ONEDROID", erro.getMessage());
            return false;
        }
    }
}
