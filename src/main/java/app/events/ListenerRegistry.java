/*
 * Holds a copy-on-write list of AppEventListener objects and an enabled flag. addListener only
 * appends, so the same listener can be added twice.
 */
package app.events;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {

    public CopyOnWriteArrayList<AppEventListener> listeners=new CopyOnWriteArrayList<>();
    public boolean enabled;

    public ListenerRegistry(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(AppEventListener listener) {
        this.listeners.add(listener);
    }
}
