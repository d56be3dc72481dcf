package overlay2;

/** Where OverlayMenuView.classifyItem puts a menu item. */
public enum MenuSide {
    OPTION,
    LEFT,
    RIGHT,
    NONE
}
