/*
 * Drives the order screens of the courier "joao" through Principal, and checks which order numbers
 * the shared list view shows. The tests open drawer menu items and press the action button on a
 * row. Each UI test logs in first and then expects the same starting data: orders 00000101 and
 * 00000102 in transport, 00000103 available and 00000104 finished. The last test passes raw
 * replies straight to CONS.parseTransporte and reads the static CONS lists it fills. SessaoTest
 * reuses the static helpers.
 */
package com.belnofen.onedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.onedroid.util.CONS;
import com.google.android.material.navigation.NavigationView;

import api.IniciarApp;

import org.junit.Test;

/** Orders in transport, taking an available one, giving one back, finished orders. */
public class PedidosTest extends BaseApi {

    /**
     * Looked up again on every call rather than kept, so the tests always get the list that is in
     * the window after a menu switch.
     */
    static ListView lista(Principal principal) {
        return principal.findViewById(R.id.lista_em_transporte);
    }

    /**
     * performIdentifierAction runs the item's handler as if it had been tapped; flag 0 asks for no
     * extra menu behaviour.
     */
    static void abrirMenu(Principal principal, int item) throws Exception {
        ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        esperar(() -> true);
    }

    /**
     * The label is checked before the click, so the test fails if the row offers a different
     * action than expected, for example "OBTER" where "DEVOLVER" was meant.
     */
    static void acao(ListView lista, String numero, String texto) {
        Button bt = linha(lista, numero).findViewById(R.id.bt_acao_item_transporte);
        assertEquals(texto, bt.getText().toString());
        bt.performClick();
    }

    @Test
    public void listaOsPedidosEmTransporteDoEntregador() throws Exception {
        Principal principal = entrar("joao", "1234");
        mostra(lista(principal), "00000101", "00000102");
        View linha = linha(lista(principal), "00000101");
        assertEquals("Ana Souza", ((TextView) linha.findViewById(R.id.cliente)).getText().toString());
        // The expected text comes from the same formatter given the value in cents (4590 is 45.90,
        // as in parseTransporte below), so the check does not depend on locale formatting.
        assertEquals(CONS.dinheiro(4590), ((TextView) linha.findViewById(R.id.valor_pedido)).getText().toString());
        // The empty-list status line must stay hidden while the list has rows.
        assertEquals(View.GONE, principal.findViewById(R.id.status_home).getVisibility());

        // With the adapter removed, only the bt_teste button can make the two orders show again,
        // so these lines check that it reloads the list.
        lista(principal).setAdapter(null);
        principal.findViewById(R.id.bt_teste).performClick();
        mostra(lista(principal), "00000101", "00000102");

        // A courier of another company with no orders; the status text is awaited because it
        // appears only once the reply has been handled.
        Principal outro = (Principal) IniciarApp.entrar("55666777000188", "pedro", "4321");
        TextView status = outro.findViewById(R.id.status_home);
        esperar(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Não há pedidos para atender", status.getText().toString());
    }

    @Test
    public void obterPedidoDisponivel() throws Exception {
        Principal principal = entrar("joao", "1234");
        abrirMenu(principal, R.id.nav_disponivel);
        // Only the unassigned order 00000103 is listed as available.
        mostra(lista(principal), "00000103");

        acao(lista(principal), "00000103", "OBTER");
        // After the order is taken, the available list is expected to be empty, and the home list
        // then shows it with the courier's other two orders.
        mostra(lista(principal));

        abrirMenu(principal, R.id.nav_home);
        mostra(lista(principal), "00000101", "00000102", "00000103");
    }

    @Test
    public void devolverPedido() throws Exception {
        Principal principal = entrar("joao", "1234");
        mostra(lista(principal), "00000101", "00000102");

        acao(lista(principal), "00000101", "DEVOLVER");
        // Giving 00000101 back removes it from the transport list, and it shows up again among the
        // available orders beside 00000103.
        mostra(lista(principal), "00000102");

        abrirMenu(principal, R.id.nav_disponivel);
        mostra(lista(principal), "00000101", "00000103");
    }

    @Test
    public void listaOsPedidosConcluidos() throws Exception {
        Principal principal = entrar("joao", "1234");
        abrirMenu(principal, R.id.nav_gallery);
        mostra(lista(principal), "00000104");
        // Finished orders are listed with their action button gone, so nothing can be done to
        // them.
        assertEquals(View.GONE, linha(lista(principal), "00000104").findViewById(R.id.bt_acao_item_transporte).getVisibility());
    }

    @Test
    public void parseTransporte() {
        // A reply that is not JSON gives false, and the in-transport list is then expected to be
        // empty but not null.
        assertFalse(CONS.parseTransporte("<html>erro</html>", "transporte"));
        assertTrue(CONS.PEDIDOS_EM_TRANSPORTE.isEmpty());

        // One order whose valor_total is filled in by String.format; forma_pagamento is itself a
        // JSON array written as a string, so its quotes are escaped twice.
        String pedido = "{\"dados\":[{\"id\":\"9\",\"numero_pedido\":\"9\",\"valor_total\":\"%s\",\"endereco\":\"R\","
                + "\"numero\":\"1\",\"complemento\":null,\"bairro\":\"B\",\"cidade\":\"C\",\"estado\":\"SP\","
                + "\"status\":\"OK\",\"lat\":\"0\",\"lng\":\"0\",\"forma_pagamento\":\"[{\\\"forma\\\":\\\"PIX\\\","
                + "\\\"valor\\\":\\\"12\\\"}]\",\"cliente\":\"X\",\"telefone\":\"1\"}]}";
        // The second argument picks the list that gets filled: "concluidos" fills
        // PEDIDOS_FINALIZADOS and "disponiveis" fills PEDIDOS_DISPONIVEIS.
        assertTrue(CONS.parseTransporte(String.format(pedido, "12"), "concluidos"));
        // Totals become cents: "12" gives 1200, and "12.50" and "12.5" both give 1250.
        assertEquals(1200, CONS.PEDIDOS_FINALIZADOS.get(0).getValorTotal());
        assertTrue(CONS.parseTransporte(String.format(pedido, "12.50"), "disponiveis"));
        assertEquals(1250, CONS.PEDIDOS_DISPONIVEIS.get(0).getValorTotal());
        assertTrue(CONS.parseTransporte(String.format(pedido, "12.5"), "disponiveis"));
        assertEquals(1250, CONS.PEDIDOS_DISPONIVEIS.get(0).getValorTotal());
        // The string-encoded forma_pagamento is decoded into payment objects.
        assertEquals("PIX", CONS.PEDIDOS_DISPONIVEIS.get(0).getFormaPagamento().get(0).getForma());
    }
}
