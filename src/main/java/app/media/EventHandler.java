/*
 * Event listener whose onEvent ignores every event it receives.
 */
package app.media;

public final class EventHandler implements events.EventListener {
    @Override
    public void onEvent(events.Event event) {
    }
}
