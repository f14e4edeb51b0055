/*
 * Shows in a ListView the orders loaded by FUNCOES.CARREGAR_PEDIDOS_SEM_ENTREGADOR, loading once
 * when the view is created and again on each tap of btTeste. The fragment passes itself as the
 * FUNCOES.ELista. setarLista then builds a PedidoAdapter over the shared CONS.PEDIDOS_DISPONIVEIS
 * list, so that list must be filled before setarLista runs. Load errors never escape and only show
 * as a short toast.
 */
package com.belnofen.onedroid.ui.gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belnofen.onedroid.databinding.FragmentGalleryBinding;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.FUNCOES;
import com.belnofen.onedroid.util.adaptadores.PedidoAdapter;

public class Disponiveis extends Fragment implements FUNCOES.ELista {

    private FragmentGalleryBinding binding;
    private ListView lEmTransporte;
    Disponiveis este;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        // Inside the anonymous click listener below, this means the listener, so the fragment is
        // reached through este.
        este = this;

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        // Kept in a field because setarLista runs after onCreateView and needs the ListView to
        // attach the adapter.
        lEmTransporte = binding.listaEmTransporte;

        View root = binding.getRoot();

        binding.btTeste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FUNCOES.CARREGAR_PEDIDOS_SEM_ENTREGADOR(root.getContext(), este);
                } catch (Exception e) {
                    Log.i("JOAO", e.toString());
                    Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A failed first load still returns the inflated view, and the error only shows as a
        // toast.
        try {
            FUNCOES.CARREGAR_PEDIDOS_SEM_ENTREGADOR(root.getContext(), este);
        }catch (Exception e){
            Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return root;
    }

    @Override
    public void setarLista() {
        Log.i("JOAO", "TAMANHO DA LISTA " + CONS.PEDIDOS_DISPONIVEIS.size());
        // A new adapter is built on each call, and this fragment is passed as the third argument,
        // unlike the two-argument form in GalleryFragment.
        PedidoAdapter adapter = new PedidoAdapter(this.getContext(), CONS.PEDIDOS_DISPONIVEIS, this);
        lEmTransporte.setAdapter(adapter);
    }

    @Override
    public void recarregarGenerico() {
        try {
            FUNCOES.CARREGAR_PEDIDOS_SEM_ENTREGADOR(this.getContext(), este);
        }catch (Exception e){
            Toast.makeText(this.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
