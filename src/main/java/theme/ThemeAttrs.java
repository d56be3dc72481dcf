package theme;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** Theme helpers of the list rows: the row height, the row title font and its highlight. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The theme's preferred list item height in pixels. */
    public static int getItemHeight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true);
        return (int) value.getDimension(context.getResources().getDisplayMetrics());
    }

    public static int resolveItemHeight(Context context) {
        return getItemHeight(context);
    }

    /** The row title font: the system's condensed family, bold. */
    public static void updateSystemFontCondensedBold(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    public static void applyTo(TextView textView) {
        updateSystemFontCondensedBold(textView);
    }

    /** Marks the title selected (its marquee runs) while the row is pressed or hovered. */
    public static void applyHighlight(View view, TextView textView) {
        textView.setSelected(view.isPressed() || view.isHovered());
        textView.invalidate();
    }
}
