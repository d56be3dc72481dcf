package app.ui.immersive;

import android.view.View;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a stack of Views in which only the top view is visible. A push hides the previous top by
 * setting it to GONE, and a pop shows the new top again. Lookups accept a View or null; any other
 * type gives false or -1 instead of searching.
 */
public final class ViewStack extends Stack {

    @Override
    public final boolean contains(Object obj) {
        // The condition is true exactly when obj is null or a View.
        if (!(obj == null ? false : !(obj instanceof View))) {
            return super.contains((View) obj);
        }
        return false;
    }

    public final View pushView(View view) {
        Intrinsics.checkNotNullParameter(view, "item");
        if (super.size() > 0) {
            View topView = (View) peek();
            // A null element on top of the stack fails here before the new view is pushed.
            Intrinsics.checkNotNull(topView);
            topView.setVisibility(View.GONE);
        }
        // Calls Stack.push directly, which adds the element without going through the overridden
        // push, so there is no recursion.
        Object pushed = super.push(view);
        Intrinsics.checkNotNullExpressionValue(pushed, "super.push(item)");
        return (View) pushed;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj == null ? false : !(obj instanceof View))) {
            return super.indexOf((View) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj == null ? false : !(obj instanceof View))) {
            return super.lastIndexOf((View) obj);
        }
        return -1;
    }

    @Override
    public final Object pop() {
        View popped;
        // Locks the same monitor that Stack's own synchronized methods use, so the pop and the
        // visibility change happen together.
        synchronized (this) {
            // Throws EmptyStackException when the stack is empty.
            popped = (View) super.pop();
            if (super.size() > 0) {
                ((View) peek()).setVisibility(View.VISIBLE);
            }
            Intrinsics.checkNotNullExpressionValue(popped, "result");
        }
        return popped;
    }

    @Override
    public final Object push(Object obj) {
        // Any argument that is not a View fails the cast here.
        return pushView((View) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes only the first match and leaves visibility unchanged, so removing the top view
        // does not reveal the one below it.
        if (!(obj == null ? false : !(obj instanceof View))) {
            return super.remove((View) obj);
        }
        return false;
    }
}
