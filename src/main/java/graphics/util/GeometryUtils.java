/*
 * Static helpers for scalar and point math used by drawing code: clamping, linear interpolation,
 * point addition, an integer floor modulus, and a step that records a resolved Lottie key path.
 */
package graphics.util;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public abstract class GeometryUtils {

    public static final PointF ZERO_POINT = new PointF();

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Gives a when percentage is 0 and b when it is 1; values outside 0..1 extrapolate, e.g.
     * lerp(10, 20, 1.5) = 25.
     */
    public static float lerp(float a, float b, float percentage) {
        return a + percentage * (b - a);
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * Both arguments are truncated toward zero first, so floorMod(-7, 3) gives r = -2, the signs
     * differ and -6 != -7, so r becomes -3 and the result is 2, taking the sign of y; a y that
     * truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int fx = (int) x;
        int fy = (int) y;
        int r = fx / fy;
        // if the signs are different and modulo not zero, round down
        if ((fx ^ fy) < 0 && (r * fy != fx)) {
            r--;
        }
        return fx - fy * r;
    }

    public static void collectKeyPaths(KeyPath keyPath, int depth, ArrayList<KeyPath> keyPathList, KeyPath currentKeyPath, KeyPathElementContent resolved) {
        // The list grows only when the key path fully matches this content's name at the given
        // depth.
        if (keyPath.fullyResolvesTo(resolved.getName(), depth)) {
            String childName = resolved.getName();
            KeyPath newKeyPath = currentKeyPath.addKey(childName);
            newKeyPath = newKeyPath.resolve(resolved);
            keyPathList.add(newKeyPath);
        }
    }

}
