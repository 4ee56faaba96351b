/*
 * Exposes a back-press dispatcher from an object that also has a lifecycle.
 */
package app.events;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedProvider extends LifecycleOwner {

    OnBackPressedDispatcher getBackPressedDispatcher();
}
