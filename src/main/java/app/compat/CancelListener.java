/*
 * Callback that CancellationSignal2 notifies, at once if it is registered after the signal was
 * already cancelled.
 */
package app.compat;

public interface CancelListener {
    void onCancel();
}
