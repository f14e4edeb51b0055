/*
 * Wraps the activity_principal tree: a DrawerLayout root, the included app bar and a
 * NavigationView. bind looks up the app bar view first and builds an AppBarPrincipalBinding from
 * it, so a missing toolbar inside it throws from that nested bind before nav_view is checked. Both
 * lookups share one id variable, so the message names whichever lookup failed.
 */
package com.belnofen.onedroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnofen.onedroid.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for the activity_principal layout, with the views that its callers use.
 */
public final class ActivityPrincipalBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarPrincipalBinding appBarPrincipal;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityPrincipalBinding(@NonNull DrawerLayout rootView, @NonNull AppBarPrincipalBinding appBarPrincipal, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarPrincipal = appBarPrincipal;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_principal, null, false));
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_principal;
      View appBarPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (appBarPrincipal == null) {
        break missingId;
      }
      // The included layout is bound on its own root, and its toolbar is then reached as
      // appBarPrincipal.toolbar.
      AppBarPrincipalBinding binding_appBarPrincipal = AppBarPrincipalBinding.bind(appBarPrincipal);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is passed twice because the layout's root is itself the drawer, so getRoot and
      // drawerLayout return the same object.
      return new ActivityPrincipalBinding((DrawerLayout) rootView, binding_appBarPrincipal, (DrawerLayout) rootView, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
