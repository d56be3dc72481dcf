// Stands for the Sesl (Samsung) AppBarLayout: the smallest subclass of Material's AppBarLayout with
// the public members the fused app.delegate.KindDispatcher's insets listener and the Sesl immersive
// scroll behavior read (last insets, tappable/system insets T/U, status bar foreground, immersive state).
package com.google.android.material.appbar.sesl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

import compat.InsetsSnapshot;
import graphics.EdgeInsets;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
  /** WindowInsetsCompat.Type.systemBars(): status bars, navigation bars and caption bar. */
  public static int V = 7;

  public EdgeInsets T;
  public EdgeInsets U;
  public InsetsSnapshot lastInsets;
  public Drawable statusBarForeground;
  /** Set while the bar is detached from immersive scrolling. */
  public boolean P;
  private boolean immersiveActivated;

  public AppBarLayout(Context context) {
    super(context);
  }

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The behavior of a bar laid out in a CoordinatorLayout, when it is the Sesl immersive one. */
  public static SeslImmersiveScrollBehavior a(AppBarLayout appBarLayout) {
    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
    if (params instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
      if (behavior instanceof SeslImmersiveScrollBehavior) {
        return (SeslImmersiveScrollBehavior) behavior;
      }
    }
    return null;
  }

  public int getTopInset() {
    return lastInsets != null ? lastInsets.impl.getInsets(V).top : 0;
  }

  public void g(boolean activated) {
    immersiveActivated = activated;
  }

  public boolean isImmersiveActivated() {
    return immersiveActivated;
  }
}
