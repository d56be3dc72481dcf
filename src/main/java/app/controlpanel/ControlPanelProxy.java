/*
 * Wraps the remote binder of the control panel service so it can be handed out as an
 * IControlPanel.
 */
package app.controlpanel;

import android.os.IBinder;

/**
 * Client side of IControlPanel for a service in another process: holds the remote binder the
 * transactions go to.
 */
public final class ControlPanelProxy implements IControlPanel {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        // Returns null until remote is assigned.
        return remote;
    }
}
