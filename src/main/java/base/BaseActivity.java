/*
 * Gives every screen the back-press dispatcher as a field, ready from onCreate on.
 */
package base;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. Holds the activity's back-press dispatcher for the screens that hand a
 * back press on to it.
 */
public class BaseActivity extends AppCompatActivity {

    public OnBackPressedDispatcher backPressedDispatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the field is null until onCreate runs.
        backPressedDispatcher = getOnBackPressedDispatcher();
    }
}
