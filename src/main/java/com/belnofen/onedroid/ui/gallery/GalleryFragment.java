/*
 * onCreateView and each tap of btTeste call FUNCOES.CARREGAR_PEDIDOS_CONCLUIDOS with this fragment
 * as the FUNCOES.ELista, and setarLista binds a PedidoAdapter over the shared
 * CONS.PEDIDOS_FINALIZADOS list. Any exception from the load is caught and shown as a toast, so
 * the view is returned either way.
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

public class GalleryFragment extends Fragment implements FUNCOES.ELista {

    private FragmentGalleryBinding binding;
    private ListView lEmTransporte;
    GalleryFragment este;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        // Needed because this, inside the click listener, refers to the listener and not the
        // fragment.
        este = this;

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        lEmTransporte = binding.listaEmTransporte;

        View root = binding.getRoot();

        binding.btTeste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FUNCOES.CARREGAR_PEDIDOS_CONCLUIDOS(root.getContext(), este);
                } catch (Exception e) {
                    Log.i("JOAO", e.toString());
                    Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            FUNCOES.CARREGAR_PEDIDOS_CONCLUIDOS(root.getContext(), este);
        }catch (Exception e){
            Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return root;
    }

    @Override
    public void setarLista() {
        Log.i("JOAO", "TAMANHO DA LISTA " + CONS.PEDIDOS_FINALIZADOS.size());
        // Uses the two-argument PedidoAdapter constructor, so unlike Disponiveis and HomeFragment
        // no ELista is handed to the adapter.
        PedidoAdapter adapter = new PedidoAdapter(this.getContext(), CONS.PEDIDOS_FINALIZADOS);
        lEmTransporte.setAdapter(adapter);
    }

    @Override
    public void recarregarGenerico() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone, so it is not held past the view's life.
        binding = null;
    }

}
