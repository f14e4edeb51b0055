/*
 * Wraps the app_bar_principal tree, a CoordinatorLayout holding the Toolbar. There is only bind,
 * because ActivityPrincipalBinding.bind hands it the root of the included view. A missing toolbar
 * ends in a NullPointerException that names its resource id.
 */
package com.belnofen.onedroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnofen.onedroid.R;

/**
 * Binding for the app_bar_principal layout, with the views that its callers use.
 */
public final class AppBarPrincipalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarPrincipalBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the included root to be a CoordinatorLayout; any other type throws
      // ClassCastException here.
      return new AppBarPrincipalBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
