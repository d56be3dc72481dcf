/*
 * Inflates the custom action bar layout and keeps its check icon and title view, each looked up
 * once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.game.honeyplayplus.R;

/** View binding of layout layout_custom_action_bar (the "N selected" bar of the remove mode). */
public final class CustomActionBarBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView checkIcon;
    public final TextView titleView;

    private CustomActionBarBinding(LinearLayout container) {
        this.container = container;
        // findViewById gives null when the layout has no view with that id, so a missing view
        // leaves its field null instead of throwing.
        this.checkIcon = container.findViewById(R.id.iv_check_all);
        this.titleView = container.findViewById(R.id.tv_action_bar_title);
    }

    public static CustomActionBarBinding inflate(LayoutInflater inflater) {
        // The bar is inflated with no parent and not attached, so the caller places getRoot()
        // itself; the layout's root must be a LinearLayout for the cast to pass.
        return new CustomActionBarBinding((LinearLayout) inflater.inflate(R.layout.layout_custom_action_bar, null, false));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
