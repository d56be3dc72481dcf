/*
 * RecyclerView list adapter that shows paired gamepads, one row per BtPairedPad, with item diffing
 * supplied by DiffCallbacks. onCreateViewHolder inflates the row layout and checks each required
 * child view. It then wraps those views in a binding and a holder and attaches touch and hover
 * listeners. onBindViewHolder fills the row from the item at the given position. A placeholder
 * whose name equals the no_paired_devices string shows as plain text with no arrow. Real devices
 * show name and address and forward clicks through ItemClickAction, which receives the pad and
 * this adapter.
 */
package app.gameprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.gameprofile.binding.PairedDeviceItemBinding;

import app.gamepad.callbacks.ItemClickAction;
import diff.DiffCallbacks;
import app.model2.BtPairedPad;
import app.rensatra.PairedGamePadsViewModel;
import app.reflection.BaseDecoder;
import theme.ThemeAttrs;
import touch.TouchListener;
import app.ui.HoverDeselectListener;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class PairedDeviceAdapter extends ListAdapter {
    public final Context context;
    public final PairedGamePadsViewModel viewModel;

    public PairedDeviceAdapter(Context context, PairedGamePadsViewModel viewModel) {
        // ListAdapter uses this callback to compare items whenever a new list is submitted, so
        // changed rows update without rebinding the whole list.
        super(new DiffCallbacks(2));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * viewType is not read; every row uses the same paired-device layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and attachToRoot false, so it gets no layout params
        // from the RecyclerView. Those params are set explicitly below.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_item_paired_game_pad, (ViewGroup) null, false);
        // id always holds the resource of the view currently being looked up. When a lookup
        // returns null, the exception message names exactly that view.
        int id = R.id.iv_device_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_device_icon);
        if (imageView != null) {
            id = R.id.iv_device_next;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_device_next);
            if (appCompatImageView != null) {
                id = R.id.list_divider;
                View listDivider = ViewBindings.findChildViewById(inflate, R.id.list_divider);
                if (listDivider != null) {
                    id = R.id.tv_device_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_device_name);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        PairedDeviceItemBinding binding = new PairedDeviceItemBinding(constraintLayout, imageView, appCompatImageView, listDivider, textView);
                        // Width -1 is MATCH_PARENT. The height comes from the theme's item height
                        // rather than from the layout file.
                        constraintLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, ThemeAttrs.getItemHeight(this.context)));
                        PairedDeviceViewHolder pairedDeviceViewHolder = new PairedDeviceViewHolder(binding);
                        TextView textView2 = pairedDeviceViewHolder.name;
                        ThemeAttrs.updateSystemFontCondensedBold(textView2);
                        // The name TextView is handed to both the touch and hover listeners. Each
                        // bind clears its selected state again, so a recycled row starts
                        // unselected.
                        constraintLayout.setOnTouchListener(new TouchListener(1, textView2));
                        constraintLayout.setOnHoverListener(new HoverDeselectListener(textView2));
                        return pairedDeviceViewHolder;
                    }
                }
            }
        }
        // This is reached only when one of the four required children is missing. The row cannot
        // be built, so creation fails and reports that child's resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds the pad at position i. The list divider is hidden for position 0 and shown for every
     * other row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PairedDeviceViewHolder holder = (PairedDeviceViewHolder) viewHolder;
        AppCompatImageView nextIcon = holder.nextIcon;
        TextView nameView = holder.name;
        PairedDeviceItemBinding binding = holder.binding;
        // getItem returns the entry at position i of the list currently submitted. The cast relies
        // on every entry being a BtPairedPad.
        BtPairedPad btPairedPad = (BtPairedPad) getItem(i);
        holder.icon.setImageResource(R.drawable.xbox);
        String name = btPairedPad.name;
        // The placeholder is recognised only by its name matching the localized no_paired_devices
        // string, so the check depends on the context's current locale.
        boolean equals = name.equals(this.context.getString(R.string.no_paired_devices));
        // Real devices show the name and address joined by BaseDecoder.appendParenthesized; the
        // placeholder text is shown unchanged.
        nameView.setText(equals ? name : BaseDecoder.appendParenthesized(name, btPairedPad.address));
        nameView.setSelected(false);
        // Both branches set arrow visibility, click listener and clickability, because a recycled
        // holder may last have shown the other kind of item.
        if (equals) {
            // The placeholder shows no arrow and cannot be clicked.
            nextIcon.setVisibility(View.GONE);
            ((ConstraintLayout) binding.root).setOnClickListener(null);
            ((ConstraintLayout) binding.root).setClickable(false);
        } else {
            // Real devices are clickable and open via ItemClickAction.
            nextIcon.setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.root).setClickable(true);
            ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickAction(btPairedPad, 6, this));
        }
        ((View) binding.listDivider).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
    }
}
