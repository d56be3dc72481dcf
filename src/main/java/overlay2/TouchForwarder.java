package overlay2;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener that passes each event to the owner's handleTouch and returns true, so the event
 * counts as consumed. Both kind branches do the same thing.
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final int kind;
    public final OverlayProfileSettingsView owner;

    public TouchForwarder(OverlayProfileSettingsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                // A null event throws here before it reaches handleTouch.
                Intrinsics.checkNotNull(event);
                this.owner.handleTouch(event);
                return true;
            default:
                Intrinsics.checkNotNull(event);
                this.owner.handleTouch(event);
                return true;
        }
    }
}
