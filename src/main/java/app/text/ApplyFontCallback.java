package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.reflection.BaseDecoder;

/**
 * Wraps a BaseDecoder so that a fetched font is applied to the paint before the result is
 * forwarded.
 */
public final class ApplyFontCallback extends BaseDecoder
{
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final BaseDecoder callback;

    public ApplyFontCallback(TextAppearance textAppearance, Context context, TextPaint paint,
                      BaseDecoder callback)
    {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void setPendingId(int id)
    {
        // On failure the paint keeps the fallback font that applyFontAsync set before fetching.
        callback.setPendingId(id);
    }

    @Override
    public final void applyTypefaceBold(Typeface font, boolean blocking)
    {
        // The paint is updated first, so the forwarded callback already sees the new typeface.
        textAppearance.applyFontToPaint(context, paint, font);
        callback.applyTypefaceBold(font, blocking);
    }
}
