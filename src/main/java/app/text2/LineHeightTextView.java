/*
 * Extends a compat text view so that applying a text appearance also applies that appearance's
 * line height. setTextAppearance reads the MaterialTextAppearance attributes of the style and
 * passes indices 1 and 2 to resolveDimension, which returns the first usable pixel size. The line
 * height is set only when the theme attribute textAppearanceLineHeightEnabled is true (or absent,
 * which counts as true) and a non-negative size is found.
 */
package app.text2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.game.honeyplayplus.R;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Tries each index in turn and stops at the first one that yields a size of 0 or more. It
     * returns -1 when no index yields a size, including when no indices are passed. For example,
     * if index 1 is unset, getDimensionPixelSize returns the default -1 and index 2 is tried next.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        for (int i = 0; i < indices.length && dimension < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // A theme attribute reference is resolved against the context's theme.
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                // The temporary TypedArray is recycled right after its one read. The caller's
                // array is left for the caller to recycle.
                obtainStyledAttributes.recycle();
            } else {
                dimension = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimension;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // The attributes come from the style resource resId, not from the view's own
            // attributes.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A result of -1 means no line height was found, and then the height left by the super
            // call is kept.
            if (resolveDimension >= 0) {
                setLineHeight(resolveDimension);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
