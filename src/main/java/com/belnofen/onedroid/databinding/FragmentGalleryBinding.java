/*
 * Wraps the fragment_gallery tree: a LinearLayout root with the bt_teste button and the
 * lista_em_transporte list. inflate builds the tree, attaches it when asked and calls bind. bind
 * looks up the two views in that order and throws at the first one that is absent, naming its id.
 */
package com.belnofen.onedroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnofen.onedroid.R;

/**
 * Binding for the fragment_gallery layout, with the views that its callers use.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTeste;

  @NonNull
  public final ListView listaEmTransporte;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView, @NonNull Button btTeste, @NonNull ListView listaEmTransporte) {
    this.rootView = rootView;
    this.btTeste = btTeste;
    this.listaEmTransporte = listaEmTransporte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become the parent's kind of
    // LayoutParams. Attaching is left to the next step, so inflate returns the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_teste;
      Button btTeste = ViewBindings.findChildViewById(rootView, id);
      if (btTeste == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds the id that failed.
      id = R.id.lista_em_transporte;
      ListView listaEmTransporte = ViewBindings.findChildViewById(rootView, id);
      if (listaEmTransporte == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((LinearLayout) rootView, btTeste, listaEmTransporte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
