/*
 * Activity that runs only when the shared CONS.LOGADO field holds a value; it then inflates its
 * layout through view binding and wires a navigation drawer and a bottom navigation bar to a
 * single NavController. The ActionBarDrawerToggle is built in onCreate and kept in a field so that
 * onOptionsItemSelected can hand menu taps to it first. Both the toggle and the Navigation
 * component's action bar setup act on the same action bar. Since navigation_home and
 * navigation_dashboard are declared top level, the app bar shows the drawer icon on them rather
 * than an up arrow.
 */
package com.belnofen.onedroid;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.belnofen.onedroid.databinding.ActivityMainBinding;
import com.belnofen.onedroid.util.CONS;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in user it returns before setContentView and finishes.
        if (CONS.LOGADO == null) {
            Toast.makeText(this, "Efetue o Login", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BottomNavigationView navView = findViewById(R.id.nav_view);

        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.abrirMenu, R.string.fecharMenu);


        // The toggle is registered as a drawer listener and then synced, so the home icon matches
        // whether the drawer is currently open or closed.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard)
                .setOpenableLayout(drawerLayout)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-button tap when it opens or closes the drawer; the default
        // handling runs only when it does not.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

}
