/*
 * Function1 called with the overlay menu's new visibility: it records it in menuOpen and updates
 * the menu state. When visible it runs showAction; on hide it runs hideAction, clears the focused
 * button and each OverlayButton's focused state, resets focusedOverlayId and launches the
 * hide-menu panel work.
 */
package app.overlay;

import android.view.View;

import overlay2.OverlayButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VisibilityToggleAction implements Function1 {
    public final OverlayManager overlayManager;
    public final OverlayActions showAction;
    public final OverlayActions hideAction;
    public final String id;

    public VisibilityToggleAction(OverlayManager overlayManager,
                                  OverlayActions showAction,
                                  OverlayActions hideAction,
                                  String id) {
        this.overlayManager = overlayManager;
        this.showAction = showAction;
        this.hideAction = hideAction;
        this.id = id;
    }

    @Override
    public Object invoke(Object o) {
        // Unboxing fails if the argument is null.
        boolean isVisible = (Boolean) o;
        OverlayManager om = this.overlayManager;
        om.menuOpen = isVisible;
        om.updateOverlayMenuState(isVisible);

        if (isVisible) {
            this.showAction.invoke();
        } else {
            this.hideAction.invoke();
            // A null id fails this check before any focus is cleared.
            Intrinsics.checkNotNullParameter(this.id, "id");
            om.setFocusedButton(null);

            LinkedHashMap<String, View> overlaysCopy = om.overlays;
            // This pass clears only focusable buttons; the next pass clears every OverlayButton,
            // whatever its focusability.
            for (Map.Entry<String, View> entry : overlaysCopy.entrySet()) {
                String key = entry.getKey();
                View view = entry.getValue();
                if (view instanceof OverlayButton && view.isFocusable()) {
                    ((OverlayButton) view).setFocusedState(false);
                }
            }

            for (Map.Entry<String, View> entry : overlaysCopy.entrySet()) {
                String key = entry.getKey();
                View view = entry.getValue();
                if (view instanceof OverlayButton) {
                    ((OverlayButton) view).setFocusedState(false);
                }
            }

            // Reset after both passes, so no stale focused id remains when the hide-menu panel is
            // launched.
            om.focusedOverlayId = null;

            OverlayManagerContinuationKt.launchHideMenuPanel(om);
        }

        return Unit.INSTANCE;
    }
}
