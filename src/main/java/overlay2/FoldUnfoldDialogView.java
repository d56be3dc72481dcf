package overlay2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.collections.CollectionsKt;
import app.overlay.RestartDialogAction;
import app.overlay.core.CentralTouchManager;
import app.overlay.core.Overlay;
import app.overlay.core.TouchArea;
import app.overlay.core.TouchAreaType;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class FoldUnfoldDialogView extends FrameLayout implements Overlay {
    public static final int DEFAULT_VALUE = 0;
    public final String overlayId;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleView;
    public final TextView messageView;
    public RestartDialogAction onPositiveClick;
    public RestartDialogAction onNegativeClick;
    public WindowManager windowManager;

    public FoldUnfoldDialogView(Context context) {
        super(context, null, 0);
        // The random suffix keeps the id distinct for every dialog instance.
        this.overlayId = "fold_unfold_dialog_" + UUID.randomUUID();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fold_unfold, this, true);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.messageView = (TextView) view.findViewById(R.id.tv_message);
        this.positiveButton = (Button) view.findViewById(R.id.btn_positive);
        this.negativeButton = (Button) view.findViewById(R.id.btn_negative);
        // Each button is wired only if the layout provides it.
        View view2 = this.positiveButton;
        if (view2 != null) {
            view2.setOnClickListener(new DialogButtonClickListener(this, 0));
        }
        View view3 = this.negativeButton;
        if (view3 != null) {
            view3.setOnClickListener(new DialogButtonClickListener(this, 1));
        }
        // Makes the root clickable, so taps on the dialog background are consumed by it.
        setOnClickListener(new NoOpClickListener());
    }

    public final void setCentralTouchManager(CentralTouchManager manager) {

        Intrinsics.checkNotNullParameter(manager, "manager");
    }

    public final void setWindowManager(WindowManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.windowManager = manager;
    }

    public final void dismiss() {
        WindowManager wind;
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:" + "FoldUnfoldDialogView", "Dismissing dialog");
        }
        try {
            // Uses the injected window manager, otherwise the context's window service. With
            // neither, nothing is removed.
            wind = this.windowManager;
            if (wind == null) {
                Context context = getContext();
                Object systemService = context.getSystemService("window");
                Object obj = null;
                if (systemService instanceof WindowManager) {
                    obj = systemService;
                }
                wind = (WindowManager) obj;
            }
            if (wind != null) {
                wind.removeView(this);
            }
        } catch (Exception e) {

            // Removal failures, such as the view not being attached, are logged rather than
            // thrown.
            Log.e("HPP:" + "FoldUnfoldDialogView", "Failed to remove dialog view", e);
        }
    }

    @Override
    public String getOverlayId() {
        return overlayId;
    }

    public List<TouchArea> getTouchAreas() {
        // Built from the current size on every call, so the area is empty before the first layout.
        Rect rect = new Rect(0, 0, FoldUnfoldDialogView.this.getWidth(), FoldUnfoldDialogView.this.getHeight());
        return CollectionsKt.listOf(new TouchArea(TouchAreaType.FUNCTIONAL, rect, 10000, false, false));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Never intercepts, so the buttons receive their touches first.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        boolean handled = super.onTouchEvent(event);
        // Claims ACTION_DOWN even when it is unhandled; otherwise the rest of the gesture would
        // not reach this view.
        if (!handled && event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        }

        return handled;
    }
}
