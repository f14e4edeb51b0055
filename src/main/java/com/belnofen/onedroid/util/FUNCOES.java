/*
 * Starts the server calls that load orders and reassign their courier, and builds deep links that
 * hand payments and cancellations to external apps. Each loader builds a JSON request from
 * CONS.LOGADO and a status and runs a Comunicador. Its callback parses the reply through
 * CONS.parseTransporte into the matching shared list and then calls setarLista on the ELista
 * screen. The calls are asynchronous, so the lists are only ready once setarLista fires.
 * consumirDeep parses the query of a deep link into a map, and BD uses it to rebuild Atk objects
 * from stored strings.
 */
package com.belnofen.onedroid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belnofen.onedroid.modelo.Atk;
import com.belnofen.onedroid.modelo.Pedido;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class FUNCOES {

    /**
     * Requires CONS.LOGADO to be non-null, because its id goes into the request.
     */
    public static void CARREGAR_PEDIDOS_EM_TRANSPORTE(Context context, ELista lista) throws Exception{
        // Cleared before sending so the in-transit list is empty, not outdated, while the request
        // is in flight; parseTransporte resets it again when the reply arrives.
        CONS.PEDIDOS_EM_TRANSPORTE = new LinkedList<>();
        String[] params = new String[2];
        JSONObject request = new JSONObject();
        request.put("id_entregador", CONS.LOGADO.getId());
        request.put("status", CONS.TIPO_PEDIDO_EM_TRANSPORTE);
        Log.i("ONEDROID", request.toString());
        Comunicador comunicador = new Comunicador(new Comunicador.Callback() {
            @Override
            public void onResult(String response) {
                try {
                    Log.i("ONEDROID", response);
                    // The boolean result is ignored, so a failed parse still calls setarLista,
                    // with the lists left empty.
                    CONS.parseTransporte(response, "transporte");
                    lista.setarLista();
                } catch (Exception erro) {
                    // Only exceptions thrown in this callback reach the toast; parse errors are
                    // caught inside parseTransporte.
                    Toast.makeText(context, "Erro: " + erro.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        params[0] = CONS.URL_PEDIDOS_POR_ENTREGADOR;
        params[1] = request.toString();
        comunicador.execute(params);//solicita a lista
    }

    /**
     * Follows the same flow as the in-transit loader with the finished status, so the reply lands
     * in PEDIDOS_FINALIZADOS; this list is not cleared before the request.
     */
    public static void CARREGAR_PEDIDOS_CONCLUIDOS(Context context, ELista lista) throws Exception{
        String[] params = new String[2];
        JSONObject request = new JSONObject();
        request.put("id_entregador", CONS.LOGADO.getId());
        request.put("status", CONS.TIPO_PEDIDO_FINALIZADO);
        Log.i("ONEDROID", request.toString());
        Comunicador comunicador = new Comunicador(new Comunicador.Callback() {
            @Override
            public void onResult(String response) {
                try {
                    Log.i("ONEDROID", "CONCLUIDOS-> "+ response);
                    CONS.parseTransporte(response, "concluidos");
                    lista.setarLista();
                } catch (Exception erro) {
                    Toast.makeText(context, "Erro: " + erro.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        params[0] = CONS.URL_PEDIDOS_POR_ENTREGADOR;
        params[1] = request.toString();
        comunicador.execute(params);//solicita a lista
    }

    /**
     * Sends only the status, with no courier id, so LOGADO is not read here, though Comunicador
     * still uses it for headers when it is set.
     */
    public static void CARREGAR_PEDIDOS_SEM_ENTREGADOR(Context context, ELista lista) throws Exception {
        String[] params = new String[2];
        JSONObject request = new JSONObject();
        request.put("status", CONS.TIPO_PEDIDO_EM_TRANSPORTE);
        Log.i("ONEDROID", request.toString());
        Comunicador comunicador = new Comunicador(new Comunicador.Callback() {
            @Override
            public void onResult(String response) {
                try {
                    Log.i("ONEDROID", "DISPONIVEIS-> "+ response);
                    CONS.parseTransporte(response, "disponiveis");
                    lista.setarLista();
                } catch (Exception erro) {
                    Toast.makeText(context, "Erro: " + erro.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        params[0] = CONS.URL_PEDIDOS_SEM_ENTREGADOR;
        params[1] = request.toString();
        comunicador.execute(params);//solicita a lista
    }

    /**
     * acao "obter" sends the order id together with the logged-in courier's id, and "remover"
     * sends only the order id; any other value sends an empty object. All of them go to the same
     * endpoint.
     */
    public static void ATUALIZAR_PEDIDO_POR_ENTREGADOR(Context context, ELista lista,
                                                       Pedido pedido, String acao) throws Exception {
        JSONObject request = new JSONObject();
        if(acao.equals("obter")){
            request.put("id", pedido.getId());
            request.put("id_entregador", CONS.LOGADO.getId());
        }
        if(acao.equals("remover")){
            request.put("id", pedido.getId());
        }
        Log.i("ONEDROID", request.toString());
        Comunicador comunicador = new Comunicador(new Comunicador.Callback() {
            @Override
            public void onResult(String response) {
                try {
                    Log.i("ONEDROID", response);
                    // The response is not parsed; the screen is asked to reload whatever the reply
                    // says.
                    lista.recarregarGenerico();
                } catch (Exception erro) {
                    Toast.makeText(context, "Erro: " + erro.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        comunicador.execute(CONS.URL_ATUALIZAR_DONO_PEDIDO, request.toString());
    }

    /**
     * Left-pads with zeros to eight characters, e.g. "123" becomes "00000123"; a string of eight
     * or more characters comes back unchanged.
     */
    public static String acrecentaZeros(String idconta){
        StringBuffer conta = new StringBuffer();
        if(idconta.length() < 8) {
            while(conta.length()+
                    idconta.length() < 8) {
                conta.append("0");
            }
            idconta = conta.toString() + idconta;
        }
        return idconta;
    }

    public static void NOTIFICAR(String msg, Context c){
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * setarLista is called after a loader's reply has been parsed into CONS, and
     * recarregarGenerico is called after an order's courier assignment changes.
     */
    public interface ELista{
        void setarLista();
        void recarregarGenerico();
    }

    public static void PAG(String valorInteiro, String tipo, String idpedido, Context context){
        Log.i("ONEDROID", "RECEBIDO "+valorInteiro+" TIPO:"+tipo);
        try {
            Uri.Builder builder = new Uri.Builder();

            builder.authority("pay");
            builder.scheme("payment-app");
            builder.appendQueryParameter("return_scheme", "receptor_pag");
            builder.appendQueryParameter("amount", valorInteiro);
            builder.appendQueryParameter("editable_amount", "1");
            builder.appendQueryParameter( "transaction_type", tipo );

            // Only credit adds installment_type none; other transaction types send no installment
            // field.
            if (tipo.equals("credit")) {
                builder.appendQueryParameter("installment_type", "none");
            }
            builder.appendQueryParameter("order_id", idpedido);
            Log.i("ONEDROID", "QUERY= "+builder.toString());
            Intent i = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets startActivity work from a context that is not an activity, such as the
            // application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(builder.build());
            context.startActivity(i);
        }catch (Exception erro){
            // If no installed app handles the link, startActivity throws
            // ActivityNotFoundException, which is only logged here.
            Log.e("ONEDROID", erro.getMessage());
        }
    }

    public static void CANCELAR(Atk atk, Context context){
        Log.i("ONEDROID", "CANCELAMENTO ATK "+atk.getAtk());
        try {
            Uri.Builder builder = new Uri.Builder();

            builder.authority("cancel");
            builder.scheme("cancel-app");
            builder.appendQueryParameter("returnscheme", "cancel_pag");
            builder.appendQueryParameter("atk", atk.getAtk()); // Atk gerado
            builder.appendQueryParameter("amount", String.valueOf(atk.getAmount())); // Valor total
            builder.appendQueryParameter("editable_amount", "false");

            Log.i("ONEDROID", "QUERY= "+builder.toString());
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(builder.build());
            context.startActivity(i);
        }catch (Exception erro){
            Log.e("ONEDROID", erro.getMessage());
        }
    }

    public static Map<String, String> consumirDeep(String deep){
        try {
            Map<String, String> map = new HashMap<>();
            String[] url = deep.split("\\?");
            String[] params = url[1].split("&");
            for (int i = 0; i < params.length; i++) {
                map.put(URLDecoder.decode(params[i].substring(0, params[i].indexOf("=")), "UTF-8"), URLDecoder.decode(params[i].substring(params[i].indexOf("=")+1), "UTF-8"));
            }
            return map;
        }catch (Exception erro){
            Log.e("ONEDROID", erro.getMessage());
        }
        return null;
    }
}
