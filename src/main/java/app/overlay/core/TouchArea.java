/*
 * Bundles one touch region's settings as public final fields fixed at construction. The Rect is
 * kept by reference, not copied, so changing it later moves the area. The constructor checks none
 * of its arguments, null included.
 */
package app.overlay.core;

import android.graphics.Rect;

/**
 * One screen rectangle an overlay takes touches in, with a priority (higher wins where areas
 * overlap) and two flags: whether touches there pass on to the game, and whether the area is only
 * live while the menu is open.
 */
public final class TouchArea {
    public final TouchAreaType type;
    public final Rect rect;
    public final int priority;
    public final boolean passThrough;
    public final boolean menuOnly;

    public TouchArea(TouchAreaType type, Rect rect, int priority, boolean passThrough, boolean menuOnly) {
        this.type = type;
        this.rect = rect;
        this.priority = priority;
        this.passThrough = passThrough;
        this.menuOnly = menuOnly;
    }
}
