/*
 * Creating the view inflates it and binds its text to the ViewModel. It then sets CONS.LOGADO to
 * null, starts LoginActivity, and finishes the activity stored in CONS.ATIVIDADE_PRINCIPAL, so
 * opening this destination sends the user to LoginActivity.
 */
package com.belnofen.onedroid.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belnofen.onedroid.databinding.FragmentNotificationsBinding;
import com.belnofen.onedroid.util.CONS;
import com.belnofen.onedroid.util.ui.login.LoginActivity;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.textNotifications;
        notificationsViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);

        // Cleared before LoginActivity starts, so that screen begins with CONS.LOGADO already
        // null.
        CONS.LOGADO = null;
        startActivity(new Intent(getContext(), LoginActivity.class));
        // CONS.ATIVIDADE_PRINCIPAL must already hold the main activity; finishing it removes it
        // from the back stack, so Back does not return to it.
        CONS.ATIVIDADE_PRINCIPAL.finish();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
