package app.overlay.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

import app.util.CursorUtil;

/**
 * Root view of an overlay. Key events and outside touches are routed back to the owning
 * controller.
 */
public final class OverlayFrameLayout extends ContentFrameLayout {
    public final OverlayController owner;
    public OverlayFrameLayout(OverlayController owner, ContextThemeWrapper context) {
        super(context, null);
        this.owner = owner;
    }


    /**
     * The owner gets the key first; super sees it only when the owner does not consume it.
     */
    public final boolean dispatchKeyEvent(KeyEvent event) {
        OverlayController view = this.owner;
        return view.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // On ACTION_DOWN a 5 px slop applies: with width 300, x = 305 stays inside and x
        // = 306 closes. Returning true keeps the gesture from children.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                OverlayController view = this.owner;
                // A touch outside the bounds closes the overlay
                view.closeOverlay(view.getOverlayState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void setBackgroundResource(int resid) {
        this.setBackgroundDrawable(CursorUtil.getDrawable(this.getContext(), resid));
    }
}
