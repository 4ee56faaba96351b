package app.events;

/**
 * A listener kept in a ListenerRegistry.
 */
public interface AppEventListener {
}
