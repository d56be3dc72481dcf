/*
 * AppCompatCheckBox that can tint its button from theme colors. Turning useMaterialThemeColors on
 * installs a four-state tint built from the theme, and turning it off clears the button tint. The
 * tint list is built on first use and then cached, and onAttachedToWindow puts it back when the
 * flag is on but the button has lost its tint.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.samsung.android.game.honeyplayplus.R;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Rows match in order and a negative id means that state must be absent, so the first row
     * covers enabled checked and the last covers disabled unchecked.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and reused, so a later theme change does not rebuild it.
        if (tintList == null) {
            // Generate the tint list on demand based on the colors in the current theme.
            int[] colorsArray = new int[4];
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int defaultColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int disabledColor = MaterialColors.getColor(this, R.attr.colorSurface);

            // Each color is layered over colorSurface, and its index matches the CHECKED_STATES
            // rows: the activated color at full opacity for enabled checked, colorOnSurface at 54
            // percent for enabled unchecked, and colorOnSurface at 38 percent for both disabled
            // rows.
            colorsArray[0] = MaterialColors.layer(disabledColor, checkedColor, 1f);
            colorsArray[1] = MaterialColors.layer(disabledColor, defaultColor, 0.54f);
            colorsArray[2] = MaterialColors.layer(disabledColor, defaultColor, 0.38f);
            colorsArray[3] = MaterialColors.layer(disabledColor, defaultColor, 0.38f);

            tintList = new ColorStateList(CHECKED_STATES, colorsArray);
        }
        return tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Reapplies the theme tint when the flag is on but no button tint is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }
}
