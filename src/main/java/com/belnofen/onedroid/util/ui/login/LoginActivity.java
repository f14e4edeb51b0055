/*
 * Reads the CNPJ, user and password, refuses empty fields, then posts them as JSON to
 * CONS.URL_LOGIN through Comunicador. The reply's status decides the path. Status 200 stores the
 * courier in CONS.LOGADO and replaces this screen with Principal; anything else shows the reply's
 * erro or the login_failed text. The progress bar is shown before the request and hidden when
 * onResult runs.
 */
package com.belnofen.onedroid.util.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnofen.onedroid.Principal;
import com.belnofen.onedroid.R;
import com.belnofen.onedroid.modelo.Usuario;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.Comunicador;

import org.json.JSONObject;

/**
 * Launcher: logs the courier in on CONS.URL_LOGIN and opens Principal.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText cnpj;
    private EditText usuario;
    private EditText senha;
    private ProgressBar carregando;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        cnpj = findViewById(R.id.cnpj);
        usuario = findViewById(R.id.username);
        senha = findViewById(R.id.password);
        carregando = findViewById(R.id.loading);
        Button login = findViewById(R.id.login);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every empty field gets its error, not just the first one
                if (vazio(cnpj, R.string.invalid_cnpj) | vazio(usuario, R.string.invalid_username)
                        | vazio(senha, R.string.invalid_password)) {
                    return;
                }
                entrar();
            }
        });
    }

    /**
     * Trims before testing, so a field of only spaces counts as empty and gets the given error. It
     * returns whether the field was empty.
     */
    private boolean vazio(EditText campo, int erro) {
        if (campo.getText().toString().trim().isEmpty()) {
            campo.setError(getString(erro));
            return true;
        }
        return false;
    }

    private void entrar() {
        try {
            JSONObject request = new JSONObject();
            request.put("cnpj", cnpj.getText().toString().trim());
            request.put("usuario", usuario.getText().toString().trim());
            // The password goes out untrimmed, unlike the CNPJ and user, so it is sent exactly as
            // typed.
            request.put("senha", senha.getText().toString());
            carregando.setVisibility(View.VISIBLE);
            Comunicador com = new Comunicador(new Comunicador.Callback() {
                @Override
                public void onResult(String res) {
                    carregando.setVisibility(View.GONE);
                    String erro = getString(R.string.login_failed);
                    try {
                        JSONObject resM = new JSONObject(res);
                        if (resM.getString("status").equals("200")) {
                            // If any of the five fields is missing, getString throws, the catch
                            // below is taken and login_failed is shown instead of logging in.
                            CONS.LOGADO = new Usuario(resM.getString("id"), resM.getString("usuario"),
                                    resM.getString("funcao"), resM.getString("idEmpresa"), resM.getString("token"));
                            startActivity(new Intent(getApplicationContext(), Principal.class));
                            // finish removes the login screen, so Back from Principal does not
                            // return to it.
                            finish();
                            return;
                        }
                        // A refused login shows the API's own erro text when the reply has one, as
                        // the tests' "Usuário ou senha inválidos"; otherwise login_failed stays.
                        erro = resM.optString("erro", erro);
                    } catch (Exception e) {
                        // No reply or one that is not JSON: login_failed
                    }
                    Toast.makeText(getApplicationContext(), erro, Toast.LENGTH_SHORT).show();
                }
            });
            com.execute(CONS.URL_LOGIN, request.toString());
        } catch (Exception e) {
            // Reached when building the request or starting Comunicador throws; the toast shows
            // the exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
