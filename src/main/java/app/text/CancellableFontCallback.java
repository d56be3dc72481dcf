package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Forwards font results to a FontCallback unless cancelled, so results arriving late can be
 * dropped.
 */
public final class CancellableFontCallback extends TextAppearanceFontCallback
{
    public final FontCallback callback;
    public final Typeface typeface;
    /**
     * Once true, both the failure and the success path return without calling the callback.
     */
    public boolean cancelled;

    /**
     * Create a new CancellableFontCallback with a fallback Typeface.
     *
     * @param callback The font callback.
     * @param typeface The typeface passed on when loading fails.
     */
    public CancellableFontCallback(FontCallback callback, Typeface typeface)
    {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int id)
    {
        // The id is ignored; a failure always delivers the fallback typeface instead.
        if (cancelled) return;
        callback.onFontLoaded(typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean blocking)
    {
        if (cancelled) return;
        callback.onFontLoaded(font);
    }
}
