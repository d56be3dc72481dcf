/*
 * Holds one inflated game row; it adds no fields or binding of its own.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {


    public GameViewHolder(View view) {
        super(view);


    }

}
