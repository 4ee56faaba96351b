/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package ads;

import android.os.Bundle;

/** An ad request; the stand-in sends it nowhere. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Bundle requestData;

    private AdRequest(Bundle requestData) {
        this.requestData = requestData;
    }

    public static class AdRequestBuilder {
        private final Bundle requestData = new Bundle();

        public AdRequest build() {
            return new AdRequest(requestData);
        }
    }
}
