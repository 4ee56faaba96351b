/*
 * Supplies an action callback whose onAction deliberately does nothing when invoked.
 */
package app.media;

import ads.CallbackHost;

public final class ActionNoOp extends CallbackHost.ActionCallback {
    @Override
    public void onAction() {
    }
}
