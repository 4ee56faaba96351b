/*
 * Carries an export's outcome as a Boolean flag and an untyped result.
 */
package callbacks;

/**
 * Outcome of a PDF export: whether it worked, and what it made.
 */
public interface PdfExportCallback {
    void onResult(Boolean ok, Object data);
}
