/*
 * Tests a character range against a controller and exposes a result object.
 */
package app.core;

public interface TextMatcher {
    Object getResult();

    boolean match(CharSequence charSequence, int start, int end, OverlayController controller);
}
