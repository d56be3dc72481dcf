/*
 * Serves two reticle pickers from one class, with mode fixed at construction. Mode 0 is a color
 * picker whose items are color ints drawn as outlined circles; any other mode is a shape picker
 * whose items are ReticleShapeItem values. selectedIndex marks one row: bind shows a ring or mark
 * on it, and selectColor or selectShape move it and rebind only the old and new rows. Row taps go
 * to ItemClickAction with codes 3 and 4.
 */
package app.reticle2;


import app.gamepad.callbacks.ItemClickAction;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.game.honeyplayplus.R;

import aim.model.ReticleType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ReticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     /**
      * Holds color ints in mode 0 and ReticleShapeItem values otherwise; bind casts by mode, so a
      * mismatch fails there.
      */
     public final ArrayList items;

     public final Function1 listener;
     public final int mode;




     /**
      * Starts at 0, so the first row shows as selected until a select call moves it.
      */
     public int selectedIndex = 0;

    public ReticleAdapter(ArrayList items,  Function1 listener, int mode) {
        this.mode = mode;
        this.items = items;
       this.listener = listener;
    }

   @Override
    public int getItemCount() {
      switch (mode) {
         case 0:
          return items.size();
         default:
            return items.size();
       }
    }

     @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored; mode alone picks the layout and the holder type.
      switch (mode){
       case 0: {
          String buildType = Build.TYPE;
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
             String msg = "onCreateViewHolder: Creating color view holder";
              String TAG =  "HPP:" + "ReticleColorAdapter";
             Log.d(TAG, msg);
          }
          View colorView =  LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_reticle_color, parent, false);
          Intrinsics.checkNotNull(colorView);
          return new ColorViewHolder(colorView);
       }
        default: {
          String buildType = Build.TYPE;
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
             String string ="onCreateViewHolder: Creating view holder";
              String TAG =  "HPP:" + "ReticleShapeAdapter";
             Log.d(TAG, string);
          }
          View shapeView =  LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_reticle_shape, parent, false);
          Intrinsics.checkNotNull(shapeView);
          return new ProfileListSubmitCoroutine(shapeView);
        }
      }
    }

     @Override
     public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (mode){
         case 0:
            ColorViewHolder holder =  (ColorViewHolder) viewHolder;
            {
               ImageView colorCircle = holder.colorCircle;
               // Stored colors are read through Number, so any boxed numeric value works here.
               int color = ((Number) items.get(position)).intValue();

               String t = "onBindViewHolder: Binding position " + position + " with color " + color;
               Intrinsics.checkNotNullParameter(t, "msg");
               String buildType = Build.TYPE;
               if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                   String TAG =  "HPP:" + "ReticleColorAdapter";
                  Log.d(TAG, t);
               }

               // A new drawable on each bind: an oval filled with the color and given a 2-pixel
               // gray outline.
               GradientDrawable circleDrawable = new GradientDrawable();
               circleDrawable.setShape(GradientDrawable.OVAL);
               circleDrawable.setColor(color);
               circleDrawable.setStroke(2, Color.GRAY);

               colorCircle.setImageDrawable(circleDrawable);

               colorCircle.setContentDescription(colorCircle.getContext().getString(R.string.reticle_color_selection));

               // The ring shows only on the selected row; other rows hide it with GONE.
               boolean isSelected = (position == selectedIndex);
               int ringVisibility = isSelected ? View.VISIBLE : View.GONE;
               holder.selectionRing.setVisibility(ringVisibility);

               holder.itemView.setOnClickListener( new ItemClickAction(holder, 3, this));
            }
            break;
        default:
           ProfileListSubmitCoroutine holder2 =  (ProfileListSubmitCoroutine) viewHolder;
           {
              View itemView =  holder2.itemView;
              ReticleShapeItem itemx = (ReticleShapeItem) items.get(position);

              String t = "onBindViewHolder: Binding position " + position + " with type " + itemx.type;
              Intrinsics.checkNotNullParameter(t, "msg");
              String buildType = Build.TYPE;
              if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                  String TAG =  "HPP:" + "ReticleShapeAdapter";
                  Log.d(TAG, t);
              }

              holder2.shapeView.setReticleType(itemx.type);

               boolean isSelected =(position == selectedIndex);
                 holder2.selectionMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
               // The view's selected state is set as well, and state-list drawables on the row
               // follow it.
               itemView.setSelected(isSelected);

               itemView.setOnClickListener(new ItemClickAction(holder2, 4, this));
           }
           break;

      }

     }


     /**
      * Moves the selection to the first row holding this color. The int is boxed to Integer for
      * indexOf, so it matches stored Integer values by equals; in shape mode nothing equals an
      * Integer, and the call does nothing. E.g. with [red, green, blue] and selection 0, blue
      * gives 2, and rows 0 and 2 are rebound.
      */
     public void selectColor(int color) {
          String msg = "updateSelection: Setting selection to color " + color;

          String TAG =  "HPP:" + "ReticleColorAdapter";
          String buildType = Build.TYPE;
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
               Log.d(TAG, msg);
          }
          int position =  items.indexOf(color);
          // An unknown color (-1) or the current row leaves everything unchanged.
          if (position >= 0 && position != selectedIndex) {
               int previousSelectedIndex = selectedIndex;
               selectedIndex = position;
               // Both rows are rebound: the old one to hide its ring, the new one to show it.
               notifyItemChanged(previousSelectedIndex);

               notifyItemChanged(selectedIndex);
          }

     }


      /**
       * A linear scan finds the first item whose type is the same reference, counting the position
       * as it goes; running off the end sets -1. Only a found, different row is then selected, and
       * both rows are notified as in selectColor.
       */
      public void selectShape(ReticleType reticleType) {
          Intrinsics.checkNotNullParameter(reticleType, "reticleType");
          String msg = "updateSelection: Setting selection to type " + reticleType;
          Intrinsics.checkNotNullParameter(msg, "msg");

             String TAG =  "HPP:" + "ReticleShapeAdapter";
          String buildType = Build.TYPE;
          if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
             Log.d(TAG, msg);
          }
          Iterator iterator = items.iterator();
          int position = 0;
          while (true) {
               if (!iterator.hasNext()) {
                    // No item has this type
                    position = -1;
                    break;
               }
               ReticleShapeItem item = (ReticleShapeItem) iterator.next();
               if (item.type == reticleType) {
                   break;
               }
               position++;
          }

          if (position >= 0 && position != selectedIndex) {
               int previousSelectedIndex = selectedIndex;
               selectedIndex = position;

               notifyItemChanged(previousSelectedIndex);

               notifyItemChanged(selectedIndex);


          }
     }


}
