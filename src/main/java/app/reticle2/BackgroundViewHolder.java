/*
 * Holder for one background page that keeps the adapter which created it and the page's ImageView,
 * looked up once by id; the Kotlin null check makes a layout without that view fail at creation
 * rather than at bind.
 */
package app.reticle2;

import android.view.View;
import android.widget.ImageView;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final BackgroundImageAdapter adapter;
        public final ImageView image;

      public BackgroundViewHolder(BackgroundImageAdapter adapter, View itemView) {
           super(itemView);
           this.adapter = adapter;
           View view1 = itemView.findViewById(R.id.iv_background_item);
           Intrinsics.checkNotNullExpressionValue(view1, "findViewById(...)");
           this.image = (ImageView)view1;
        }
    }
