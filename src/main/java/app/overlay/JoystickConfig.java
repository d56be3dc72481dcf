/*
 * An immutable holder: every option is a final field, and the callbacks are raw Kotlin function
 * types. Only the two flags consult the defaults mask. Every other argument is stored as given
 * whatever its bit, so a caller that wants a default passes null.
 */
package app.overlay;

import app.ui.overlay.ButtonType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Options for a button control added through OverlayManager.addOverlay. The last argument is the
 * defaults mask of the positional constructor: a set bit n means argument n was left at its
 * default (null, or false for the flags).
 */
public final class JoystickConfig {
    public final String label;
    public final String text;
    public final boolean isFocusable;
    public final boolean canDelete;
    /**
     * Boxed types let null stand for "not set" in the icon, colours and sizes.
     */
    public final Integer iconRes;
    public final Integer backgroundColor;
    public final Integer borderColor;
    public final Float borderWidth;
    public final Float alpha;
    public final Float textSize;
    public final ButtonType buttonType;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final Function1 onLongPress;
    public final Function2 onKey;
    public final Function2 onFocusChanged;
    public final Function0 onMove;

    public JoystickConfig(String label, String text, boolean isFocusable, boolean canDelete, Integer iconRes,
                          Integer backgroundColor, Integer borderColor, Float borderWidth, Float alpha, Float textSize,
                          ButtonType buttonType, Function0 onClick, Function0 onDelete, Function1 onLongPress,
                          Function2 onKey, Function2 onFocusChanged, Function0 onMove, int defaultsMask) {
        this.label = label;
        this.text = text;
        // Argument 2 is isFocusable, so bit value 4 forces it to false even when true is passed. A
        // mask of 12 clears both flags.
        this.isFocusable = (defaultsMask & 4) == 0 && isFocusable;
        // Argument 3 is canDelete, bit value 8.
        this.canDelete = (defaultsMask & 8) == 0 && canDelete;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.alpha = alpha;
        this.textSize = textSize;
        this.buttonType = buttonType;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.onLongPress = onLongPress;
        this.onKey = onKey;
        this.onFocusChanged = onFocusChanged;
        this.onMove = onMove;
    }
}
