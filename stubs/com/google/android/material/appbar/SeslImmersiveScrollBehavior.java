// Stands for the Sesl (Samsung) immersive scroll behavior of the app bar: the smallest subclass of
// Material's AppBarLayout.Behavior with the fields and methods the fused app.delegate.KindDispatcher
// and the app/ui/immersive callbacks use.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SeslImmersiveScrollBehavior extends AppBarLayout.Behavior {
  public com.google.android.material.appbar.sesl.AppBarLayout D;
  public Context G;
  public Object H;
  public View I;
  public View L;
  public float N;
  public float O;
  public Object S;
  public WindowInsetsAnimationController T;
  public WindowInsets W;
  public boolean X;
  public int b0;

  public SeslImmersiveScrollBehavior(Context context) {
    this.G = context;
  }

  /** Ends a running insets animation and forgets its controller. */
  public void M() {
    if (T != null) {
      T.finish(true);
    }
    T = null;
    S = null;
    X = false;
  }

  /** Reads the current root insets of the anchor view again. */
  public void Z() {
    if (I != null) {
      W = I.getRootWindowInsets();
    }
  }

  /** Immersive scrolling applies while the navigation bar is shown over the content. */
  public boolean t() {
    return W != null && W.isVisible(WindowInsets.Type.navigationBars());
  }

  public void w(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, int offset) {
    setTopAndBottomOffset(offset);
  }
}
