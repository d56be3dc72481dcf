/*
 * One click handler shared by two switch lists, with kind choosing how the three stored objects
 * are cast. Kind 0 serves the aim-assist list and sends the app's new enabled state to its view
 * model. Any other kind serves the category list, refreshes the row divider and sends the new game
 * flag. Both read the switch after the click has flipped it, and both log only on eng and
 * userdebug builds.
 */
package app.reticle2;

import aim.intent.ChangeAppAimEnabledIntent;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.category3.ChangeCategoryIntent;


import categorylist.AppListAdapter;
import categorylist.AppListViewHolder;

import kotlin.jvm.internal.Intrinsics;

import aim.model.AppInfo;

public final class ClickToggleListener implements View.OnClickListener {

   /**
    * Only 0 is special; any other value takes the category branch.
    */
   public final int kind;
   public final Object owner;
   public final Object data;
   public final Object holder;


   /**
    * The roles differ by branch: for kind 0, owner is the adapter and holder the view holder;
    * otherwise owner is the view holder and holder the adapter.
    */
   public ClickToggleListener(Object owner, Object data, Object holder, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
      this.holder = holder;
   }
   @Override
   public void onClick(View v) {
      switch(this.kind) {
         case 0: {
            AimAssistAppAdapter owner = (AimAssistAppAdapter)this.owner;
            AppInfo app = (AppInfo)this.data;
            AppViewHolder holder = (AppViewHolder)this.holder;
            String packageName = app.packageName;
            // The switch has already toggled when onClick runs, so this is the new state.
            boolean isChecked = holder.toggle.isChecked();
            owner.viewModel.handleEvent(new ChangeAppAimEnabledIntent(packageName, isChecked));
            String msg = "onCheckedChanged: " + packageName + " isAimAssistEnabled=" + isChecked;
            Intrinsics.checkNotNullParameter(msg, "msg");
            {
               String  TAG = "HPP:" + "AimAssistAppListAdapter";
               String BUILD_TYPE = Build.TYPE;
               if (BUILD_TYPE != null && (Intrinsics.areEqual(BUILD_TYPE, "eng") || Intrinsics.areEqual(BUILD_TYPE, "userdebug"))) {
                  Log.d(TAG, msg);
               }
            }
            break;
         }
         default: {
            AppListViewHolder appListHolder=(AppListViewHolder)this.owner;
            app.category3.model.AppInfo item =(app.category3.model.AppInfo)this.data;
            AppListAdapter appListAdapter=(AppListAdapter)this.holder;
               View divider = appListHolder.divider;
               CompoundButton toggle = appListHolder.toggle;
               // True only for the last row: with 4 items, index 3 equals 4 - 1 and hides the
               // divider; indexOf relies on equals to find the item.
               boolean hidden = appListAdapter.differ.getCurrentList().indexOf(item) == appListAdapter.getItemCount() - 1;
               String packageName = item.getPackageName();
               // The divider visibility is reapplied on every toggle click: hidden on the last row, as bound.
               divider.setVisibility(hidden ? View.GONE : View.VISIBLE);
               boolean isChecked = toggle.isChecked();
               appListAdapter.viewModel.handleIntent(new ChangeCategoryIntent(packageName, isChecked));
               String msg = "onCheckedChanged: " + packageName + " is changed to isGame=" + isChecked;
               Intrinsics.checkNotNullParameter(msg, "msg");

               String TAG = "HPP:" + "CategoryListAdapter";
               String BUILD_TYPE = Build.TYPE;
               if (BUILD_TYPE != null && (Intrinsics.areEqual(BUILD_TYPE, "eng") || Intrinsics.areEqual(BUILD_TYPE, "userdebug"))) {
                  Log.d(TAG, msg);
               }
         }
      }
   }
}
