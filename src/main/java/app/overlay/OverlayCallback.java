/*
 * A no-argument callback that sends its stored text to handleOverlayAction on the owner
 * OverlayManager and returns Unit.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayCallback implements Function0 {
    public final int index;
    public final OverlayManager owner;
    public final String text;

    public OverlayCallback(int i, String text, OverlayManager overlayManager) {
        this.index = i;
        this.owner = overlayManager;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch, including default, makes the same handleOverlayAction call with the same
        // text, so any index value yields identical behaviour.
        switch (this.index) {
            case 0:
                this.owner.handleOverlayAction(this.text);
                break;
            case 1:
                this.owner.handleOverlayAction(this.text);
                break;
            case 2:
                this.owner.handleOverlayAction(this.text);
                break;
            case 3:
                this.owner.handleOverlayAction(this.text);
                break;
            case 4:
                this.owner.handleOverlayAction(this.text);
                break;
            default:
                this.owner.handleOverlayAction(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
