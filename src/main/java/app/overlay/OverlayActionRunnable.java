/*
 * Carries one of two actions posted for the manager: kind 0 shows the fold/unfold restart dialog
 * as a standalone overlay window, and any other kind queues the message for the toast sequence.
 * The dialog path replaces any dialog stored in overlayLayout, wires its buttons to
 * RestartDialogAction instances, and sizes and places it against the real display size. It records
 * the dialog in overlayLayout only after the window has been added.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.Pair;
import overlay2.FoldUnfoldDialogView;

public final class OverlayActionRunnable implements Runnable {
    public final int kind;
    public final OverlayManager manager;
    public final String message;

    public OverlayActionRunnable(int kind, String message, OverlayManager manager) {
        this.kind = kind;
        this.manager = manager;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.manager.context;
                String str = this.message;
                try {
                    // The earlier dialog is dismissed and the field cleared first, so a stale
                    // dialog is never left referenced even if creating the new one fails.
                    FoldUnfoldDialogView foldUnfoldDialogVar = this.manager.overlayLayout;
                    WindowManager windowManager = this.manager.windowManager;
                    if (foldUnfoldDialogVar != null) {
                        foldUnfoldDialogVar.dismiss();
                    }
                    this.manager.overlayLayout = null;
                    FoldUnfoldDialogView view = new FoldUnfoldDialogView(context);
                    String strC = context.getString(R.string.notification_title_fold_unfold);
                    String strC2 = context.getString(R.string.notification_message_fold_unfold);
                    TextView titleView = view.titleView;
                    if (titleView != null) {
                        titleView.setText(strC);
                    }
                    TextView messageView = view.messageView;
                    if (messageView != null) {
                        messageView.setText(strC2);
                    }
                    // RestartDialogAction kind 0 handles the positive button and kind 1 the
                    // negative one, both bound to the same view and manager.
                    RestartDialogAction addListener = new RestartDialogAction(view, this.manager, 0);
                    RestartDialogAction addListener2 = new RestartDialogAction(view, this.manager, 1);
                    view.onPositiveClick = addListener;
                    view.onNegativeClick = addListener2;
                    view.setCentralTouchManager(this.manager.globalStateHolder);
                    view.setWindowManager(windowManager);
                    Point point = this.manager.getRealDisplaySize();
                    int i = point.x;
                    int i2 = point.y;
                    // Measuring with AT_MOST (Integer.MIN_VALUE) lets the dialog wrap its content
                    // while never exceeding the display size.
                    view.measure(View.MeasureSpec.makeMeasureSpec(i, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(i2, Integer.MIN_VALUE));
                    int measuredWidth = view.getMeasuredWidth();
                    int measuredHeight = view.getMeasuredHeight();
                    // The dialog is centered horizontally and placed a quarter of the leftover
                    // height from the top; for example, a 1080x2400 display with an 800x600 dialog
                    // gives x 140 and y 450.
                    int left = (i - measuredWidth) / 2;
                    int top = (i2 - measuredHeight) / 4;
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    // 2038 is TYPE_APPLICATION_OVERLAY, which lets the view float over other apps;
                    // width and height -2 are WRAP_CONTENT.
                    layoutParams.type = 2038;
                    layoutParams.flags = 131360;
                    layoutParams.format = -3;
                    layoutParams.gravity = 8388659;
                    layoutParams.x = left;
                    layoutParams.y = top;
                    windowManager.addView(view, layoutParams);
                    this.manager.overlayLayout = view;
                    String str2 = "showRestartGameDialog: 커스텀 팝업 표시 완료 - " + str;
                    String str3 = Build.TYPE;
                    if (str3 != null && (str3.equals("eng") || str3.equals("userdebug"))) {
                        Log.d("HPP:OverlayManager", str2);
                    }
                    return;
                } catch (Exception e) {
                    Log.e("HPP:OverlayManager", "showRestartGameDialog: 팝업 표시 실패", e);
                    this.manager.overlayLayout = null;
                    OverlayManager overlayManager = this.manager;
                    overlayManager.currentGamePackage2 = overlayManager.detectFoldState();
                    return;
                }
            default:
                // The message is appended, paired with the value 2000, to the tail of
                // pendingCommands; then showNextToast is asked to process the queue.
                this.manager.pendingCommands.addLast(new Pair(this.message, 2000L));
                this.manager.showNextToast();
                break;
        }
    }
}
