package overlay2;

import android.graphics.Paint;

/**
 * Paint, interpolation, hash and toString steps shared by this package's views and value classes.
 */
final class PaintFactory {
    private PaintFactory() {
    }

    static int combineHashBoolean(boolean value, int acc, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    static int mixBoolean(boolean value, int acc, int factor) {
        return combineHashBoolean(value, acc, factor);
    }

    static void appendIntPair(StringBuilder sb, int first, String label, int second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }

    static void appendStringPair(StringBuilder sb, String first, String label, String second, String tail) {
        sb.append(first).append(label).append(second).append(tail);
    }

    static Paint create(int flags, Paint.Style style) {
        Paint paint = new Paint(flags);
        paint.setStyle(style);
        return paint;
    }

    /** start + (end - from) * t. */
    static float interpolate(float end, float from, float t, float start) {
        return start + (end - from) * t;
    }
}
