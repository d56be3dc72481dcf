package app.text;

import android.graphics.Typeface;

/**
 * Implemented by whoever needs the final typeface, whether loaded or fallback.
 */
public interface FontCallback
{
    /**
     * Receives the typeface to use once font loading has finished.
     *
     * @param typeface the resulting {@link Typeface}
     */
    void onFontLoaded(Typeface typeface);
}
