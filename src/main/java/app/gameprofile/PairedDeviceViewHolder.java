/*
 * Holder for one paired-device row. It keeps the binding and caches the icon, name and arrow views
 * taken from it, so the adapter reaches them directly. The binding's root ConstraintLayout becomes
 * the item view.
 */
package app.gameprofile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.gameprofile.binding.PairedDeviceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PairedDeviceViewHolder extends RecyclerView.ViewHolder {

    public final PairedDeviceItemBinding binding;
    public final ImageView icon;
    public final TextView name;

    public final AppCompatImageView nextIcon;

    public PairedDeviceViewHolder(PairedDeviceItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ImageView imageView = (ImageView) binding.icon;
        this.icon = imageView;
        TextView textView = (TextView) binding.name;
        this.name = textView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.nextIcon;
        this.nextIcon = appCompatImageView;
    }
}
