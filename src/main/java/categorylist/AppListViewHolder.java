/*
 * Finds the four views of an app row once, when the holder is made, so that binding only sets
 * their content. A field is null if the layout lacks its id.
 */
package categorylist;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.game.honeyplayplus.R;

/**
 * One row of app_category_item: icon, label, the game switch and the divider below.
 */
public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public final CompoundButton toggle;
    public final View divider;

    public AppListViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_app_icon);
        label = itemView.findViewById(R.id.tv_app_label);
        toggle = itemView.findViewById(R.id.sw_game_category);
        divider = itemView.findViewById(R.id.v_divider);
    }
}
