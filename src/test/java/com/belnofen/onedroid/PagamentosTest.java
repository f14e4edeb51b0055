/*
 * Drives the order screen Tratamento and the code behind its payments. Most tests log in, open an
 * order from the transport list and press its buttons, checking totals, the payment list and
 * finalizing through the API. One test turns CONS.NAO_INTEGRADO off to follow the URIs sent to and
 * returned by the payment and cancel apps. The last ones call Pedido's payment sums,
 * FUNCOES.consumirDeep and BD's per-order Atk storage directly.
 */
package com.belnofen.onedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.onedroid.modelo.Atk;
import com.belnofen.onedroid.modelo.Pedido;
import com.belnofen.onedroid.util.BD;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.FUNCOES;

import api.IniciarApp;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Payments, finalizing, the payment app, the cancel-answer screen, and their rules. */
public class PagamentosTest extends BaseApi {

    /** Logs in and opens an order of the list in transport, as the courier does. */
    static Tratamento abrirPedido(String numero) throws Exception {
        Principal principal = entrar("joao", "1234");
        ListView lista = principal.findViewById(R.id.lista_em_transporte);
        // The list fills after the login, so the test waits until the order's row is shown before
        // clicking.
        esperar(() -> numeros(lista).contains(numero));
        // Clicking the row runs PedidoAdapter's listener, which stores the order in CONS and
        // starts Tratamento.
        linha(lista, numero).performClick();
        return (Tratamento) IniciarApp.abrir(shadowOf(principal).getNextStartedActivity());
    }

    static String texto(Tratamento t, int id) {
        return ((TextView) t.findViewById(id)).getText().toString();
    }

