/*
 * Base for the Robolectric tests. Before each test it starts ApiEntregas on stubs/dados.json,
 * points the app at it and clears the CONS statics; after each test it stops the API. The static
 * helpers log in through IniciarApp, wait for conditions, read the latest toast, and read a list's
 * order numbers by drawing its rows through the adapter.
 */
package com.belnofen.onedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.onedroid.util.CONS;

import api.ApiEntregas;
import api.IniciarApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs the API stand-in of stubs/ for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseApi {

    static final String CNPJ = "11222333000144";

    protected ApiEntregas api;

    @Before
    public void iniciarApi() throws Exception {
        api = new ApiEntregas(0, "stubs/dados.json");
        IniciarApp.apontar(api.base());
        // CONS fields are static, so without this reset they would carry one test's login,
        // selected order or payment type into the next.
        CONS.LOGADO = null;
        CONS.pedidoSelecionado = null;
        CONS.ULTIMO_TIPO_PAGO = null;
        CONS.ATIVIDADE_PRINCIPAL = null;
        // Payments start out recorded inside the app; PagamentosTest sets this to false where it
        // follows the payment app.
        CONS.NAO_INTEGRADO = true;
    }

    @After
    public void pararApi() {
        api.parar();
    }

    static void esperar(BooleanSupplier condicao) throws Exception {
        assertTrue("a condição não veio a tempo", IniciarApp.esperar(condicao));
    }

    static Principal entrar(String usuario, String senha) throws Exception {
        return (Principal) IniciarApp.entrar(CNPJ, usuario, senha);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The order numbers that a list shows, as its adapter draws the rows. */
    static List<String> numeros(ListView lista) {
        List<String> numeros = new ArrayList<>();
        // The adapter is read again on each pass, so a list with no adapter yet gives an empty
        // result instead of failing.
        for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getCount(); i++) {
            numeros.add(((TextView) linha(lista, i).findViewById(R.id.identificadorP)).getText().toString());
        }
        return numeros;
    }

    static View linha(ListView lista, int i) {
        return lista.getAdapter().getView(i, null, lista);
    }

    /** Waits until the list shows these orders, then checks it. */
    static void mostra(ListView lista, String... esperados) throws Exception {
        // The wait's result is ignored; the assertEquals after it then reports both the expected
        // and the shown numbers when they differ.
        IniciarApp.esperar(() -> numeros(lista).equals(Arrays.asList(esperados)));
        assertEquals(Arrays.asList(esperados), numeros(lista));
    }

    static View linha(ListView lista, String numero) {
        // A number that is not shown gives index -1, so callers such as abrirPedido wait for the
        // number first.
        return linha(lista, numeros(lista).indexOf(numero));
    }
}
