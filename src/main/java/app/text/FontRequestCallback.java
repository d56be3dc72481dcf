/*
 * Bridges the result of a ResourcesCompat font request into TextAppearance state. Both outcomes
 * mark the appearance as loaded, so later loadFont calls return the stored font instead of trying
 * again.
 */
package app.text;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Receives the outcome of an asynchronous font request and passes it on to the TextAppearanceFontCallback.
 */
public final class FontRequestCallback extends ResourcesCompat.FontCallback
{
    public final TextAppearance textAppearance;
    public final TextAppearanceFontCallback callback;

    public FontRequestCallback(TextAppearance textAppearance, TextAppearanceFontCallback callback)
    {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason)
    {
        textAppearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font)
    {
        // The fetched typeface is restyled with the appearance's textStyle and stored before
        // forwarding, and the forward reports blocking as false.
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        callback.onFontRetrieved(textAppearance.font, false);
    }
}
