/*
 * Click handler for one background page. It logs the click on eng and userdebug builds, then, when
 * the adapter has a host, finishes the host's activity so tapping the background closes the
 * preview.
 */
package app.reticle2;

import android.os.Build;
import android.util.Log;
import android.view.View;

import app.delegate.BluetoothPermissionCallback;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickListener implements View.OnClickListener {
      /**
       * Wrapped index into the resource array, not the virtual adapter position.
       */
      public final int position;
      public final int resourceId;
      public final BackgroundImageAdapter adapter;


      public BackgroundClickListener(int position, int resourceId, BackgroundImageAdapter adapter) {
         this.position = position;
         this.resourceId = resourceId;
         this.adapter = adapter;
      }

      @Override
      public void onClick(View view) {
         // The message is built on every click, though it is logged only on debug build types.
         String msg = "bind: background clicked at actual position " + position + ", resourceId " + resourceId;
         Intrinsics.checkNotNullParameter(msg, "msg");

           String TAG =  "HPP:" + "BackgroundImageAdapter";
         String BUILD_TYPE = Build.TYPE;
         if (BUILD_TYPE != null && (Intrinsics.areEqual(BUILD_TYPE, "eng") || Intrinsics.areEqual(BUILD_TYPE, "userdebug"))) {
             Log.d(TAG, msg);
         }

         // Finish the preview activity when the background is clicked
         BluetoothPermissionCallback host = adapter.host;
         // host is read at click time, so a host set after binding still takes effect; with none,
         // the click only logs.
         if (host != null) {
             String BUILD_TYPE2 = Build.TYPE;
             if (BUILD_TYPE2 != null && (Intrinsics.areEqual(BUILD_TYPE2, "eng") || Intrinsics.areEqual(BUILD_TYPE2, "userdebug"))) {
                 String TAG2 =  "HPP:" + "ReticleFullscreenPreviewActivity";
                 Log.d(TAG2,"setupBackgroundViewPager: background clicked - finishing activity");
             }
             // host.activity is the reticle preview activity (ReticleFullscreenPreviewActivity).
             Activity activity = host.activity;
             activity.finish();
         }
      }


   }
