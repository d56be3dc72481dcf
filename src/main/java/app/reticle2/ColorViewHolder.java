/*
 * Holder for one color swatch, keeping the circle image and the selection ring found by id at
 * creation; a missing view throws there rather than when the adapter later sets the drawable or
 * toggles the ring.
 */
package app.reticle2;

import android.view.View;
import android.widget.ImageView;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
      public final ImageView colorCircle;
      public final View selectionRing;

      public ColorViewHolder(View itemView) {
        super(itemView);

         View circleView = itemView.findViewById( R.id.iv_color_circle);
         Intrinsics.checkNotNullExpressionValue(circleView, "findViewById(...)");
         colorCircle = (ImageView)circleView;

         View ringView = itemView.findViewById( R.id.v_selection_ring);
         Intrinsics.checkNotNullExpressionValue(ringView, "findViewById(...)");
         selectionRing = ringView;
      }
   }
