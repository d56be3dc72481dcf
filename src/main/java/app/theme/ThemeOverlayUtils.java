/*
 * Returns a context that applies the materialThemeOverlay taken from the view's attributes or
 * default style, wrapping only when needed. It then reapplies any theme set on the view itself, so
 * that theme overrides the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.samsung.android.game.honeyplayplus.R;

public abstract class ThemeOverlayUtils {

  /**
   * Index 0 is android:theme and index 1 is the app's theme attribute; index 0 wins when both are
   * set.
   */
  public static final int[] THEME_ATTRS = {
    android.R.attr.theme, R.attr.theme
  };

  public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  public static Context createThemedContext(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray attributes =
        context.obtainStyledAttributes(
            attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayResourceId = attributes.getResourceId(0, 0);
    attributes.recycle();

    // Skips a second wrap when the context is already an androidx ContextThemeWrapper built with
    // the same overlay.
    boolean shouldWrap =
        !(context instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayResourceId;

    if (themeOverlayResourceId != 0 && shouldWrap) {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayResourceId);

      TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
      int themeResourceId = themeAttrs.getResourceId(0, 0);
      int androidThemeResourceId = themeAttrs.getResourceId(1, 0);
      themeAttrs.recycle();

      int resolvedThemeResId =
          themeResourceId != 0 ? themeResourceId : androidThemeResourceId;

      if (resolvedThemeResId != 0) {
        // force set to true lets the view's own theme replace values the overlay set.
        themedContext.getTheme().applyStyle(resolvedThemeResId, /* force= */ true);
      }
      return themedContext;
    }

    return context;
  }

}
