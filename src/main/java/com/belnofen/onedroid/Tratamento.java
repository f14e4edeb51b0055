/*
 * The activity shows one order taken from CONS.pedidoSelecionado, records its payments, and closes
 * the order on the server once it is paid. Payment records (Atk) are stored per order number
 * through BD. verificarEstadoDaPagina reloads them, passes them to the order through
 * processarPagamentos, and chooses which buttons appear. Card and PIX payments either go out
 * through FUNCOES.PAG, which closes this screen and relies on a deep-link result, or, when
 * CONS.NAO_INTEGRADO is set, are saved locally as a response URI built in place. The static
 * CONS.ULTIMO_TIPO_PAGO is shared state that decides whether a fully paid order is finalized
 * without a tap.
 */
package com.belnofen.onedroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.belnofen.onedroid.modelo.Atk;
import com.belnofen.onedroid.modelo.FormaPagamento;
import com.belnofen.onedroid.modelo.Pedido;
import com.belnofen.onedroid.util.BD;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.Comunicador;
import com.belnofen.onedroid.util.FUNCOES;
import com.belnofen.onedroid.util.adaptadores.AtkAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tratamento extends Activity{

    /**
     * The order being handled, assigned in onCreate before any other method runs; every handler
     * and listener reads it.
     */
    private Pedido pedido;
    /**
     * Holds the activity so anonymous listeners, where this is the listener, can build dialogs on
     * it and finish it.
     */
    private Tratamento este;

    /**
     * Set to true once any payment form contains "ONLINE"; finalizarPedido then sends only the id.
     * Nothing in this class sets it back to false, so it stays true for the life of the activity.
     */
    private boolean direto = false;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tratamento_pedido);

        // preencher needs the layout set by setContentView before it, because it looks up views.
        // Without a selected order the activity shows a toast and closes.
        if(CONS.pedidoSelecionado != null){
            this.pedido = CONS.pedidoSelecionado;
            preencher();
        }else{
            Toast.makeText(this, "Não foi possível atender o pedido ", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here skips the deep-link handling below, which reads pedido.
            return;
        }
        este = this;
        Log.i("OPERACAO", "CRIOU O TRATAMENTO ");

        // A payment or cancellation result that relaunches this activity arrives as the data URI
        // of the intent.
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // Recebendo os parâmetros do Deep Link
            Log.i("OPERACAO", "DEEP LINK: " + data.toString());
            Map<String, String> resultados = FUNCOES.consumirDeep( data.toString() );
            // A successful result carrying "canceledamount" is a cancellation, so the matching
            // record is deleted by its atk value. Any other successful result is a new payment.
            if(resultados.get("success").equals("true")){
                if( resultados.get("canceledamount") != null ) {
                    Log.i("OPERACAO", "RECEBEU O CANCELAMENTO ");
                    if(resultados.get("success").equals("true")) {
                        String atk = resultados.get("atk");
                        Atk atkObj = new Atk();
                        atkObj.setAtk(atk);
                        BD.apagarAtk(atkObj, getApplicationContext(), pedido.getNumeroPedido() );
                        // On a cancellation the page is refreshed here and again by the call at
                        // the end of onCreate.
                        verificarEstadoDaPagina();
                    }
                }else{
                    Log.v("OPERACAO", "PAGOU-> " + resultados.get("amount") + " ATK:" + resultados.get("atk"));
                    // The payment type is kept so that verificarEstadoDaPagina can finalize a
                    // fully paid card or PIX order on its own.
                    CONS.ULTIMO_TIPO_PAGO = new Atk(resultados).getType();
                    // The raw URI is stored before the refresh below, so the new payment is
                    // already in the list that the refresh loads.
                    BD.armazenarAtk(pedido.getNumeroPedido(), data.toString(), getApplicationContext());
                }

            }
            if(resultados.get("success").equals("false")){
                Log.e("OPERACAO", "Operação falhou");
            }

        }

        verificarEstadoDaPagina();


    }

    /**
     * Rebuilds the screen from the stored records. It runs after every local change: on create,
     * after a local payment, and after a cancellation.
     */
    private void verificarEstadoDaPagina(){
        // Atualizar do BD
        List<Atk> atks = BD.obterAtksOb(pedido.getNumeroPedido(), getApplicationContext());
        Log.i("OPERACAO", "ATK obtidas no ONCREATE-> " + atks.size() );

        // Atualizar interface
        final ListView lista = findViewById(R.id.lista_atk);
        // With at least one record, processarPagamentos brings the order's totals up to date from
        // them, and isLiquidavel and getValorRestante are read from the order afterwards. With no
        // records, the order is reset so the remaining value equals the total, the paid value is
        // 0, and it cannot be finalized.
        if(atks != null && atks.size() > 0) {
             lista.setAdapter(new AtkAdapter(getApplicationContext(), atks));
             pedido.processarPagamentos(atks);
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    // Tapping a record asks for confirmation before cancelarAtk removes or
                    // reverses it.
                    final Atk at = (Atk) lista.getItemAtPosition(position);

                    Log.i("OPERACAO", "SELECIONADO " + at.toString());

                    new AlertDialog.Builder(este)
                            .setTitle("Cancelar Pagamento")
                            .setMessage("Tem certeza que deseja cancelar o Pagamento (" + at.getType() + ")?")
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    cancelarAtk(at);
                                }
                            }).setNegativeButton("Não", null).show();
                }
            });
        }else{
            lista.setAdapter(new AtkAdapter(getApplicationContext(), atks));
            pedido.setValorRestante( pedido.getValorTotal() );
            pedido.setValorPago(0);
            pedido.setLiquidavel(false);
            Log.i("OPERACAO", "LIMPANDO pedido");
        }


        Button btFinalizar = findViewById(R.id.bt_add_pagamento);

        TextView s = findViewById(R.id.txt_totalizacao_f);

        // The remaining value is read after the order was updated above, so it matches the list
        // being shown.
        s.setText("RESTANTE A PAGAR\n " + CONS.dinheiro(pedido.getValorRestante()) );
        Button btCredito = findViewById(R.id.bt_credito);
        Button btDebito = findViewById(R.id.bt_debito);
        Button btPix = findViewById(R.id.bt_pix);
        Button btDinheiro = findViewById(R.id.bt_dinheiro);
        // A substring test, so a form such as "PIX ONLINE" would count as online.
        for( FormaPagamento fp : pedido.getFormaPagamento()) {
            if (fp.getForma().contains("ONLINE")) {
                direto = true;
            }
        }

        // There are three layouts. Online orders show only the finalize button. Fully paid orders
        // show the finalize button and "PEDIDO PAGO". All other orders show only the four payment
        // buttons.
        if(direto){

            btCredito.setVisibility(View.GONE);
            btDebito.setVisibility(View.GONE);
            btPix.setVisibility(View.GONE);
            btDinheiro.setVisibility(View.GONE);
            s.setText("Já foi pago ONLINE");
            btFinalizar.setVisibility(View.VISIBLE);

        }

        else if(pedido.isLiquidavel()){
            btFinalizar.setVisibility(View.VISIBLE);
            btCredito.setVisibility(View.GONE);
            btDebito.setVisibility(View.GONE);
            btPix.setVisibility(View.GONE);
            btDinheiro.setVisibility(View.GONE);
            s.setText("PEDIDO PAGO");
            Log.i("OPERACAO", "ULTIMO TIPO PAGO " + CONS.ULTIMO_TIPO_PAGO);
            // Only the accented "CRÉDITO" and "DÉBITO", or "PIX", trigger finalization. Every
            // local button sets ULTIMO_TIPO_PAGO to null, so only a type that arrived by deep link
            // in onCreate can finalize on its own, and cash never does.
            if(CONS.ULTIMO_TIPO_PAGO != null && CONS.ULTIMO_TIPO_PAGO.equals("CRÉDITO")){
                finalizarPedido();
            }

            if(CONS.ULTIMO_TIPO_PAGO != null && CONS.ULTIMO_TIPO_PAGO.equals("DÉBITO")){
                finalizarPedido();
            }

            if(CONS.ULTIMO_TIPO_PAGO != null && CONS.ULTIMO_TIPO_PAGO.equals("PIX")){
                finalizarPedido();
            }
        }else{
            btFinalizar.setVisibility(View.GONE);
            btCredito.setVisibility(View.VISIBLE);
            btDebito.setVisibility(View.VISIBLE);
            btPix.setVisibility(View.VISIBLE);
            btDinheiro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the order's labels once and wires the buttons. The listeners read pedido when clicked,
     * so they use the remaining value at that moment.
     */
    private void preencher(){

        TextView cliente = findViewById(R.id.cliente);
        TextView telefone = findViewById(R.id.telefone);
        TextView endereco = findViewById(R.id.endereco_pedido);
        TextView bairro = findViewById(R.id.bairro_pedido);
        TextView pedidoNumero = findViewById(R.id.numero_pedido_unico);
        TextView valor = findViewById(R.id.valor_pedido);
        TextView forma_detalhe = findViewById(R.id.forma_detalhe);

        // Each payment form goes on its own line, leaving a trailing newline.
        String fps = "";
        for(FormaPagamento fo : pedido.getFormaPagamento()){
            fps+=fo.getForma()+"\n";
        }
        forma_detalhe.setText(fps);

        pedidoNumero.setText(FUNCOES.acrecentaZeros(pedido.getNumeroPedido()));
        valor.setText(CONS.dinheiro(pedido.getValorTotal()));
        cliente.setText(pedido.getCliente());
        telefone.setText(String.valueOf( pedido.getTelefone() ));
        String comp = "";
        // The complement is left out when it is null or the literal text "null".
        if(pedido.getComplemento() != null && !pedido.getComplemento().equals("null")){
            comp="Comp: " + pedido.getComplemento();
        }

        endereco.setText(pedido.getEndereco() + " Nº:" + pedido.getNumero() + " " + comp );
        bairro.setText(pedido.getBairro() + " " + pedido.getCidade() + " - " + pedido.getEstado());

        Button btFinalizar = findViewById(R.id.bt_add_pagamento);
        Button btCredito = findViewById(R.id.bt_credito);
        Button btDebito = findViewById(R.id.bt_debito);
        Button btPix = findViewById(R.id.bt_pix);
        Button btDinheiro = findViewById(R.id.bt_dinheiro);

        btCredito.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                // In non-integrated mode no payment app is called. A response URI in the same
                // format as a deep-link result is stored, with amount set to the remaining value,
                // and the page is refreshed at once.
                if(CONS.NAO_INTEGRADO) {
                    // Atualizar do BD
                    CONS.ULTIMO_TIPO_PAGO = null;

                    String registro_atk_local = "receptor_pag://pay-response?code=0&amount="+pedido.getValorRestante()+"&success=true&itk=PB09237870161-3.2.5-S7MPK4-0022&type=CREDITO&installment_count=0&brand=-&entry_mode=PICC&atk=direto&pan=516292****1749&order_id=2&authorization_code=791887&authorization_date_time=21%2F01%2F2024%2020%3A43%3A21";
                    BD.armazenarAtk(pedido.getNumeroPedido(), registro_atk_local, getApplicationContext());


                    verificarEstadoDaPagina();
                }else {
                    // In integrated mode the amount goes out in cents with method "credit". The
                    // activity then closes, and the result comes back as a deep link handled by
                    // onCreate or onNewIntent.
                    FUNCOES.PAG(pedido.emCentavos(), "credit", pedido.getNumeroPedido(), getApplicationContext());

                    este.finish();

                    // The snackbar is attached to the clicked view, after finish has already been
                    // requested.
                    Snackbar.make(v, "Enviou pagamento", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });

        btDebito.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {

                // Same flow as the credit button, with "DEBITO" for the local record and "debit"
                // for FUNCOES.PAG.
                if(CONS.NAO_INTEGRADO) {

                    // Atualizar do BD
                    CONS.ULTIMO_TIPO_PAGO = null;
                    String registro_atk_local = "receptor_pag://pay-response?code=0&amount="+pedido.getValorRestante()+"&success=true&itk=PB09237870161-3.2.5-S7MPK4-0022&type=DEBITO&installment_count=0&brand=-&entry_mode=PICC&atk=direto&pan=516292****1749&order_id=2&authorization_code=791887&authorization_date_time=21%2F01%2F2024%2020%3A43%3A21";
                    BD.armazenarAtk(pedido.getNumeroPedido(), registro_atk_local, getApplicationContext());
                    verificarEstadoDaPagina();

                }else {

                    FUNCOES.PAG(pedido.emCentavos(), "debit", pedido.getNumeroPedido(), getApplicationContext());

                    este.finish();

                    Snackbar.make(v, "Enviou pagamento", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });

        btPix.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow as the credit button, with "PIX" for the local record and "pix" for
                // FUNCOES.PAG.
                if(CONS.NAO_INTEGRADO) {

                    // Atualizar do BD
                    CONS.ULTIMO_TIPO_PAGO = null;
                    String registro_atk_local = "receptor_pag://pay-response?code=0&amount="+pedido.getValorRestante()+"&success=true&itk=PB09237870161-3.2.5-S7MPK4-0022&type=PIX&installment_count=0&brand=-&entry_mode=PICC&atk=direto&pan=516292****1749&order_id=2&authorization_code=791887&authorization_date_time=21%2F01%2F2024%2020%3A43%3A21";
                    BD.armazenarAtk(pedido.getNumeroPedido(), registro_atk_local, getApplicationContext());
                    verificarEstadoDaPagina();

                }else {

                    FUNCOES.PAG(pedido.emCentavos(), "pix", pedido.getNumeroPedido(), getApplicationContext());

                    este.finish();

                    Snackbar.make(v, "Enviou pagamento", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });

        // Cash is always recorded locally, whatever CONS.NAO_INTEGRADO is, because no external app
        // takes part.
        btDinheiro.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {

                // Atualizar do BD
                CONS.ULTIMO_TIPO_PAGO = null;

                String registro_atk_local = "receptor_pag://pay-response?code=0&amount="+pedido.getValorRestante()+"&success=true&itk=PB09237870161-3.2.5-S7MPK4-0022&type=DINHEIRO&installment_count=0&brand=-&entry_mode=PICC&atk=em especie&pan=516292****1749&order_id=2&authorization_code=791887&authorization_date_time=21%2F01%2F2024%2020%3A43%3A21";
                BD.armazenarAtk(pedido.getNumeroPedido(), registro_atk_local, getApplicationContext());

                verificarEstadoDaPagina();
            }
        });

        // Manual finalization, used when the order is paid or was paid online.
        btFinalizar.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                finalizarPedido();
            }
        });
    }

    /**
     * Cash records, and any record in non-integrated mode, are deleted locally and the page is
     * refreshed. Other records go to FUNCOES.CANCELAR, and their deletion happens only when the
     * cancellation result returns as a deep link.
     */
    private void cancelarAtk(Atk atk){
        if( atk.getType().equals("DINHEIRO") | CONS.NAO_INTEGRADO ){

            BD.apagarAtk(atk, getApplicationContext(), pedido.getNumeroPedido() );
            verificarEstadoDaPagina();

        }else{
            FUNCOES.CANCELAR(atk, getApplicationContext());
        }
    }

    /**
     * Sends only the order id to URL_FINALIZAR_SIMPLES. The callback parses the reply as JSON. A
     * status of the string "200" shows success, opens Principal and closes this screen. Any other
     * status shows the server's "erro" text.
     */
    private void finalizarSimples(){
        try {

            JSONObject object = new JSONObject();
            object.put("id", pedido.getId());
            Comunicador com = new Comunicador(new Comunicador.Callback() {
                @Override
                public void onResult(String res) {
                    Log.i("OPERACAO", "RES ATUALIZZAR " + res);
                    try {
                        JSONObject resM = new JSONObject(res);
                        if (resM.getString("status").equals("200")) {
                            Toast.makeText(getBaseContext(), "PEDIDO FINALIZADO COM SUCESSO!", Toast.LENGTH_SHORT).show();
                            //VAMOS VOLTAR
                            Intent it = new Intent(getApplicationContext(), Principal.class);
                            startActivity(it);
                            finish();
                        } else {
                            Log.e("OPERACAO", resM.getString("erro"));
                            Toast.makeText(getBaseContext(), resM.getString("erro"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A reply that is not JSON or has no "status" or "erro" ends up here and
                        // is shown as a toast.
                        Log.e("OPERACAO", e.toString());
                        Log.e("OPERACAO", e.getMessage());
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }
            });
            com.execute(CONS.URL_FINALIZAR_SIMPLES, object.toString());
        }catch(Exception e){
            // Failures while building the body or starting the request are reported through
            // FUNCOES.NOTIFICAR.
            FUNCOES.NOTIFICAR(e.getMessage(), this);
        }
    }

    /**
     * Sends the order id and every stored payment to URL_ATUALIZAR_PEDIDO, with the same reply
     * handling as finalizarSimples.
     */
    private void finalizarPedido(){
        // Pedido pago online segue direto para a finalização simples
        if(direto){
            finalizarSimples();
            return;
        }
        // The records are read fresh from BD rather than from the list on screen.
        final List<Atk> atks = BD.obterAtksOb(pedido.getNumeroPedido(), getApplicationContext());
        try{
            JSONObject object = new JSONObject();
            JSONArray ar = new JSONArray();
            object.put("id", pedido.getId());
            for(Atk atk : atks){
                JSONObject fp = new JSONObject();
                fp.put("forma", atk.getType());
                // The stored amount is treated as cents and formatted with a dot separator
                // whatever the device locale. For example, 2590 becomes "25.90".
                fp.put("valor", String.format(Locale.US, "%.2f", atk.getAmount() / 100.0 ));
                // Records with a null or empty atk are sent without that key.
                if( atk.getAtk() != null && !atk.getAtk().equals("") )
                    fp.put("atk", atk.getAtk());
                ar.put(fp);
            }
            // The array is serialized, so "forma_pagamento" is sent as a JSON string rather than a
            // nested array.
            object.put("forma_pagamento", ar.toString());
            Log.i("OPERACAO", "PARAMETROS ENVIADOS " + object.toString());
            Comunicador com = new Comunicador(new Comunicador.Callback() {
                @Override
                public void onResult(String res) {
                    Log.i("OPERACAO", "RES ATUALIZZAR " + res);
                    try{
                        JSONObject resM = new JSONObject(res);
                        if(resM.getString("status").equals("200")){
                            Toast.makeText(getBaseContext(), "PEDIDO FINALIZADO COM SUCESSO!", Toast.LENGTH_SHORT).show();
                            //VAMOS VOLTAR
                            Intent it = new Intent(getApplicationContext(), Principal.class);
                            startActivity(it);
                            finish();
                        }else{
                            Log.e("OPERACAO", resM.getString("erro"));
                            Toast.makeText(getBaseContext(), resM.getString("erro"), Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception e){
                        Log.e("OPERACAO", e.toString());
                        Log.e("OPERACAO", e.getMessage());
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            com.execute(CONS.URL_ATUALIZAR_PEDIDO, object.toString());
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        Log.i("OPERACAO", "CHEGOU NO METODO ON NEW INTENT");

        Uri data = intent.getData();
        if (data != null) {
            // Recebendo os parâmetros do Deep Link
            Log.i("OPERACAO", "DEEP LINK: " + data.toString());
            Map<String, String> resultados = FUNCOES.consumirDeep( data.toString() );
            // Unlike onCreate, this path does not check "canceledamount". Every successful result
            // deletes the record whose atk matches and refreshes the page.
            if(resultados.get("success").equals("true")){
                String atk = resultados.get("atk");
                Atk atkObj = new Atk();
                atkObj.setAtk(atk);
                BD.apagarAtk(atkObj, getApplicationContext(), pedido.getNumeroPedido() );
                verificarEstadoDaPagina();
            }

        }

    }

}
