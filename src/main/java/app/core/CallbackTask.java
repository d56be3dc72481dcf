/*
 * Runs one deferred action, chosen by kind, against a single target that each case casts to the
 * type it expects, so kind and target must match or run throws ClassCastException. The larger
 * branches load emoji font metadata and report it to a callback under the loader's lock, deliver a
 * finished task result to success or failure listeners, and compute per-button margins for a
 * LinearLayout before posting them to the layout. Other branches restore saved child state, update
 * an animation layer under a semaphore, step a side-sheet settle or show the soft keyboard. Kinds
 * outside 0 to 20 dismiss an OverlayToastView.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.n0_2;

import activity.DeferredRunner;
import activity.DrawReporter;
import animation.AnimatedSceneDrawable;
import animation.ResultListener;
import animation.ResultTask;
import animation.TaskResult;
import app.core2.ViewQueue;
import app.overlay.ui.ViewAction;
import app.reticle2.AimAssistAppAdapter;
import app.reticle2.BackgroundImageAdapter;
import app.view.traversal.Margins;
import app.view.traversal.OrientedBounds;
import app.view.traversal.ViewBounds;
import app.view.traversal.ViewMargins;
import app.work.LoadCallback;
import emoji2.ProfileItemViews;
import drag.DragHelper;
import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import files.CursorUtil;
import fonts.FontInfo;
import fragment.BaseFragment;
import fragment.ChildManager;
import graphics.util.Logger;
import graphics.util.PathUtils;
import jobs.JobHandle;
import layers.CompositeLayer;
import overlay2.JoystickView;
import overlay2.OverlayToastView;
import shape.path.SizeConverter;
import sheet.SettleRunnable;
import typefaces.TypefaceFactory;

import app.carousel.CarouselLayoutManager;
import sheet.SideSheetBehavior;
import textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several deferred actions, selected by {@code kind}, on a single target. */
public final class CallbackTask implements Runnable {
   /**
    * Selects the branch in run: 0 to 20 each have a case, and every other value takes the default
    * branch.
    */
   public final int kind;
   public final Object target;

   public CallbackTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Always builds kind 13 with the adapter as target.
    */
   public CallbackTask(int first, int second, BackgroundImageAdapter context) {
      this.kind = 13;
      this.target = context;
   }