    static void cancelarPrimeiroPagamento(Tratamento t) {
        ListView atks = t.findViewById(R.id.lista_atk);
        // A fresh row view is drawn for the click; the dialog's positive button then confirms the
        // cancel.
        atks.performItemClick(atks.getAdapter().getView(0, null, atks), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posted before the test reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The payment app's answer, delivered to the activity that the manifest names for it. */
    static Intent resposta(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The component is resolved from the URI, so the Intent reaches the activity that declares
        // that scheme, as the payment app's answer would.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        return intent;
    }

    static Intent enviado() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pagamentosDoPedido() throws Exception {
        Tratamento t = abrirPedido("00000101");
        assertEquals("00000101", texto(t, R.id.numero_pedido_unico));
        assertEquals("Ana Souza", texto(t, R.id.cliente));
        assertEquals("11987654321", texto(t, R.id.telefone));
        assertEquals("Rua das Flores Nº:120 Comp: Apto 12", texto(t, R.id.endereco_pedido));
        // Amounts are in cents: 4590 is the value the screen shows through CONS.dinheiro.
        assertEquals(CONS.dinheiro(4590), texto(t, R.id.valor_pedido));
        assertEquals("DINHEIRO\n", texto(t, R.id.forma_detalhe));
        assertEquals("RESTANTE A PAGAR\n " + CONS.dinheiro(4590), texto(t, R.id.txt_totalizacao_f));

        // With NAO_INTEGRADO left true, credit is recorded at once for the whole total instead of
        // opening the payment app.
        t.findViewById(R.id.bt_credito).performClick();
        ListView atks = t.findViewById(R.id.lista_atk);
        assertEquals(1, atks.getAdapter().getCount());
        assertEquals("CREDITO", ((TextView) atks.getAdapter().getView(0, null, atks).findViewById(R.id.tipo_atk)).getText().toString());
        assertEquals("PEDIDO PAGO", texto(t, R.id.txt_totalizacao_f));
        assertEquals(View.VISIBLE, t.findViewById(R.id.bt_add_pagamento).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.bt_dinheiro).getVisibility());

        // Removing the only payment brings the remainder back to the full 4590 and hides the add
        // button again.
        cancelarPrimeiroPagamento(t);
        assertEquals(0, atks.getAdapter().getCount());
        assertEquals("RESTANTE A PAGAR\n " + CONS.dinheiro(4590), texto(t, R.id.txt_totalizacao_f));
        assertEquals(View.GONE, t.findViewById(R.id.bt_add_pagamento).getVisibility());
    }

    @Test
    public void finalizaPedido() throws Exception {
        Tratamento t = abrirPedido("00000101");
        t.findViewById(R.id.bt_dinheiro).performClick();

        // A refused call: the API's "erro", and the order stays
        String token = CONS.LOGADO.getToken();
        // The API refuses the changed token, so finishing fails with its erro and the screen stays
        // open.
        CONS.LOGADO.setToken("vencido");
        t.findViewById(R.id.bt_add_pagamento).performClick();
        esperar(() -> "Token ou empresa inválidos".equals(toast()));
        assertFalse(t.isFinishing());

        CONS.LOGADO.setToken(token);
        t.findViewById(R.id.bt_add_pagamento).performClick();
        esperar(t::isFinishing);
        assertEquals("PEDIDO FINALIZADO COM SUCESSO!", toast());
        // Finishing starts Principal. 00000102 is then the only order in transport, and after
        // nav_gallery the list shows 00000101 and 00000104.
        Principal principal = (Principal) IniciarApp.abrir(shadowOf(t).getNextStartedActivity());
        mostra(principal.findViewById(R.id.lista_em_transporte), "00000102");
        PedidosTest.abrirMenu(principal, R.id.nav_gallery);
        mostra(principal.findViewById(R.id.lista_em_transporte), "00000101", "00000104");

        // Paid ONLINE: finalizarPedido
        Tratamento online = abrirPedido("00000102");
        // An order already paid online shows no credit button and finalizes straight from
        // bt_add_pagamento.
        assertEquals("Já foi pago ONLINE", texto(online, R.id.txt_totalizacao_f));
        assertEquals(View.GONE, online.findViewById(R.id.bt_credito).getVisibility());
        online.findViewById(R.id.bt_add_pagamento).performClick();
        esperar(online::isFinishing);
        assertEquals("PEDIDO FINALIZADO COM SUCESSO!", toast());
    }

    @Test
    public void pagaECancelaPeloAppDePagamento() throws Exception {
        // With this false, the payment buttons hand off to the payment app by URI.
        CONS.NAO_INTEGRADO = false;
        Tratamento t = abrirPedido("00000101");
        t.findViewById(R.id.bt_credito).performClick();
        // Tratamento finishes as it hands off. order_id in the URI is 101, without the padding of
        // 00000101.
        assertTrue(t.isFinishing());
        Uri pag = enviado().getData();
        assertEquals("payment-app://pay", pag.getScheme() + "://" + pag.getHost());
        assertEquals("4590", pag.getQueryParameter("amount"));
        assertEquals("credit", pag.getQueryParameter("transaction_type"));
        assertEquals("101", pag.getQueryParameter("order_id"));
        assertEquals("receptor_pag", pag.getQueryParameter("return_scheme"));

        // A new Tratamento built from the answer URI reads amount 2000 as cents, so 4590 - 2000
        // leaves 2590 to pay.
        ActivityController<Tratamento> c = Robolectric.buildActivity(Tratamento.class, resposta(
                "receptor_pag://pay-response?success=true&amount=2000&type=CR%C3%89DITO&atk=A1&installment_count=1")).setup();
        assertEquals(1, ((ListView) c.get().findViewById(R.id.lista_atk)).getAdapter().getCount());
        assertEquals("RESTANTE A PAGAR\n " + CONS.dinheiro(2590), texto(c.get(), R.id.txt_totalizacao_f));

        cancelarPrimeiroPagamento(c.get());
        // Cancelling a payment from the app sends its atk and amount to the cancel app. The list
        // is checked empty after the cancel answer arrives through newIntent.
        Uri cancelar = enviado().getData();
        assertEquals("cancel-app://cancel", cancelar.getScheme() + "://" + cancelar.getHost());
        assertEquals("A1", cancelar.getQueryParameter("atk"));
        assertEquals("2000", cancelar.getQueryParameter("amount"));
        assertEquals("cancel_pag", cancelar.getQueryParameter("returnscheme"));
        c.newIntent(resposta("cancel_pag://cancel-response?success=true&atk=A1&canceledamount=2000"));
        assertEquals(0, ((ListView) c.get().findViewById(R.id.lista_atk)).getAdapter().getCount());

        // A Pix answer that pays the rest finalizes by itself
        c.get().findViewById(R.id.bt_pix).performClick();
        assertEquals("pix", enviado().getData().getQueryParameter("transaction_type"));
        // This answer pays 4590, the whole remainder, so the order finalizes without another
        // button press.
        IniciarApp.abrir(resposta("receptor_pag://pay-response?success=true&amount=4590&type=PIX&atk=A2&installment_count=0"));
        esperar(() -> "PEDIDO FINALIZADO COM SUCESSO!".equals(toast()));
    }

    @Test
    public void telaDeRespostaDoCancelamento() {
        // One launch with data and one without give the two APPLOG lines: RECEBEU RESPOSTA with
        // the URI, then NAO RECEBEU.
        Robolectric.buildActivity(Atividade_Cancelar.class, new Intent(Intent.ACTION_VIEW, Uri.parse("cancel_pag://x?atk=A1"))).setup();
        Robolectric.buildActivity(Atividade_Cancelar.class, new Intent(Intent.ACTION_VIEW)).setup();
        assertEquals(Arrays.asList("RECEBEU RESPOSTA cancel_pag://x?atk=A1", "NAO RECEBEU "),
                ShadowLog.getLogsForTag("APPLOG").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void processarPagamentos() {
        Pedido p = new Pedido();
        p.setValorTotal(5000);
        // Each call sums only the list it is given: 2000 + 1500 = 3500 paid of 5000 leaves 1500.
        p.processarPagamentos(Arrays.asList(atk(2000), atk(1500)));
        assertEquals(3500, p.getValorPago());
        assertEquals(1500, p.getValorRestante());
        assertFalse(p.isLiquidavel());
        // The second call replaces the first result: 2000 + 3000 = 5000 gives a remainder of 0.
        p.processarPagamentos(Arrays.asList(atk(2000), atk(3000)));
        assertEquals(0, p.getValorRestante());
        assertTrue(p.isLiquidavel());
        // Overpaying by 1000 gives -1000, which is not liquidável either, so only an exact zero
        // settles the order.
        p.processarPagamentos(Arrays.asList(atk(6000)));
        assertEquals(-1000, p.getValorRestante());
        assertFalse(p.isLiquidavel());
    }

    @Test
    public void consumirDeep() {
        // Query values come back percent-decoded (%C3%89 to É; %2F, %20 and %3A to /, space and
        // :), and a literal space is kept.
        Map<String, String> m = FUNCOES.consumirDeep("receptor_pag://pay-response?type=CR%C3%89DITO&data=21%2F01%2F2024%2020%3A43&atk=em especie");
        assertEquals("CRÉDITO", m.get("type"));
        assertEquals("21/01/2024 20:43", m.get("data"));
        assertEquals("em especie", m.get("atk"));
        // A URI with no query yields null, not an empty map.
        assertNull(FUNCOES.consumirDeep("receptor_pag://pay-response"));
    }

    @Test
    public void guardaEApagaPorAtk() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        BD.armazenarAtk("101", "x://p?amount=100&installment_count=0&atk=A", c);
        BD.armazenarAtk("101", "x://p?amount=200&installment_count=0&atk=B", c);
        // Two entries with atk A for order 101 and one for order 102 check that deleting matches
        // both the order and the atk.
        BD.armazenarAtk("101", "x://p?amount=300&installment_count=0&atk=A", c);
        BD.armazenarAtk("102", "x://p?amount=400&installment_count=0&atk=A", c);
        Atk a = new Atk();
        a.setAtk("A");
        BD.apagarAtk(a, c, "101");
        // obterAtks returns the stored URIs as strings; obterAtksOb parses them into Atk objects,
        // here with amount 400.
        assertEquals(Arrays.asList("x://p?amount=200&installment_count=0&atk=B"), BD.obterAtks("101", c));
        assertEquals(400, BD.obterAtksOb("102", c).get(0).getAmount());
        a.setAtk("B");
        BD.apagarAtk(a, c, "101");
        // Deleting the last atk leaves an empty list for that order, not null.
        assertTrue(BD.obterAtks("101", c).isEmpty());
    }

    static Atk atk(int centavos) {
        Atk a = new Atk();
        a.setAmount(centavos);
        return a;
    }
}
