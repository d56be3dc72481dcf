package app.ui.overlay;

/**
 * Gamepad button a touch control stands for; the key of the collected button and swipe mappings.
 * The name is what a control's label parses to.
 */
public enum ButtonType {
    A,
    B,
    X,
    Y,
    L1,
    R1,
    L2,
    R2,
    L3,
    R3
}
