package app.listeners;

public class CaptureAdListenerHolder implements zc.u_2 {
	/**
	 * Only stores the holder; no callback method is overridden here.
	 */
	public final CaptureActivityHolder holder;
	
	public CaptureAdListenerHolder(final CaptureActivityHolder holder) {
		this.holder = holder;
	}
	
	
}
