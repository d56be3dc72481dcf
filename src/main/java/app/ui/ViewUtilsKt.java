/*
 * Holds view helpers: one sets a shadow color and outline clipping, and the other enables or
 * disables a view tree and dims it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtilsKt {
    public static final void setRoundedCorners(View view, Context context) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The spot shadow color comes from the common background color resource. Clipping to the
        // outline limits drawing to the view's outline shape.
        view.setOutlineSpotShadowColor(context.getColor(R.color.col_common_bg_color));
        view.setClipToOutline(true);
    }

    public static final void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        // Each group in the tree sets its own alpha during the recursion, and alphas multiply down
        // the tree. A group nested inside another disabled group therefore draws at 0.4 × 0.4 =
        // 0.16.
        viewGroup.setAlpha(enabled ? 1.0f : 0.4f);
        viewGroup.setEnabled(enabled);
        int next;
        for (int i = 0; i < viewGroup.getChildCount(); i = next) {
            next = i + 1;
            View child = viewGroup.getChildAt(i);
            // A null child at an index below getChildCount ends the walk with
            // IndexOutOfBoundsException.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            child.setEnabled(enabled);
            // The recursion covers every nested group, so all descendants, not just direct
            // children, get the same enabled state.
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }
}
