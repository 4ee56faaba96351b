package app.events;

/**
 * Runnable that hands a posted event back to its dispatcher when run.
 */
public class CallbackRunner implements Runnable {

	public final EventDispatcher owner;

	public CallbackRunner(EventDispatcher parent) {
		owner = parent;
	}

	@Override
	public void run() {
		EventDispatcher.dispatchPostedEvent(owner);
	}
}
