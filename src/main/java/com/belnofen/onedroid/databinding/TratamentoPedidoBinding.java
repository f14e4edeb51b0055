/*
 * Gives typed access to the views of the tratamento_pedido layout. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind, which looks up every
 * required child by id and hands them, with the root, to the private constructor. The resulting
 * object only holds these references and keeps no other state. A layout lacking any looked-up id
 * makes bind throw instead of returning a partly filled object, so every public field is non-null
 * once an instance exists.
 */
package com.belnofen.onedroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnofen.onedroid.R;

/**
 * Immutable holder: every view reference is final and set once by the constructor, which is
 * reached only from bind after all lookups have succeeded.
 */
public final class TratamentoPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agrupInfo;

  @NonNull
  public final TextView bairroPedido;

  @NonNull
  public final Button btAddPagamento;

  @NonNull
  public final Button btCredito;

  @NonNull
  public final Button btDebito;

  @NonNull
  public final Button btDinheiro;

  @NonNull
  public final Button btPix;

  @NonNull
  public final ConstraintLayout caixa;

  @NonNull
  public final TextView cliente;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView enderecoPedido;

  @NonNull
  public final TextView formaDetalhe;

  @NonNull
  public final TextView formaPagamento;

  @NonNull
  public final ListView listaAtk;

  @NonNull
  public final TextView numeroPedidoUnico;

  @NonNull
  public final TextView subtituloFormaPagamento;

  @NonNull
  public final TextView telefone;

  @NonNull
  public final TextView tituloTratamento;

  @NonNull
  public final TextView txtTotalizacaoF;

  @NonNull
  public final TextView valorPedido;

  private TratamentoPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agrupInfo, @NonNull TextView bairroPedido,
      @NonNull Button btAddPagamento, @NonNull Button btCredito, @NonNull Button btDebito,
      @NonNull Button btDinheiro, @NonNull Button btPix, @NonNull ConstraintLayout caixa,
      @NonNull TextView cliente, @NonNull View divider, @NonNull TextView enderecoPedido,
      @NonNull TextView formaDetalhe, @NonNull TextView formaPagamento, @NonNull ListView listaAtk,
      @NonNull TextView numeroPedidoUnico, @NonNull TextView subtituloFormaPagamento,
      @NonNull TextView telefone, @NonNull TextView tituloTratamento,
      @NonNull TextView txtTotalizacaoF, @NonNull TextView valorPedido) {
    // Only copies references; bind is the sole caller and has already checked each one for null.
    this.rootView = rootView;
    this.agrupInfo = agrupInfo;
    this.bairroPedido = bairroPedido;
    this.btAddPagamento = btAddPagamento;
    this.btCredito = btCredito;
    this.btDebito = btDebito;
    this.btDinheiro = btDinheiro;
    this.btPix = btPix;
    this.caixa = caixa;
    this.cliente = cliente;
    this.divider = divider;
    this.enderecoPedido = enderecoPedido;
    this.formaDetalhe = formaDetalhe;
    this.formaPagamento = formaPagamento;
    this.listaAtk = listaAtk;
    this.numeroPedidoUnico = numeroPedidoUnico;
    this.subtituloFormaPagamento = subtituloFormaPagamento;
    this.telefone = telefone;
    this.tituloTratamento = tituloTratamento;
    this.txtTotalizacaoF = txtTotalizacaoF;
    this.valorPedido = valorPedido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TratamentoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TratamentoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; parent, when given, only
    // supplies layout params for the root. Attaching is done explicitly below, so both paths end
    // in bind on the same root.
    View root = inflater.inflate(R.layout.tratamento_pedido, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TratamentoPedidoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw with id still holding the failing id. The lookups run in a fixed order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.agrup_info;
      // findChildViewById searches the descendants of rootView, so a view may sit at any depth,
      // not only as a direct child.
      ConstraintLayout agrupInfo = ViewBindings.findChildViewById(rootView, id);
      if (agrupInfo == null) {
        break missingId;
      }

      id = R.id.bairro_pedido;
      TextView bairroPedido = ViewBindings.findChildViewById(rootView, id);
      if (bairroPedido == null) {
        break missingId;
      }

      id = R.id.bt_add_pagamento;
      Button btAddPagamento = ViewBindings.findChildViewById(rootView, id);
      if (btAddPagamento == null) {
        break missingId;
      }

      id = R.id.bt_credito;
      Button btCredito = ViewBindings.findChildViewById(rootView, id);
      if (btCredito == null) {
        break missingId;
      }

      id = R.id.bt_debito;
      Button btDebito = ViewBindings.findChildViewById(rootView, id);
      if (btDebito == null) {
        break missingId;
      }

      id = R.id.bt_dinheiro;
      Button btDinheiro = ViewBindings.findChildViewById(rootView, id);
      if (btDinheiro == null) {
        break missingId;
      }

      id = R.id.bt_pix;
      Button btPix = ViewBindings.findChildViewById(rootView, id);
      if (btPix == null) {
        break missingId;
      }

      id = R.id.caixa;
      ConstraintLayout caixa = ViewBindings.findChildViewById(rootView, id);
      if (caixa == null) {
        break missingId;
      }

      id = R.id.cliente;
      TextView cliente = ViewBindings.findChildViewById(rootView, id);
      if (cliente == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed only as View, so any view class placed under this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endereco_pedido;
      TextView enderecoPedido = ViewBindings.findChildViewById(rootView, id);
      if (enderecoPedido == null) {
        break missingId;
      }

      id = R.id.forma_detalhe;
      TextView formaDetalhe = ViewBindings.findChildViewById(rootView, id);
      if (formaDetalhe == null) {
        break missingId;
      }

      id = R.id.formaPagamento;
      TextView formaPagamento = ViewBindings.findChildViewById(rootView, id);
      if (formaPagamento == null) {
        break missingId;
      }

      id = R.id.lista_atk;
      ListView listaAtk = ViewBindings.findChildViewById(rootView, id);
      if (listaAtk == null) {
        break missingId;
      }

      id = R.id.numero_pedido_unico;
      TextView numeroPedidoUnico = ViewBindings.findChildViewById(rootView, id);
      if (numeroPedidoUnico == null) {
        break missingId;
      }

      id = R.id.subtitulo_forma_pagamento;
      TextView subtituloFormaPagamento = ViewBindings.findChildViewById(rootView, id);
      if (subtituloFormaPagamento == null) {
        break missingId;
      }

      id = R.id.telefone;
      TextView telefone = ViewBindings.findChildViewById(rootView, id);
      if (telefone == null) {
        break missingId;
      }

      id = R.id.titulo_tratamento;
      TextView tituloTratamento = ViewBindings.findChildViewById(rootView, id);
      if (tituloTratamento == null) {
        break missingId;
      }

      id = R.id.txt_totalizacao_f;
      TextView txtTotalizacaoF = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalizacaoF == null) {
        break missingId;
      }

      id = R.id.valor_pedido;
      TextView valorPedido = ViewBindings.findChildViewById(rootView, id);
      if (valorPedido == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even though all children were found.
      return new TratamentoPedidoBinding((ConstraintLayout) rootView, agrupInfo, bairroPedido,
          btAddPagamento, btCredito, btDebito, btDinheiro, btPix, caixa, cliente, divider,
          enderecoPedido, formaDetalhe, formaPagamento, listaAtk, numeroPedidoUnico,
          subtituloFormaPagamento, telefone, tituloTratamento, txtTotalizacaoF, valorPedido);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout missing a required id is caught at once rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
