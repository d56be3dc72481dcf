/*
 * Declares the control panel binder interface by its descriptor alone; callers build and send the
 * transactions themselves.
 */
package app.controlpanel;

import android.os.IInterface;

/**
 * Binder interface com.samsung.gpuwatchapp.IControlPanel of the GPU control panel service. The
 * client (androidx.lifecycle.c1_2) writes its transactions itself: code 1 reads the supported type,
 * code 17 resets the panel.
 */
public interface IControlPanel extends IInterface {
    /**
     * The interface token that each transaction carries; the service side expects this exact
     * string.
     */
    String DESCRIPTOR = "com.samsung.gpuwatchapp.IControlPanel";
}
