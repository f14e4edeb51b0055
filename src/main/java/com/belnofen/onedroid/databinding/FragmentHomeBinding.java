/*
 * Wraps the fragment_home tree: a LinearLayout root with a bt_teste button, the
 * lista_em_transporte list and the status_home text. bind checks them in that order, so when
 * several are absent the message names only the first. inflate attaches the new root to the parent
 * only when attachToParent is set.
 */
package com.belnofen.onedroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnofen.onedroid.R;

/**
 * Binding for the fragment_home layout, with the views that its callers use.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTeste;

  @NonNull
  public final ListView listaEmTransporte;

  @NonNull
  public final TextView statusHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btTeste, @NonNull ListView listaEmTransporte, @NonNull TextView statusHome) {
    this.rootView = rootView;
    this.btTeste = btTeste;
    this.listaEmTransporte = listaEmTransporte;
    this.statusHome = statusHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // It still returns the root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_teste;
      Button btTeste = ViewBindings.findChildViewById(rootView, id);
      if (btTeste == null) {
        break missingId;
      }

      id = R.id.lista_em_transporte;
      ListView listaEmTransporte = ViewBindings.findChildViewById(rootView, id);
      if (listaEmTransporte == null) {
        break missingId;
      }

      // status_home is checked last, so its absence is reported only once the button and the list
      // were found.
      id = R.id.status_home;
      TextView statusHome = ViewBindings.findChildViewById(rootView, id);
      if (statusHome == null) {
        break missingId;
      }

      // Each field gets the view found here, so a binding that is returned never holds a null.
      return new FragmentHomeBinding((LinearLayout) rootView, btTeste, listaEmTransporte, statusHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
