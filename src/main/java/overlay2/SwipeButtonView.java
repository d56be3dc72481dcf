package overlay2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.View;

import app.ui.overlay.ButtonType;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A swipe control: two points (left = start, right = end) a button press swipes between. The view
 * covers the whole screen so both points can be placed anywhere; while the menu is open either
 * point is dragged, and a long press on a point deletes the control.
 */
public final class SwipeButtonView extends View implements TouchTarget {
    public final String overlayId;
    public int buttonSize;
    public ButtonType buttonType;
    public String text;
    public boolean menuOpen;
    public boolean highlighted;
    public int zOrder;
    public float alpha = 1.0f;
    public int savedRotation;
    public WindowManager windowManager;
    public Function0 deleteCallback;
    public Function2 onKey;

    /** Points in view coordinates. */
    public float leftX;
    public float leftY;
    public float rightX;
    public float rightY;
    /** The same points in screen coordinates, refreshed by updateGlobalCoordinates. */
    public float globalLeftX;
    public float globalLeftY;
    public float globalRightX;
    public float globalRightY;
    public final Rect leftArea = new Rect();
    public final Rect rightArea = new Rect();

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragPoint = -1;
    private float downX;
    private float downY;
    private final Runnable longPress = () -> {
        if (menuOpen && dragPoint >= 0 && deleteCallback != null) {
            dragPoint = -1;
            deleteCallback.invoke();
        }
    };

    public SwipeButtonView(Context context, String overlayId, float x, float y, int buttonSize, float initialDistance, String text, ButtonType buttonType) {
        super(context);
        this.overlayId = overlayId;
        this.buttonSize = buttonSize;
        this.text = text;
        this.buttonType = buttonType;
        this.leftX = x - initialDistance / 2.0f;
        this.leftY = y;
        this.rightX = x + initialDistance / 2.0f;
        this.rightY = y;
        pointPaint.setColor(Color.argb(160, 33, 33, 33));
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(buttonSize / 3.0f);
        updateTouchAreas();
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public String getText() {
        return text;
    }

    public Pair<Float, Float> getLeftButtonPosition() {
        updateGlobalCoordinates();
        return new Pair<>(globalLeftX, globalLeftY);
    }

    public Pair<Float, Float> getRightButtonPosition() {
        updateGlobalCoordinates();
        return new Pair<>(globalRightX, globalRightY);
    }

    public void setDeleteCallback(Function0 callback) {
        deleteCallback = callback;
    }

    public void setMenuOpen(boolean open) {
        menuOpen = open;
        invalidate();
    }

    public void setHighlighted(boolean value) {
        highlighted = value;
        invalidate();
    }

    /** Makes the hosting window cover the whole screen, so both points can be drawn anywhere. */
    public void ensureFullscreen() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams && windowManager != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) lp;
            if (params.x != 0 || params.y != 0 || params.width != ViewGroup.LayoutParams.MATCH_PARENT || params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.x = 0;
                params.y = 0;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                windowManager.updateViewLayout(this, params);
            }
        }
    }

    /** Fullscreen again for the given rotation, which is kept as the saved rotation. */
    public void forceFullscreen(int rotation) {
        savedRotation = rotation;
        ensureFullscreen();
        updateGlobalCoordinates();
        updateTouchAreas();
        invalidate();
    }

    public void updateGlobalCoordinates() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        globalLeftX = loc[0] + leftX;
        globalLeftY = loc[1] + leftY;
        globalRightX = loc[0] + rightX;
        globalRightY = loc[1] + rightY;
    }

    public void updateTouchAreas() {
        int r = buttonSize / 2;
        leftArea.set((int) leftX - r, (int) leftY - r, (int) leftX + r, (int) leftY + r);
        rightArea.set((int) rightX - r, (int) rightY - r, (int) rightX + r, (int) rightY + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = buttonSize / 2.0f;
        linePaint.setColor(highlighted ? Color.YELLOW : Color.WHITE);
        canvas.drawLine(leftX, leftY, rightX, rightY, linePaint);
        pointPaint.setAlpha((int) (160 * alpha));
        canvas.drawCircle(leftX, leftY, r, pointPaint);
        canvas.drawCircle(rightX, rightY, r, pointPaint);
        String label = text != null ? text : (buttonType != null ? buttonType.name() : "?");
        canvas.drawText(label, leftX, leftY - (textPaint.ascent() + textPaint.descent()) / 2.0f, textPaint);
    }

    /** Key events go to the owner while the control has focus, as on the button. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onKey != null && Boolean.TRUE.equals(onKey.invoke(overlayId, event))) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragPoint = leftArea.contains((int) x, (int) y) ? 0 : rightArea.contains((int) x, (int) y) ? 1 : -1;
                if (dragPoint < 0) {
                    return false;
                }
                downX = x;
                downY = y;
                if (menuOpen) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!menuOpen || dragPoint < 0) {
                    return dragPoint >= 0;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                    removeCallbacks(longPress);
                }
                if (dragPoint == 0) {
                    leftX = x;
                    leftY = y;
                } else {
                    rightX = x;
                    rightY = y;
                }
                updateTouchAreas();
                invalidate();
                return true;
            default:
                removeCallbacks(longPress);
                boolean handled = dragPoint >= 0;
                dragPoint = -1;
                updateGlobalCoordinates();
                return handled;
        }
    }

    @Override
    public int getZOrder() {
        return zOrder;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        updateGlobalCoordinates();
        int r = buttonSize / 2;
        return getVisibility() == VISIBLE
                && ((Math.abs(x - globalLeftX) <= r && Math.abs(y - globalLeftY) <= r)
                || (Math.abs(x - globalRightX) <= r && Math.abs(y - globalRightY) <= r));
    }

    @Override
    public boolean dispatchTouch(MotionEvent ev) {
        return onTouchEvent(ev);
    }
}
