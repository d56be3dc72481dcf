/*
 * FrameLayout base whose subclasses must implement updateResource(Context); the constructor passes
 * XML attributes straight to FrameLayout.
 */
package ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AppBarFrameLayout extends FrameLayout {

    public abstract void updateResource(Context context);
    public AppBarFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
