package app.text;

import android.graphics.Typeface;

import app.reflection.BaseDecoder;
import color.ResultCallback;

/**
 * Receives the outcome of an asynchronous font request and passes it on to the BaseDecoder.
 */
public final class FontRequestCallback extends ResultCallback
{
    public final TextAppearance textAppearance;
    public final BaseDecoder callback;

    public FontRequestCallback(TextAppearance textAppearance, BaseDecoder callback)
    {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason)
    {
        // Marked loaded even on failure, so loadFont and fetchFont later return the resolved
        // fallback without a new request.
        textAppearance.fontLoaded = true;
        callback.setPendingId(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface font)
    {
        // The retrieved font is stored with textStyle applied, then passed on with blocking false.
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        callback.applyTypefaceBold(textAppearance.font, false);
    }
}