   /**
    * Delivers the target ResultTask's result. Nothing happens while result is null. A non-null
    * value goes to every success listener; otherwise the exception goes to every failure listener,
    * or is logged as a warning when there are none. Both lists are copied while the task's monitor
    * is held, so each loop walks a snapshot that a listener changing the task's lists cannot
    * disturb.
    */
   private final void deliverResult() {
      ResultTask task = (ResultTask)this.target;
      TaskResult result = task.result;
      if (result == null) {
         return;
      }

      // A non-null value wins, and the exception is read only when value is null, so a result
      // carrying both counts as success.
      Object value = result.value;
      if (value != null) {
         synchronized(task) {
            Iterator iterator = (new ArrayList(task.successListeners)).iterator();

            while(iterator.hasNext()) {
               ((ResultListener)iterator.next()).onResult(value);
            }
         }
      } else {
         Throwable exception = result.exception;
         synchronized(task) {
            ArrayList listeners = new ArrayList(task.failureListeners);
            if (!listeners.isEmpty()) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  ((ResultListener)iterator.next()).onResult(exception);
               }

               return;
            }

            Logger.warn("Lottie encountered an error but no failure listener was added:", exception);
         }

      }
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0: {
         // Loads emoji metadata for the target loader. With no callback registered there is no one
         // to notify, so nothing is fetched.
         ToastDismissRunnable loader = (ToastDismissRunnable)this.target;
         synchronized(loader.lock) {
            if (loader.callback == null) {
               return;
            }
         }

         try {
            FontInfo fontInfo = loader.fetchFont();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
               synchronized(loader.lock) {
               }
            }

            // Any non-zero code, 2 included, becomes a RuntimeException that the catch below
            // passes to onFailed.
            if (resultCode != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            ProfileItemViews metadataRepo;
            try {
               // Both trace sections end in finally blocks, so they close even when typeface
               // creation, file mapping or metadata parsing throws.
               Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               SizeConverter fontHelper = loader.fontHelper;
               Context context = loader.context;
               fontHelper.getClass();
               Typeface typeface = TypefaceFactory.create(context, new FontInfo[]{fontInfo}, 0);
               MappedByteBuffer buffer = CursorUtil.mapFile(loader.context, fontInfo.uri);
               // Building the metadata needs both the typeface and the memory-mapped font file, so
               // a null from either becomes a failure reported through onFailed.
               if (buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               try {
                  Trace.beginSection("EmojiCompat.MetadataRepo.create");
                  metadataRepo = new ProfileItemViews(typeface, CursorUtil.readMetadata(buffer));
               } finally {
                  Trace.endSection();
               }
            } finally {
               Trace.endSection();
            }

            // The callback is read again under the lock and null-checked, so a callback cleared
            // since the check at the top receives no call.
            synchronized(loader.lock) {
               LoadCallback callback = loader.callback;
               if (callback != null) {
                  callback.onLoaded(metadataRepo);
               }
            }

            // If onLoaded or cleanUp throws, control moves to the catch, which calls onFailed and
            // then cleanUp again.
            loader.cleanUp();
         } catch (Throwable th) {
            synchronized(loader.lock) {
               LoadCallback callback = loader.callback;
               if (callback != null) {
                  callback.onFailed(th);
               }
            }

            loader.cleanUp();
         }
         return;
      }
      case 1: {
         // When e is zero, this sets f and sends ON_PAUSE to registry. When d is zero and f is
         // set, it sends ON_STOP and sets g. With both counters at zero in one run, ON_PAUSE goes
         // out before ON_STOP.
         n0_2 lifecycleOwner = (n0_2)this.target;
         androidx.lifecycle.z_2 registry = lifecycleOwner.i;
         if (lifecycleOwner.e == 0) {
            lifecycleOwner.f = true;
            registry.d(androidx.lifecycle.o_2.ON_PAUSE);
         }

         if (lifecycleOwner.d == 0 && lifecycleOwner.f) {
            registry.d(androidx.lifecycle.o_2.ON_STOP);
            lifecycleOwner.g = true;
         }
         return;
      }
      case 2: {
         // The pending task is cleared only after run returns, so a task that throws stays
         // pending.
         DeferredRunner runner = (DeferredRunner)this.target;
         Runnable pending = runner.pendingTask;
         if (pending != null) {
            pending.run();
            runner.pendingTask = null;
         }
         return;
      }
      case 3:
         DrawReporter.notifyListeners((DrawReporter)this.target);
         return;
      case 4:
         ((CarouselLayoutManager)this.target).m0();
         return;
      case 5:
         ((com.google.android.material.timepicker.e_2)this.target).m();
         return;
      case 6: {
         // Hands the saved bundle to the child manager's restorer, then drops the reference so
         // this path cannot restore it a second time.
         BaseFragment baseFragment = (BaseFragment)this.target;
         ChildManager childManager = baseFragment.childManager;
         Bundle savedState = baseFragment.savedState;
         childManager.stateRestorer.restore(savedState);
         baseFragment.savedState = null;
         return;
      }
      case 7:
         PathUtils.closeQuietly((ByteArrayInputStream)this.target);
         return;
      case 8: {
         // Sets the root layer's progress from the animator while renderLock is held, so the
         // update never overlaps other holders of that semaphore. A null root layer skips all of
         // this, and an interrupt while waiting skips the update.
         AnimatedSceneDrawable drawable = (AnimatedSceneDrawable)this.target;
         Semaphore semaphore = drawable.renderLock;
         CompositeLayer layer = drawable.rootLayer;
         if (layer != null) {
            try {
               semaphore.acquire();
               layer.setProgress(drawable.animator.currentProgress());
            } catch (InterruptedException e) {
            } finally {
               semaphore.release();
            }
         }
         return;
      }
      case 9:
         deliverResult();
         return;
      // Lays out margins for the visible buttons (only GONE ones are skipped, so invisible ones
      // still count). The margin work is posted to the layout.
      case 10: {
         LinearLayout layout = (LinearLayout)this.target;
         ArrayList buttons = new ArrayList();
         int childCount = layout.getChildCount();
         int index = 0;

         for(int childIndex = 0; childIndex < childCount; ++childIndex) {
            View child = layout.getChildAt(childIndex);
            if (child instanceof Button && child.getVisibility() != View.GONE) {
               buttons.add(child);
            }
         }

         ViewQueue queue;
         // When no Button qualifies, no queue is built and nothing is posted.
         if (buttons.size() == 0) {
            queue = null;
         } else {
            int height = layout.getHeight();
            int width = layout.getWidth();
            Rect bounds = new Rect(0, 0, width, height);
            ArrayList rects = new ArrayList();

            for (View button : (ArrayList<View>)buttons) {
               rects.add(ViewBounds.boundsIn(layout, button));
            }

            OrientedBounds orientedBounds;
            // Orientation code 0 means horizontal and 1 means vertical, and the margin switch
            // below branches on it.
            if (layout.getOrientation() == LinearLayout.HORIZONTAL) {
               orientedBounds = new OrientedBounds(0, bounds);
            } else {
               orientedBounds = new OrientedBounds(1, bounds);
            }

            // Appends a sentinel rect after the last button so that the last iteration also has a
            // following rect. Its left is width plus the space past the last button, so the halved
            // gap equals that space. For example, width 300 and last.right 280 give left 320, a
            // gap of 40 and a trailing value of 20. The top is worked out the same way from
            // height.
            Rect last = (Rect)rects.get(rects.size() - 1);
            rects.add(new Rect(Math.max(0, width - last.right) + width, Math.max(0, height - last.bottom) + height, width, height));
            // An all-zero start makes the first button's leading value equal to its offset from
            // the layout's left or top edge.
            Rect previous = new Rect(0, 0, 0, 0);
            queue = new ViewQueue(layout);
            int next;

            for(; index < buttons.size(); index = next) {
               Rect current = (Rect)rects.get(index);
               next = index + 1;
               Rect following = (Rect)rects.get(next);
               Margins margins;
               switch(orientedBounds.orientation) {
               case 0: {
                  Rect outer = orientedBounds.bounds;
                  // Horizontal case. The first value is the full gap from the previous button's
                  // right edge. The second and fourth are the distances to the outer top and
                  // bottom. The third is half the gap to the next rect, floored at zero. For
                  // buttons spanning 0–100 and 120–220, the first button gets a third value of 10
                  // and the second gets a first value of 20.
                  margins = Margins.of(current.left - previous.right, current.top - outer.top, Math.max(0, following.left - current.right) / 2, outer.bottom - current.bottom);
                  break;
               }
               default: {
                  Rect outer = orientedBounds.bounds;
                  // Vertical counterpart of the same rules, measured along y, with the left and
                  // right values taken from the outer bounds.
                  margins = Margins.of(current.left - outer.left, current.top - previous.bottom, outer.right - current.right, Math.max(0, following.top - current.bottom) / 2);
                  break;
               }
               }

               View button = (View)buttons.get(index);
               ((LinkedList)queue.entries).add(new ViewMargins(button, margins));
               previous = current;
            }
         }

         if (queue != null) {
            View root = (View)queue.root;
            Objects.requireNonNull(root);
            ViewAction viewAction = new ViewAction(1, root);
            // View.post runs the queued margin work on a later pass of the UI thread's message
            // queue, not inside this call.
            root.post(new androidx.lifecycle.g_2(queue, 8, viewAction));
         }
         return;
      }
      case 11: {
         View view = (View)this.target;
         ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
         return;
      }
      case 12:
         ((AimAssistAppAdapter)this.target).notifyDataSetChanged();
         return;
      case 13:
         ((BackgroundImageAdapter)this.target).getClass();
         return;
      case 14: {
         SettleRunnable settle = (SettleRunnable)this.target;
         // posted is cleared before the step, so it is already false if continueSettling is called
         // below. While the drag helper reports more settling, settling continues toward
         // targetState. Once it stops, targetState goes to t only when behavior.h equals 2.
         settle.posted = false;
         SideSheetBehavior behavior = (SideSheetBehavior)settle.behavior;
         DragHelper dragHelper = behavior.i;
         if (dragHelper != null && dragHelper.settleStep()) {
            settle.continueSettling(settle.targetState);
         } else if (behavior.h == 2) {
            behavior.t(settle.targetState);
         }
         return;
      }
      case 15: {
         JobHandle job = (JobHandle)this.target;
         if (job != null) {
            job.cancel(null);
         }
         return;
      }
      case 16:
         ((AtomicBoolean)this.target).set(true);
         return;
      case 17:
         ((ClearTextDelegate)this.target).animateIcon(true);
         return;
      case 18: {
         DropdownDelegate delegate = (DropdownDelegate)this.target;
         boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
         delegate.setArrowState(popupShowing);
         delegate.dropdownShowing = popupShowing;
         return;
      }
      case 19:
         ((TextInputLayout)this.target).g.requestLayout();
         return;
      case 20: {
         JoystickView joystickView = (JoystickView)this.target;
         joystickView.setSelectedState(true);
         joystickView.requestFocus();
         String buildType = Build.TYPE;
         // Debug logging happens only on eng and userdebug builds, judged by Build.TYPE.
         if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:".concat("OverlayManager"), "JoystickView focus requested");
         }
         return;
      }
      // Every kind without its own case, negatives included, dismisses the target as an
      // OverlayToastView.
      default:
         ((OverlayToastView)this.target).dismiss();
      }

   }
}
