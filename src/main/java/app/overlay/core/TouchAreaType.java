/*
 * Has a single constant, so every area has the FUNCTIONAL type.
 */
package app.overlay.core;

/** What a touch area of an overlay is for. */
public enum TouchAreaType {
    FUNCTIONAL
}
