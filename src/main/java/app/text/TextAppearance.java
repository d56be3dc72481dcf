package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

/**
 * Text appearance attributes read from a style resource.
 * <p>
 * Apply them to a {@link TextPaint} using
 * {@link #updateDrawState(Context, TextPaint, TextAppearanceFontCallback)}.
 */
public final class TextAppearance
{
    private static final String TAG = "TextAppearance";
    public Typeface font;
    public boolean fontLoaded = false;
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int fontFamily;
    public final int fontResId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Loads the text appearance from the specified text appearance resource.
     *
     * @param context The Context the text appearance is being loaded in
     * @param id The resource id of a text appearance style
     */
    public TextAppearance(Context context, int id)
    {
        // Indexes into this TypedArray follow the order of R.styleable.TextAppearance.
        TypedArray ta = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = ta.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor = MaterialResources.getColorStateList(context, ta, R.styleable.TextAppearance_android_textColor);
        MaterialResources.getColorStateList(context, ta, R.styleable.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, ta, R.styleable.TextAppearance_android_textColorLink);
        textStyle = ta.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        fontFamily = ta.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // The app fontFamily takes precedence over android:fontFamily when present, and both the resource id and the
        // name are read from the chosen index.
        int fontResIdId = R.styleable.TextAppearance_fontFamily;
        if (!ta.hasValue(R.styleable.TextAppearance_fontFamily))
        {
            fontResIdId = R.styleable.TextAppearance_android_fontFamily;
        }
        fontResId = ta.getResourceId(fontResIdId, 0);
        fontFamilyName = ta.getString(fontResIdId);
        ta.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = MaterialResources.getColorStateList(context, ta, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = ta.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = ta.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = ta.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
        ta.recycle();

        final TypedArray appearance = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // hasValue tells an unset attribute apart from an explicit 0, so the paint's spacing is
        // only overwritten when the style sets it.
        hasLetterSpacing = appearance.hasValue(0);
        letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    /**
     * An existing font is kept. Otherwise the family name is tried first, then the generic family,
     * always with textStyle applied.
     */
    public final void resolveFont()
    {
        if (font == null && fontFamilyName != null)
        {
            font = Typeface.create(fontFamilyName, textStyle);
        }

        if (font == null)
        {
            // 1 maps to sans serif, which is also the default read in the constructor; any other
            // unknown value gives the default typeface.
            switch (fontFamily)
            {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }

            font = Typeface.create(font, textStyle);
        }
    }

    public final Typeface loadFont(Context context)
    {
        // After the first attempt the cached result is returned, even if it is a fallback.
        if (fontLoaded)
        {
            return this.font;
        }

        // A restricted context skips resource loading and goes straight to the fallback.
        if (!context.isRestricted())
        {
            try
            {
                font = ResourcesCompat.getFont(context, fontResId);
                if (font != null) font = Typeface.create(font, textStyle);
            }
            catch (UnsupportedOperationException | Resources.NotFoundException e)
            {
                // Fall back to the family name or generic family below.
            }
            catch (Exception e)
            {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }

        resolveFont();
        // Set even after a failure, so the resource is attempted only once.
        fontLoaded = true;
        return this.font;
    }

    /**
     * Resolves the font and reports it through callback: at once with blocking true, or later
     * through a FontRequestCallback.
     */
    public final void fetchFont(Context context, TextAppearanceFontCallback callback)
    {
        if (hasFontResource(context))
        {
            loadFont(context);
        }
        else
        {
            resolveFont();
        }

        // Without a font resource there is nothing to load asynchronously.
        if (fontResId == 0)  fontLoaded = true;

        if (fontLoaded)
        {
            callback.onFontRetrieved(this.font, true);
            return;
        }

        try
        {
            ResourcesCompat.FontCallback resultCallback = new FontRequestCallback(this, callback);
            if (context.isRestricted())
            {
                // A restricted context reports failure code -4 without making a request.
                resultCallback.onFontRetrievalFailed(-4);
                return;
            }
            ResourcesCompat.getFont(context, fontResId, new TypedValue(), 0,
                    resultCallback);
            return;
        }
        catch (Resources.NotFoundException e) { fontLoaded = true; callback.onFontRetrievalFailed(1); }
        catch (Exception e)
        {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context)
    {
        // True only for a nonzero resource id in an unrestricted context when the font is already
        // cached.
        return ((fontResId != 0) && !context.isRestricted()
                && (ResourcesCompat.getCachedFont(context, fontResId) != null));
    }

    /**
     * Applies this text appearance to the given {@link TextPaint}. This applies both local
     * font properties as well as the shadow and text color.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback)
    {
        applyFontAsync(context, textPaint, fontCallback);
        ColorStateList textColor = this.textColor;
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : Color.BLACK);

        ColorStateList shadowColor = this.shadowColor;
        int shadowColorValue = shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState,
                shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    public final void applyFontAsync(Context context, TextPaint paint, TextAppearanceFontCallback fontCallback)
    {
        Typeface typeface;

        // This path applies the font synchronously and never invokes fontCallback.
        if (hasFontResource(context))
        {
            // Font resource exists.
            typeface = loadFont(context);
            applyFontToPaint(context, paint, typeface);
            // No need to fetch the font, loadFont does the entire font loading and we don't have to
            // wait for the async call.
            return;
        }

        resolveFont();
        // Apply the fallback font now; the fetched one is applied by the callback.
        applyFontToPaint(context, paint, this.font);

        fetchFont(context, new ApplyFontCallback(this, context, paint, fontCallback));
    }

    public final void applyFontToPaint(Context context, TextPaint paint, Typeface typeface)
    {
        // A null result keeps the typeface that was passed in.
        final Typeface newTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (newTypeface != null)
        {
            typeface = newTypeface;
        }

        paint.setTypeface(typeface);

        // Fake the parts of the requested style that the typeface lacks.
        int fakeStyle = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);

        if (hasLetterSpacing)
        {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
