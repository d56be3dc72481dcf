/*
 * Declares the two queries every overlay answers and holds no state or behavior of its own.
 */
package app.overlay.core;

import java.util.List;

/**
 * A view shown over the game that names itself and reports the screen areas it takes touches in.
 */
public interface Overlay {
    String getOverlayId();

    List<TouchArea> getTouchAreas();
}
