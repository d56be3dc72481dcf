/*
 * Measures a string's width with its own TextPaint and caches the result. After the first call,
 * measureWidth returns the cached width, whatever text it is given, until dirty is set back to
 * true. The delegate passed in is held only through a weak reference.
 */
package app.widget;

import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

public final class TextMeasure {

    public float textWidth;
    /**
     * The empty reference set here is replaced in the constructor by one that holds the delegate.
     */
    public WeakReference owner = new WeakReference<>(null);
    public final d4.a_2 measureCallback;
    public TextAppearance layoutInfo;
    public boolean dirty = true;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);

    public TextMeasure(TextDrawableDelegate callback) {
        measureCallback = new d4.a_2(1, this);
        owner = new WeakReference<>(callback);
    }

    public final float measureWidth(String text) {
        // The cache does not depend on text. A call with different text while dirty is false
        // returns the old width.
        if (!dirty) {
            return textWidth;
        }

        if (text != null) {
            textWidth = textPaint.measureText((CharSequence) text, 0, text.length());
        } else {
            // Null text counts as zero width and still clears the dirty flag below.
            textWidth = 0.0f;
        }

        if (text != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }

        dirty = false;
        return textWidth;
    }

}
