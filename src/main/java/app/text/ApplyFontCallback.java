/*
 * Sits between a font fetch and a caller's callback. When a font arrives, it is first set on the
 * paint through the TextAppearance, and only then is the caller notified.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Wraps a TextAppearanceFontCallback so that a fetched font is applied to the paint before the result is
 * forwarded.
 */
public final class ApplyFontCallback extends TextAppearanceFontCallback
{
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public ApplyFontCallback(TextAppearance textAppearance, Context context, TextPaint paint,
                      TextAppearanceFontCallback callback)
    {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int id)
    {
        // On failure the paint keeps whatever typeface it already had, and only the reason code is
        // passed on.
        callback.onFontRetrievalFailed(id);
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean blocking)
    {
        // Applying the font before forwarding means the delegate sees a paint that already uses
        // the new font.
        textAppearance.applyFontToPaint(context, paint, font);
        callback.onFontRetrieved(font, blocking);
    }
}
