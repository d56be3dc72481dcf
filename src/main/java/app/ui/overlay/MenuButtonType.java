/*
 * MENU, LEFT_TOGGLE and RIGHT_TOGGLE hold ordinals 0, 2 and 4, outside that dispatch, and any
 * reorder changes which item triggers what.
 */
package app.ui.overlay;

/**
 * Type of a floating-menu item. OverlayEventHandler switches on the ordinal (1 joystick, 3 button,
 * 5 option, 6 swipe, 7 free joystick, 8 release joystick) and OverlayMenuView sorts items by the
 * words in the name ("option", "joystick", "button", "swipe").
 */
public enum MenuButtonType {
    MENU,
    JOYSTICK,
    LEFT_TOGGLE,
    BUTTON,
    RIGHT_TOGGLE,
    OPTION,
    SWIPE,
    JOYSTICK_FREE,
    JOYSTICK_RELEASE
}
