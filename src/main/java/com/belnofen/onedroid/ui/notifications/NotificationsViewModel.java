/*
 * Exposes one string through LiveData: the constructor stores a fixed text, and getText returns it
 * typed as LiveData, which has no setter.
 */
package com.belnofen.onedroid.ui.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the fixed text shown while NotificationsFragment logs out.
 */
public class NotificationsViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
