/*
 * Holds a cancelled flag and one listener, guarded by the object's monitor. setOnCancelListener
 * waits while inUse is set before it swaps the listener.
 */
package app.compat;

public final class CancellationSignal2 {
    public boolean cancelled;
    public CancelListener listener;
    public boolean inUse;

    public final void setOnCancelListener(CancelListener listener) {
        synchronized (this) {
            while (inUse) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Registering the same listener again returns early, so it is not notified twice.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!cancelled || listener == null) {
                return;
            }
        }
        // Already cancelled: notify the new listener outside the lock.
        listener.onCancel();
    }
}
