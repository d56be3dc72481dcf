/*
 * Computes the color to show for a surface at a given elevation by tinting it with the theme's
 * overlay color. The constructor resolves from the context's theme, once, whether overlays are on,
 * the overlay, accent and surface colors, and the display density. compositeOverlayColor blends
 * only when overlays are on and the given color, taken as opaque, equals the surface color;
 * otherwise it returns the input unchanged. The result keeps the input's alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.samsung.android.game.honeyplayplus.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1 gives 5, the alpha applied to the accent color when it is layered on top.
     */
    public static final int DEFAULT_ALPHA = (int) Math.round(5.1000000000000005d);
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationAccentColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        Integer surface = null;
        TypedValue overlayValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        // A resource reference is looked up as a color, a direct value uses its data field, and an
        // attribute that is not set stays null, which becomes 0 below.
        Integer overlayColor = overlayValue != null ? overlayValue.resourceId != 0 ? Integer.valueOf(ContextCompat.getColor(context, overlayValue.resourceId)) : overlayValue.data : null;
        this.elevationOverlayColor = overlayColor != null ? overlayColor.intValue() : 0;
        TypedValue accentValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
        Integer accentColor = accentValue != null ? accentValue.resourceId != 0 ? Integer.valueOf(ContextCompat.getColor(context, accentValue.resourceId)) : accentValue.data : null;
        this.elevationAccentColor = accentColor != null ? accentColor.intValue() : 0;
        TypedValue surfaceValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
        if (surfaceValue != null) {
            surface = surfaceValue.resourceId != 0 ? Integer.valueOf(ContextCompat.getColor(context, surfaceValue.resourceId)) : surfaceValue.data;
        }
        this.surfaceColor = surface != null ? surface.intValue() : 0;
        // The elevation is divided by this density before the log in compositeOverlayColor.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlayColor(int color, float elevation) {
        float overlayAlpha;
        // Alpha is forced to 255 before matching, so a translucent surface color still qualifies;
        // with overlays off or a different color, the input comes back unchanged.
        if (this.elevationOverlayEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float displayDensity = this.density;
            // Zero or negative density or elevation means no tint, an overlay alpha of 0.
            if (displayDensity <= 0.0f || elevation <= 0.0f) {
                overlayAlpha = 0.0f;
            } else {
                // Elevation 4 at density 2 gives log1p(2) ≈ 1.0986, times 4.5 ≈ 4.94, plus 2 ≈
                // 6.94, divided by 100 ≈ 0.069; min caps the alpha at 1.
                overlayAlpha = Math.min(((((float) Math.log1p(elevation / displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            // Saved so the blend can run on an opaque color and the original alpha be restored at
            // the end.
            int alpha = Color.alpha(color);
            int blendedColor = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.elevationOverlayColor, overlayAlpha);
            // The accent layer is added only when some tint was applied and the accent color
            // resolved to nonzero.
            if (overlayAlpha > 0.0f && this.elevationAccentColor != 0) {
                blendedColor = MaterialColors.layer(blendedColor, ColorUtils.setAlphaComponent(this.elevationAccentColor, DEFAULT_ALPHA));
            }
            return ColorUtils.setAlphaComponent(blendedColor, alpha);
        }
        return color;
    }
}
