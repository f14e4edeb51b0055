/*
 * Checks login against the running API. A good login fills CONS.LOGADO and the side menu. A wrong
 * password or an unreachable API leaves the app logged out with the matching toast. Empty fields
 * are flagged and nothing is sent.
 */
package com.belnofen.onedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.onedroid.util.CONS;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in. */
public class LoginTest extends BaseApi {

    @Test
    public void entraEMostraNomeEFuncaoNoMenuLateral() throws Exception {
        Principal principal = entrar("joao", "1234");

        assertEquals("10", CONS.LOGADO.getId());
        // The menu header views are read only once they exist and the function text is filled.
        esperar(() -> principal.findViewById(R.id.titulo_menu_lateral) != null
                && ((TextView) principal.findViewById(R.id.textView)).length() > 0);
        assertEquals("joao", ((TextView) principal.findViewById(R.id.titulo_menu_lateral)).getText().toString());
        assertEquals("Entregador", ((TextView) principal.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void loginRecusadoFicaNaTela() throws Exception {
        // Wrong password: the API's "erro"
        assertNull(entrar("joao", "errada"));
        assertEquals("Usuário ou senha inválidos", toast());
        assertNull(CONS.LOGADO);

        // API out of reach: login_failed
        api.parar();
        assertNull(entrar("joao", "1234"));
        assertEquals("Falha no login", toast());

        // An empty field: its error, and no request
        Activity login = Robolectric.buildActivity(com.belnofen.onedroid.util.ui.login.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("joao");
        // Only the user field is filled, so the click must flag the two other fields and return
        // before entrar.
        login.findViewById(R.id.login).performClick();
        assertEquals("Informe o CNPJ da empresa", ((EditText) login.findViewById(R.id.cnpj)).getError().toString());
        assertEquals("Informe a senha", ((EditText) login.findViewById(R.id.password)).getError().toString());
        assertNull(((EditText) login.findViewById(R.id.username)).getError());
        // The hidden progress bar and the absence of a started activity show that no request went
        // out.
        assertEquals(View.GONE, login.findViewById(R.id.loading).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
