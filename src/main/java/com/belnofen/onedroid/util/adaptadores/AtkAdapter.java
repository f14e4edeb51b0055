/*
 * Draws each Atk of the given list as one item_atk row showing its type and its amount formatted
 * by CONS.dinheiro. Rows are recycled, and a new view is inflated only when the ListView passes
 * none.
 */
package com.belnofen.onedroid.util.adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnofen.onedroid.R;
import com.belnofen.onedroid.modelo.Atk;
import com.belnofen.onedroid.util.CONS;

import java.util.List;

/**
 * Lists the payments of an order: its type and its amount.
 */
public class AtkAdapter extends ArrayAdapter<Atk> {

    public AtkAdapter(Context context, List<Atk> atks) {
        super(context, R.layout.item_atk, atks);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A reused row already holds the item_atk views, so only a null convertView needs
        // inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_atk, parent, false);
        }
        Atk atk = getItem(position);
        TextView tipo = convertView.findViewById(R.id.tipo_atk);
        TextView valor = convertView.findViewById(R.id.amount);
        tipo.setText(atk.getType());
        // The amount goes through CONS.dinheiro, the same formatting PedidoAdapter uses for an
        // order's total.
        valor.setText(CONS.dinheiro(atk.getAmount()));
        return convertView;
    }
}
