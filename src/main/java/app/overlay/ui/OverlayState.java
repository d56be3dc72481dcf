/*
 * Mutable per-overlay record with public fields and no behaviour: root view, listener, layout
 * params, themed context, content and anchor views, saved Bundle, size, position and visibility
 * flags.
 */
package app.overlay.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import app.widget.OverlayListener;
import app.widget.OverlayParams;

public final class OverlayState {
    public OverlayFrameLayout overlayView;
    public OverlayListener animator;
    public OverlayParams layoutParams;
    public ContextThemeWrapper context;
    public View contentView;
    public View anchorView;
    public Bundle savedState;
    public int width;
    public int height;
    public int left;
    public int top;
    public boolean isLocked;
    public boolean isDismissed;
    public boolean isVisible;
    public boolean isTouchable;
    public boolean isShown;
}
