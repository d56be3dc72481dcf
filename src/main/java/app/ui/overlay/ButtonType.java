/*
 * Each constant fixes its key code at construction. The codes are not contiguous (98 and 101 are
 * skipped), so a code can't be derived from the ordinal; read keyCode.
 */
package app.ui.overlay;

/**
 * Gamepad button a touch control stands for; the key of the collected button and swipe mappings.
 * The name is what a control's label parses to; keyCode is the button's Android key code, the id
 * the input system's gamepad-to-touch remap takes.
 */
public enum ButtonType {
    A(96),
    B(97),
    X(99),
    Y(100),
    L1(102),
    R1(103),
    L2(104),
    R2(105),
    L3(106),
    R3(107);

    public final int keyCode;

    ButtonType(int keyCode) {
        this.keyCode = keyCode;
    }
}
