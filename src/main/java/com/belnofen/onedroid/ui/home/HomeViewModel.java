package com.belnofen.onedroid.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of HomeFragment; the orders themselves are kept in CONS.
 */
public class HomeViewModel extends ViewModel {
}
