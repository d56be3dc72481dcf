package overlay2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ui.overlay.ButtonType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A round touch control labelled with the gamepad button it stands for. While the menu is open it
 * can be dragged; its window (or, inside a container, its translation) follows the finger.
 */
public final class OverlayButton extends View implements TouchTarget {
    public final String overlayId;
    public int imageSize;
    public ButtonType buttonType;
    public String text;
    public boolean focusable;
    public boolean longPressFired;
    public boolean menuOpen;
    public boolean focusedState;
    public int zOrder;
    public float alpha = 1.0f;
    public int savedRotation;
    public Function0 clickAction;
    public Function2 onFocusChanged;
    public Function2 onKey;
    public WindowManager windowManager;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    private boolean dragging;

    public OverlayButton(Context context, String overlayId, int imageSize, String text, ButtonType buttonType) {
        super(context);
        this.overlayId = overlayId;
        this.imageSize = imageSize;
        this.text = text;
        this.buttonType = buttonType;
        fillPaint.setColor(Color.argb(160, 33, 33, 33));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4.0f);
        strokePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(imageSize / 3.0f);
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public String getText() {
        return text;
    }

    public void setFocusedState(boolean focused) {
        if (focusedState != focused) {
            focusedState = focused;
            if (onFocusChanged != null) {
                onFocusChanged.invoke(overlayId, focused);
            }
        }
        invalidate();
    }

    public void setMenuOpen(boolean open) {
        menuOpen = open;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(imageSize, imageSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2.0f;
        fillPaint.setAlpha((int) (160 * alpha));
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, r - 2.0f, fillPaint);
        strokePaint.setColor(focusedState ? Color.YELLOW : Color.WHITE);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, r - 2.0f, strokePaint);
        String label = text != null ? text : (buttonType != null ? buttonType.name() : "?");
        canvas.drawText(label, getWidth() / 2.0f, getHeight() / 2.0f - (textPaint.ascent() + textPaint.descent()) / 2.0f, textPaint);
    }

    /** Key events go to the owner while the button has focus. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onKey != null && Boolean.TRUE.equals(onKey.invoke(overlayId, event))) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                int[] start = TouchTarget.position(this);
                startX = start[0];
                startY = start[1];
                dragging = false;
                longPressFired = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!menuOpen) {
                    return true;
                }
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!dragging && Math.abs(dx) < 8 && Math.abs(dy) < 8) {
                    return true;
                }
                dragging = true;
                moveTo(startX + (int) dx, startY + (int) dy);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging && !longPressFired && clickAction != null) {
                    clickAction.invoke();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Moves the control to (x, y): window offset when hosted in its own window, else translation. */
    public void moveTo(int x, int y) {
        TouchTarget.moveTo(this, windowManager, x, y);
    }

    /** Snapshot of the button's state; percentages are of the given screen size. */
    public ButtonData toData(int screenWidth, int screenHeight) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        ViewGroup.LayoutParams lp = getLayoutParams();
        float ox = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).x : loc[0];
        float oy = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).y : loc[1];
        int w = getWidth() > 0 ? getWidth() : imageSize;
        int h = getHeight() > 0 ? getHeight() : imageSize;
        float cx = ox + w / 2.0f;
        float cy = oy + h / 2.0f;
        return new ButtonData(overlayId, imageSize, buttonType != null ? buttonType.name() : null, cx, cy,
                screenWidth > 0 ? cx / screenWidth : 0f, screenHeight > 0 ? cy / screenHeight : 0f,
                ox, oy, w, h, menuOpen, !menuOpen, dragging, alpha, text, savedRotation);
    }

    @Override
    public int getZOrder() {
        return zOrder;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return TouchTarget.hitsOnScreen(this, x, y);
    }

    @Override
    public boolean dispatchTouch(MotionEvent ev) {
        return onTouchEvent(ev);
    }
}
