/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package ads;

/** Holder of the SDK's action callback type. */
public class CallbackHost {
    public abstract static class ActionCallback {
        public abstract void onAction();
    }
}
