/*
 * Checks the ways a courier logs out, and the screen with the bottom bar. After a logout,
 * CONS.LOGADO and the cached order state are null, LoginActivity is the next activity started and
 * the courier screen is finishing. MainActivity is opened once without a login, when it only shows
 * a toast, and once after a login. Its drawer, its dashboard tab and its logout tab are then
 * driven in that order.
 */
package com.belnofen.onedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.ui.login.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log out, and the bottom-navigation screen. */
public class SessaoTest extends BaseApi {

    /**
     * tela is the activity expected to start LoginActivity, and principal the one expected to
     * finish; in the bottom-bar test these are two different activities.
     */
    static void saiuPara(Activity tela, Principal principal) {
        assertNull(CONS.LOGADO);
        assertEquals(LoginActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertTrue(principal.isFinishing());
    }

    @Test
    public void sair() throws Exception {
        Principal principal = entrar("joao", "1234");
        mostra(principal.findViewById(R.id.lista_em_transporte), "00000101", "00000102");
        // An order is selected first so the test can show that logout clears the selection too.
        CONS.pedidoSelecionado = CONS.PEDIDOS_EM_TRANSPORTE.get(0);
        Toolbar toolbar = principal.findViewById(R.id.toolbar);
        // The toolbar's settings item acts as the logout command.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        saiuPara(principal, principal);
        assertNull(CONS.PEDIDOS_EM_TRANSPORTE);
        assertNull(CONS.pedidoSelecionado);

        Principal outro = entrar("joao", "1234");
        // A new login, then the nav_slideshow drawer item, which also logs out.
        PedidosTest.abrirMenu(outro, R.id.nav_slideshow);
        saiuPara(outro, outro);
    }

    @Test
    public void telaComBarraInferior() throws Exception {
        // Without a logged-in courier, MainActivity only shows the toast "Efetue o Login".
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Efetue o Login", toast());

        Principal principal = entrar("joao", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mostra(main.findViewById(R.id.lista_em_transporte), "00000101", "00000102");
        DrawerLayout gaveta = main.findViewById(R.id.drawer_layout);
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With home-as-up enabled, the home item must be handled, and it opens the drawer.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
        Canvas tela = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Each pass moves the main looper's clock on by 20 ms and draws the window once; there are
        // at most 100 passes (2 s of looper time), and the loop stops as soon as the drawer
        // reports open.
        for (int i = 0; i < 100 && !gaveta.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(tela);
        }
        assertTrue(gaveta.isDrawerOpen(GravityCompat.START));

        BottomNavigationView barra = main.findViewById(R.id.nav_view);
        barra.setSelectedItemId(R.id.navigation_dashboard);
        esperar(() -> barra.getSelectedItemId() == R.id.navigation_dashboard);
        // The dashboard tab reuses the same list id to show the available order 00000103.
        mostra((ListView) main.findViewById(R.id.lista_em_transporte), "00000103");

        barra.setSelectedItemId(R.id.navigation_notifications);
        // The notifications tab logs out; the wait ends once LOGADO has been cleared.
        esperar(() -> CONS.LOGADO == null);
        saiuPara(main, principal);
    }
}
