package app.widget;

import android.view.View;

import java.util.WeakHashMap;

import app.view.traversal.a0_2;
import app.view.traversal.k0;

public final class ApplyInsetsOnAttachListener  implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removes itself on the first attach, so this runs once even if the view is attached again
        // later.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = k0.a;
        a0_2.c(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
