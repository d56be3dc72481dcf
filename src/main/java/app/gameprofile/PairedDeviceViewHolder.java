package app.gameprofile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c1_2;

import q1.r1;

/**
 * Holds the binding and the views read from it.
 */
public final class PairedDeviceViewHolder extends r1 {

    public final c1_2 binding;
    public final ImageView icon;
    public final TextView name;

    public final AppCompatImageView nextIcon;

    /**
     * Field roles follow PairedDeviceAdapter: e is the root, f the icon, g_3 the arrow, i the
     * name. Changing the binding layout means changing these casts.
     */
    public PairedDeviceViewHolder(c1_2 binding) {
        super((ConstraintLayout) binding.e);
        this.binding = binding;
        ImageView imageView = (ImageView) binding.f;
        this.icon = imageView;
        TextView textView = (TextView) binding.i;
        this.name = textView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.g_3;
        this.nextIcon = appCompatImageView;
    }
}
