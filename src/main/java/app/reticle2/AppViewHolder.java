/*
 * Holds one app row: the binding's root becomes the item view, and the icon, label and switch are
 * cast out of binding fields once, so binding code reads them directly.
 */
package app.reticle2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c1_2;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public final SwitchCompat toggle;
    public final c1_2 binding;

    public AppViewHolder(c1_2 binding) {
        super((ConstraintLayout) binding.e);
        this.binding = binding;
        this.icon = (ImageView) binding.f;
        this.label = (TextView) binding.h;
        this.toggle = (SwitchCompat) binding.g_3;
    }



}
