/*
 * Main screen shown after login: it stores itself in the shared CONS.ATIVIDADE_PRINCIPAL field,
 * colours the status bar, and ties a toolbar, a navigation drawer and one NavController together.
 * Four drawer destinations are declared top level, so the toolbar shows the drawer icon on each of
 * them and an up arrow elsewhere. When the options menu is created, it fills the drawer header
 * with the logged-in user's name and role. Choosing the settings item logs out by clearing the
 * shared CONS session fields and returning to LoginActivity.
 */
package com.belnofen.onedroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.belnofen.onedroid.databinding.ActivityPrincipalBinding;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.ui.login.LoginActivity;

public class Principal extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    private ActivityPrincipalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CONS.ATIVIDADE_PRINCIPAL = this;


        int color = Color.parseColor("#0F03FA");
        getWindow().setStatusBarColor(color);
        binding = ActivityPrincipalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarPrincipal.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_disponivel,R.id.nav_slideshow)
                .setOpenableLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_principal);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.principal, menu);

        if (CONS.LOGADO != null) {
            try {
                // If either header view is not found, setText throws, the catch only logs the
                // message, and the menu is still returned as shown.
                TextView tv =  findViewById(R.id.titulo_menu_lateral);
                TextView tv2 =  findViewById(R.id.textView);
                if (tv == null){
                    Log.i("APPLOG","Esta nulo");
                }
                tv.setText(CONS.LOGADO.getUsuario());
                tv2.setText(CONS.LOGADO.getFuncao());
            } catch (Exception ex) {
                Log.e("APPLOG", ex.getMessage());
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Each session field set here is reset before LoginActivity starts, and finish() then
            // removes this screen so that Back does not return to it.
            CONS.LOGADO = null;
            CONS.PEDIDOS_FINALIZADOS = null;
            CONS.PEDIDOS_EM_TRANSPORTE = null;
            CONS.ULTIMO_TIPO_PAGO = null;
            CONS.pedidoSelecionado=null;
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_principal);
        // Up goes first through the Navigation component, which opens the drawer on a top-level
        // destination or pops the back stack; the default behaviour runs only if that does
        // nothing.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
