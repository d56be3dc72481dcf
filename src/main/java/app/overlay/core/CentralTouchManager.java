package app.overlay.core;

/**
 * The overlay manager's holder of global touch state, handed to overlays that take it
 * (FoldUnfoldDialogView.setCentralTouchManager). No member of it is read yet.
 */
public final class CentralTouchManager {
}
