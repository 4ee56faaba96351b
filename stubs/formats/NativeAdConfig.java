/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package formats;

/** Native ad options; the stand-in has none to set. */
public class NativeAdConfig {
    public static class Builder {
        public NativeAdConfig build() {
            return new NativeAdConfig();
        }
    }
}
