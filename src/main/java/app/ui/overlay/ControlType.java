/*
 * Ordinals follow declaration order, so adding or moving a constant shifts the values those
 * switches and MenuButtonType rely on.
 */
package app.ui.overlay;

/**
 * Kind of an on-screen control. Ordinals 1, 3, 5, 6, 7 and 8 are the ones the switch tables and
 * the menu handler dispatch on, in step with MenuButtonType.
 */
public enum ControlType {
    BUTTON,
    JOYSTICK,
    DPAD,
    FOCUS_BUTTON,
    SLIDER,
    OPTION,
    SWIPE_BUTTON,
    JOYSTICK_FREE,
    JOYSTICK_RELEASE
}
