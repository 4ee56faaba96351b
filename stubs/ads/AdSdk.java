/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package ads;

import android.content.Context;

/** The SDK's start-up call; the stand-in has nothing to start. */
public final class AdSdk {
    private AdSdk() {
    }

    public static void initialize(Context context, String appId, Runnable onInitialized) {
        if (onInitialized != null) {
            onInitialized.run();
        }
    }
}
