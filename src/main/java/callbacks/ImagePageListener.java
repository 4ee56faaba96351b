package callbacks;

/**
 * Marker for the page viewer's listeners.
 */
public interface ImagePageListener {
}
