/*
 * Stand-in for the ad SDK, which cannot be had here: a plain replacement that never has an ad,
 * so every flow goes on through its no-ad branch. Not the vendor's code.
 */
package events;

/** Receives SDK events. */
public interface EventListener {
    void onEvent(Event event);
}
