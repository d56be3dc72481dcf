/*
 * Shows one message in a padded, translucent dark frame for a set time, then removes the frame
 * from its WindowManager. setMessage fills the text, and showFor starts a delayed task on a
 * main-looper Handler, restarting it on repeat calls. dismiss cancels that task, runs the dismiss
 * listener once and removes the view. Detaching from the window also cancels the pending task.
 */
package overlay2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.CallbackTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayToastView extends FrameLayout {
    public final TextView messageView;
    public WindowManager windowManager;
    /**
     * The handler is bound to the main looper, so the delayed task runs on the UI thread whichever
     * thread calls showFor.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CallbackTask dismissTask;
    public Function0 dismissListener;

    public OverlayToastView(Context context) {
        super(context, null, 0);
        Context ctx = getContext();
        // 16 dp in pixels. With density 2.0 this is 32, so the frame gets 32 px padding and the
        // text gets 32 px sideways and 16 px vertically.
        float f = 16 * ctx.getResources().getDisplayMetrics().density;
        // Math.round would quietly turn NaN into 0, so NaN is rejected here instead.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int dpToPx = Math.round(f);
        setBackgroundColor(Color.parseColor("#CC000000"));
        Drawable background = getBackground();
        if (background != null) background.setAlpha(230);
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        TextView textView = new TextView(getContext());
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.WHITE);
        // 17 is Gravity.CENTER, and the -2 values below are WRAP_CONTENT, so the text sizes to its
        // content and sits in the middle of the frame.
        textView.setGravity(17);
        int padding = dpToPx / 2;
        textView.setPadding(dpToPx, padding, dpToPx, padding);
        this.messageView = textView;
        LayoutParams params = new LayoutParams(-2, -2);
        params.gravity = 17;
        addView(this.messageView, params);
    }

    public final void setOnDismissListener(Function0 callback) {
        this.dismissListener = callback;
    }

    public final void setWindowManager(WindowManager windowManager) {
        Intrinsics.checkNotNullParameter(windowManager, "manager");
        this.windowManager = windowManager;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextView textView = this.messageView;
        if (textView != null) textView.setText(message);
    }

    public final void showFor(long durationMs) {
        TextView textView = this.messageView;
        CharSequence text = textView != null ? textView.getText() : null;
        String msg = "Showing toast message: " + text;
        Intrinsics.checkNotNullParameter(msg, "msg");
        String buildType = Build.TYPE;
        // Logs only on eng and userdebug builds.
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayToastView", msg);
        }
        // Cancelling the earlier task first means a second call restarts the timer instead of
        // leaving two removals pending.
        CallbackTask runnable = this.dismissTask;
        if (runnable != null) this.handler.removeCallbacks(runnable);
        CallbackTask callbackTask = new CallbackTask(21, this);
        this.handler.postDelayed(callbackTask, durationMs);
        this.dismissTask = callbackTask;
    }

    public final void dismiss() {
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayToastView", "Dismissing toast");
        }
        try {
            CallbackTask runnable = this.dismissTask;
            if (runnable != null) this.handler.removeCallbacks(runnable);
            this.dismissTask = null;
            Function0 callback = this.dismissListener;
            if (callback != null) callback.invoke();
            // The listener is cleared after it runs, so a repeated dismiss does not call it again.
            this.dismissListener = null;
            WindowManager manager = this.windowManager;
            // If no manager was set, the context's window service is used instead.
            if (manager == null) {
                Object service = getContext().getSystemService("window");
                manager = service instanceof WindowManager ? (WindowManager) service : null;
            }
            if (manager != null) manager.removeView(this);
        } catch (Exception e) {
            // Failures during removal, for example removing a view that is not attached, are
            // logged rather than thrown.
            Log.e("HPP:OverlayToastView", "Failed to remove toast view", e);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CallbackTask runnable = this.dismissTask;
        // Keeps a pending task from firing after the view has left its window.
        if (runnable != null) this.handler.removeCallbacks(runnable);
        this.dismissTask = null;
    }
}
