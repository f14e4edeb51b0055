/*
 * onCreateView, each btTeste tap and recarregarGenerico call
 * FUNCOES.CARREGAR_PEDIDOS_EM_TRANSPORTE with this fragment as the FUNCOES.ELista. setarLista then
 * builds a PedidoAdapter over the shared CONS.PEDIDOS_EM_TRANSPORTE list, hides or shows the
 * status text by the list size, and attaches the adapter. Load exceptions are caught and shown as
 * a short toast.
 */
package com.belnofen.onedroid.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belnofen.onedroid.databinding.FragmentHomeBinding;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.FUNCOES;
import com.belnofen.onedroid.util.adaptadores.PedidoAdapter;

public class HomeFragment extends Fragment implements FUNCOES.ELista {

    private FragmentHomeBinding binding;
    private ListView lEmTransporte;
    private HomeFragment este;
    private TextView txt_status;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // The anonymous listener below cannot use this for the fragment, so it uses este.
        este = this;

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        lEmTransporte = binding.listaEmTransporte;

        View root = binding.getRoot();

        Button btTeste = binding.btTeste;
        // Kept as a field so setarLista, which runs after onCreateView, can change its visibility
        // and text.
        txt_status = binding.statusHome;

        btTeste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FUNCOES.CARREGAR_PEDIDOS_EM_TRANSPORTE(root.getContext(), este);
                } catch (Exception e) {
                    Log.i("JOAO", e.toString());
                    Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // First load on view creation; an exception only produces a toast, and the view is still
        // returned.
        try {
            FUNCOES.CARREGAR_PEDIDOS_EM_TRANSPORTE(root.getContext(), este);
        }catch (Exception e){
            Toast.makeText(root.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return root;
    }

    @Override
    public void recarregarGenerico() {
        try {
            FUNCOES.CARREGAR_PEDIDOS_EM_TRANSPORTE(this.getContext(), este);
        }catch (Exception e){
            Log.i("JOAO", e.toString());
            Toast.makeText(this.getContext(), "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setarLista() {
        Log.i("JOAO", "TAMANHO DA LISTA " + CONS.PEDIDOS_EM_TRANSPORTE.size());

        // Passes this as the third argument, so the adapter gets a reference back to this fragment
        // as well as the list.
        PedidoAdapter adapter = new PedidoAdapter(this.getContext(), CONS.PEDIDOS_EM_TRANSPORTE, this);

        Log.i("JOAO", "Criou ADAPTER COM SUCESSO");
        Log.i("JOAO", "O INFLADO " + lEmTransporte.toString());

        // With three orders this hides the status text; with none, the next check shows it with
        // the empty-list message.
        if(CONS.PEDIDOS_EM_TRANSPORTE != null && CONS.PEDIDOS_EM_TRANSPORTE.size() > 0){
            txt_status.setVisibility(View.GONE);
        }

        if(CONS.PEDIDOS_EM_TRANSPORTE != null && CONS.PEDIDOS_EM_TRANSPORTE.size() == 0){
            txt_status.setVisibility(View.VISIBLE);
            txt_status.setText("Não há pedidos para atender");
        }

        // Attached after the status update, so the new adapter replaces any earlier one on each
        // call.
        lEmTransporte.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
