/*
 * Shows a list of apps, each with a switch. submitList passes the list to an AsyncListDiffer,
 * which works out the row changes off the main thread and then updates this adapter. Binding reads
 * the differ's current list, loads each icon from the package manager and attaches a
 * ClickToggleListener that carries the holder, the item and this adapter.
 */
package categorylist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.category3.CategoryViewModel;
import app.category3.model.AppInfo;
import app.reticle2.ClickToggleListener;

import com.samsung.android.game.honeyplayplus.R;

import java.util.List;

/**
 * The category list: each app with its game switch; a switch click sends ChangeCategoryIntent to
 * viewModel (ClickToggleListener). Lists are diffed by id, so a changed row is rebound.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListViewHolder> {
    public final Context context;
    public final CategoryViewModel viewModel;
    public final AsyncListDiffer<AppInfo> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<AppInfo>() {
        @Override
        public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
            // Rows match by id, so a new AppInfo for the same app counts as a changed row, not a
            // new one. The old item's id must not be null.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
            // Relies on AppInfo.equals, so any field that differs rebinds the row.
            return oldItem.equals(newItem);
        }
    });

    public AppListAdapter(Context context, CategoryViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    public void submitList(List<AppInfo> list) {
        // The differ keeps this list, so it must not be changed after it is submitted.
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppListViewHolder holder, int position) {
        AppInfo item = differ.getCurrentList().get(position);
        holder.label.setText(item.getLabel());
        try {
            // An app uninstalled since the list was built has no icon. The row then shows no icon
            // rather than the stale one of a recycled view.
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
        holder.toggle.setChecked(item.isGameCategory());
        // Only the last row hides its divider.
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a recycled view never acts on its former item.
        holder.toggle.setOnClickListener(new ClickToggleListener(holder, item, this, 1));
    }
}
