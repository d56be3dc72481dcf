package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.samsung.android.game.honeyplayplus.R;

import p.a0_2;

import s8.c0_2;

import u0.b_2;

public final class MaterialCheckBox extends a0_2 {

    /**
     * Order matters: a ColorStateList picks the first matching row, and row i is paired with
     * colorsArray[i].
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
        // Built once and cached. Later theme changes are not seen until tintList is set back to
        // null.
        if (tintList == null) {
            // Generate the tint list on demand based on the colors in the current theme.
            int[] colorsArray = new int[4];
            int checkedColor = c0_2.s(this, R.attr.colorControlActivated);
            int defaultColor = c0_2.s(this, R.attr.colorOnSurface);
            int disabledColor = c0_2.s(this, R.attr.colorSurface);

            // Enabled and checked uses checkedColor at 1f, and enabled and unchecked uses
            // defaultColor at 0.54f. Both disabled rows use defaultColor at 0.38f. Each is
            // combined with disabledColor.
            colorsArray[0] = c0_2.L(disabledColor, 1f, checkedColor);
            colorsArray[1] = c0_2.L(disabledColor, 0.54f, defaultColor);
            colorsArray[2] = c0_2.L(disabledColor, 0.38f, defaultColor);
            colorsArray[3] = c0_2.L(disabledColor, 0.38f, defaultColor);

            tintList = new ColorStateList(CHECKED_STATES, colorsArray);
        }
        return tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Reapplies the theme tint when the flag is on but b_2.a(this) returns null.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }
}
