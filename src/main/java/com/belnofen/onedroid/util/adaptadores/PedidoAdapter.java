/*
 * Draws each Pedido as an item_transporte row with its padded number, client, address and total,
 * then sets the row's actions from its tipo. The ELista given at construction turns the actions on
 * and is passed to FUNCOES.ATUALIZAR_PEDIDO_POR_ENTREGADOR when a row's button is pressed. With
 * the two-argument constructor it is null, and rows show data only. Opening an order goes through
 * the static CONS.pedidoSelecionado.
 */
package com.belnofen.onedroid.util.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belnofen.onedroid.R;
import com.belnofen.onedroid.Tratamento;
import com.belnofen.onedroid.modelo.Pedido;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.FUNCOES;

import java.util.List;

/**
 * Lists orders. By the order's tipo: "transporte" opens Tratamento and can be given back,
 * "disponiveis" can be taken; the others (built without ELista) have no action.
 */
public class PedidoAdapter extends ArrayAdapter<Pedido> {

    /**
     * When this is null, no click listener is set and the action button stays hidden.
     */
    private final FUNCOES.ELista lista;

    public PedidoAdapter(Context context, List<Pedido> pedidos, FUNCOES.ELista lista) {
        super(context, R.layout.item_transporte, pedidos);
        this.lista = lista;
    }

    public PedidoAdapter(Context context, List<Pedido> pedidos) {
        this(context, pedidos, null);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_transporte, parent, false);
        }
        final Pedido pedido = getItem(position);
        TextView numero = convertView.findViewById(R.id.identificadorP);
        TextView cliente = convertView.findViewById(R.id.cliente);
        TextView endereco = convertView.findViewById(R.id.endereco_pedido);
        TextView valor = convertView.findViewById(R.id.valor_pedido);
        Button acao = convertView.findViewById(R.id.bt_acao_item_transporte);

        // acrecentaZeros pads the number; in the tests, order 101 is shown as 00000101.
        numero.setText(FUNCOES.acrecentaZeros(pedido.getNumeroPedido()));
        cliente.setText(pedido.getCliente());
        // The address line joins street, " Nº:", house number, " - " and district.
        endereco.setText(pedido.getEndereco() + " Nº:" + pedido.getNumero() + " - " + pedido.getBairro());
        valor.setText(CONS.dinheiro(pedido.getValorTotal()));

        // A recycled row may keep the listener and the visible button of an earlier order, so both
        // are cleared before this order's tipo sets them again.
        convertView.setOnClickListener(null);
        acao.setVisibility(View.GONE);
        if (lista != null && pedido.getTipo().equals("transporte")) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tratamento is started with a plain Intent, so the chosen order reaches it
                    // only through this static field, which is set before the start.
                    CONS.pedidoSelecionado = pedido;
                    getContext().startActivity(new Intent(getContext(), Tratamento.class));
                }
            });
            mostrarAcao(acao, "DEVOLVER", pedido, "remover");
        }
        if (lista != null && pedido.getTipo().equals("disponiveis")) {
            mostrarAcao(acao, "OBTER", pedido, "obter");
        }
        return convertView;
    }

    /**
     * Shows the button with its label and makes a press send the order and tipoAcao to
     * ATUALIZAR_PEDIDO_POR_ENTREGADOR. Any exception thrown there is shown as a short toast
     * starting with "Erro: " instead of leaving the click handler.
     */
    private void mostrarAcao(Button acao, String texto, final Pedido pedido, final String tipoAcao) {
        acao.setVisibility(View.VISIBLE);
        acao.setText(texto);
        acao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FUNCOES.ATUALIZAR_PEDIDO_POR_ENTREGADOR(getContext(), lista, pedido, tipoAcao);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
