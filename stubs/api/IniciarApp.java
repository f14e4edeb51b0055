package api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.onedroid.R;
import com.belnofen.onedroid.util.CONS;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Start example: does Robolectric's host part for the app and no more. It points CONS at the
 * running API stand-in, launches the manifest's launcher activity, types the company, user and
 * password it is given, presses the login button and prints what the next screen shows.
 * mvn -q test -Dtest=IniciarApp -Dcnpj=11222333000144 -Dusuario=joao -Dsenha=1234 [-Dapi=base]
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        apontar(System.getProperty("api", "http://127.0.0.1:8080" + ApiEntregas.CAMINHO));
        Activity proxima = entrar(System.getProperty("cnpj", ""), System.getProperty("usuario", ""),
                System.getProperty("senha", ""));
        if (proxima == null) {
            System.out.println("Login: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        esperar(() -> ShadowToast.getLatestToast() != null || temLista(proxima.getWindow().getDecorView()));
        System.out.println("Tela: " + proxima.getClass().getSimpleName());
        imprimir(proxima.getWindow().getDecorView());
    }

    /** Points the app's API addresses at base, e.g. http://127.0.0.1:8080/apiEntregador/index.php/ */
    public static void apontar(String base) {
        CONS.URL_LOGIN = base + "login";
        CONS.URL_PEDIDOS_SEM_ENTREGADOR = base + "pedidosSemEntregador";
        CONS.URL_PEDIDOS_POR_ENTREGADOR = base + "pedidosEntregador";
        CONS.URL_ATUALIZAR_PEDIDO = base + "atualizarPedido";
        CONS.URL_ATUALIZAR_DONO_PEDIDO = base + "atualizarIDEntregador";
        CONS.URL_FINALIZAR_SIMPLES = base + "finalizarPedido";
    }

    /** Logs in through the launcher activity; the activity it opens, or null when it stays. */
    public static Activity entrar(String cnpj, String usuario, String senha) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent lancador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(lancador.getComponent().getClassName())
                .asSubclass(Activity.class), lancador).setup().get();
        ((EditText) login.findViewById(R.id.cnpj)).setText(cnpj);
        ((EditText) login.findViewById(R.id.username)).setText(usuario);
        ((EditText) login.findViewById(R.id.password)).setText(senha);
        login.findViewById(R.id.login).performClick();
        esperar(() -> login.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        return abrir(shadowOf(login).getNextStartedActivity());
    }

    /** Starts the activity of an intent that the app sent, as Android would. */
    public static Activity abrir(Intent intent) throws Exception {
        if (intent == null) {
            return null;
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the API's replies arrive on it). */
    public static boolean esperar(BooleanSupplier condicao) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static boolean temLista(View v) {
        if (v instanceof android.widget.ListView) {
            return ((android.widget.ListView) v).getAdapter() != null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (temLista(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void imprimir(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
