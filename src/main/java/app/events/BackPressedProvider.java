package app.events;

import N.h_2;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the OnBackPressedDispatcher so callers can register back-press callbacks on it.
 */
public interface BackPressedProvider extends h_2 {

    OnBackPressedDispatcher getBackPressedDispatcher();
}
