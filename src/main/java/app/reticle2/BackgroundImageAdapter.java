/*
 * Feeds a pager of background images that appears endless: it reports a thousand times as many
 * rows as there are images and maps each row back with a modulo. Each bound page shows its image,
 * closes the host activity on tap through BackgroundClickListener and posts a CallbackTask.
 * toAdapterPosition gives a starting row near the middle, so the user can scroll far either way.
 */
package app.reticle2;

import app.core.CallbackTask;


import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.delegate.BluetoothPermissionCallback;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;


import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     /**
      * Set from outside after construction; BackgroundClickListener reads it at click time, and
      * while it is null, taps finish nothing.
      */
     public BluetoothPermissionCallback host;
    /**
     * Array of background resource IDs for infinite scrolling
     */
    public final int[] resourceIds;
    public final int count;
    /**
     * Virtual row count: five images give 5000 rows; no images give zero rows.
     */
    public final int virtualCount;
    public BackgroundImageAdapter(int[] backgroundResources) {
        Intrinsics.checkNotNullParameter(backgroundResources, "backgroundResources");
        this.resourceIds = backgroundResources;
        this.count = resourceIds.length;
        this.virtualCount = count > 0 ? count * 1000 : 0;
    }

         @Override
         public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             String buildType = Build.TYPE;
             if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                 String w = "onCreateViewHolder: creating view holder";

                 String TAG =  "HPP:" + "BackgroundImageAdapter";
                 Log.d(TAG, w);
             }

             View view = LayoutInflater.from(parent.getContext())
                     .inflate(R.layout.item_background_image, parent, false);
             Intrinsics.checkNotNull(view);
             return new BackgroundViewHolder(this, view);
         }

     @Override
     public int getItemCount() {
         return virtualCount;
     }
     @Override
         public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
             // With zero rows binding should not occur, but the guard also keeps the modulo below
             // from dividing by zero.
             if (count == 0) {
                 // Handle empty state
                 return;
             }

             // Rows repeat the images in order: with 5 images, row 2347 maps to index 2, since
             // 2345 is a multiple of 5.
             int actualPosition =  position % count;
             int resourceId = resourceIds[actualPosition];

             String bindMsg = "onBindViewHolder: binding position " + position + " (actual: " + actualPosition + ") with resource " + resourceId;
             Intrinsics.checkNotNullParameter(bindMsg, "msg");
             String buildType = Build.TYPE;
             if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                 String TAG =  "HPP:" + "BackgroundImageAdapter";
                 Log.d(TAG, bindMsg);
             }

             BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
             {
                 BackgroundImageAdapter owner = holder.adapter;
                 ImageView image = holder.image;
                 View itemView =  holder.itemView;


                     // Debug log to trace the binding process
                String m = "bind: setting background resource " + resourceId + " at actual position " + actualPosition;
                Intrinsics.checkNotNullParameter(m, "msg");

                 String TAG =  "HPP:" + "BackgroundImageAdapter";
                 {
                     String p = Build.TYPE;
                     if (p != null && (Intrinsics.areEqual(p, "eng") || Intrinsics.areEqual(p, "userdebug"))) {
                         Log.d(TAG, m);
                     }
                 }
                 // A zero id is treated as no image: the page is painted black and labelled
                 // accordingly.
                 if (resourceId != 0) {
                     image.setImageResource(resourceId);
                     // The description numbers images from 1, so index 0 reads as image 1.
                     image.setContentDescription("Background image " + (actualPosition + 1));
                 } else {
                     // Handle invalid resource
                     image.setImageResource(android.R.color.black);
                     image.setContentDescription("No background");
                 }

                 // Set up click listener for background to close activity
                 itemView.setOnClickListener(new BackgroundClickListener( actualPosition, resourceId,  owner));
                 // The CallbackTask goes onto the view's message queue and runs after this bind
                 // returns.
                 itemView.post(new CallbackTask( resourceId,  actualPosition,  owner));
             }
         }



    /**
     * Maps an image index to a row near the middle. E.g. with 5 images there are 5000 rows, and
     * half is 2500, already a multiple of 5, so index 3 becomes row 2503, and 2503 % 5 gives back
     * 3.
     */
    public int toAdapterPosition(int actualPosition) {
        // Handle empty case - prevent division by zero
        if (count == 0) {
            return 0; // Default to position 0 when no items
        }
        // Add an offset to land near the middle of the virtual list
        int offset = (virtualCount / 2) - ((virtualCount / 2) % count);
        return offset + actualPosition;
    }
}
