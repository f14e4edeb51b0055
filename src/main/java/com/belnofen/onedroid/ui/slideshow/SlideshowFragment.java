/*
 * Runs the same flow as NotificationsFragment. Building the view binds its text to
 * SlideshowViewModel, then sets CONS.LOGADO to null, starts LoginActivity and finishes
 * CONS.ATIVIDADE_PRINCIPAL.
 */
package com.belnofen.onedroid.ui.slideshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belnofen.onedroid.databinding.FragmentSlideshowBinding;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.ui.login.LoginActivity;

public class SlideshowFragment extends Fragment {

    private FragmentSlideshowBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        SlideshowViewModel slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);

        binding = FragmentSlideshowBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.textSlideshow;
        // The observer is tied to the view's lifecycle, so it stops updating the TextView once the
        // view is destroyed.
        slideshowViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        CONS.LOGADO = null;
        startActivity(new Intent(getContext(), LoginActivity.class));
        // Needs CONS.ATIVIDADE_PRINCIPAL set beforehand; finishing it means Back cannot return to
        // that activity from LoginActivity.
        CONS.ATIVIDADE_PRINCIPAL.finish();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
