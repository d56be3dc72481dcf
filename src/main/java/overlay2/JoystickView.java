package overlay2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * An on-screen stick: a base circle with a knob. The center text names the stick it stands for
 * ("L", "R" or "?"). While the menu is open the whole stick is dragged; otherwise touches and
 * gamepad axes move the knob within the base.
 */
public final class JoystickView extends View implements TouchTarget {
    public final String joystickId;
    public final String joystickType;
    public int imageSize;
    public String centerText;
    public int speed;
    public boolean focused;
    public boolean menuOpen;
    public int zOrder;
    public float alpha = 1.0f;
    public int savedRotation;
    public Function0 onRelease;
    public Function2 onMove;
    public Function2 onFocusChanged;
    public Function2 onKey;
    public Function3 joystickListener;
    public WindowManager windowManager;

    /** Knob offset from the center, as a fraction of the base radius in [-1, 1]. */
    public float knobX;
    public float knobY;

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;

    public JoystickView(Context context, String joystickId, int imageSize, String centerText, String joystickType, int speed) {
        super(context);
        this.joystickId = joystickId;
        this.imageSize = imageSize;
        this.centerText = centerText;
        this.joystickType = joystickType;
        this.speed = speed;
        basePaint.setColor(Color.argb(120, 33, 33, 33));
        knobPaint.setColor(Color.argb(200, 255, 255, 255));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(imageSize / 5.0f);
    }

    public String getJoystickId() {
        return joystickId;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public int getImageSize() {
        return imageSize;
    }

    public String getJoystickType() {
        return joystickType;
    }

    public int getSpeed() {
        return speed;
    }

    public void setMenuOpen(boolean open) {
        menuOpen = open;
        invalidate();
    }

    public void setSelectedState(boolean selected) {
        if (focused != selected) {
            focused = selected;
            if (onFocusChanged != null) {
                onFocusChanged.invoke(joystickId, selected);
            }
        }
        invalidate();
    }

    public void resetKnobToCenter() {
        knobX = 0f;
        knobY = 0f;
        invalidate();
    }

    /** Places the knob at the given axis values, each clamped to [-1, 1]. */
    public void updateKnobPosition(float x, float y) {
        knobX = Math.max(-1f, Math.min(1f, x));
        knobY = Math.max(-1f, Math.min(1f, y));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(imageSize, imageSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float r = Math.min(getWidth(), getHeight()) / 2.0f;
        basePaint.setAlpha((int) (120 * alpha));
        canvas.drawCircle(cx, cy, r, basePaint);
        knobPaint.setColor(focused ? Color.YELLOW : Color.argb(200, 255, 255, 255));
        canvas.drawCircle(cx + knobX * r / 2, cy + knobY * r / 2, r / 3, knobPaint);
        if (centerText != null) {
            canvas.drawText(centerText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2.0f, textPaint);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onKey != null && Boolean.TRUE.equals(onKey.invoke(joystickId, event))) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (menuOpen) {
            if (action == MotionEvent.ACTION_DOWN) {
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                int[] start = TouchTarget.position(this);
                startX = start[0];
                startY = start[1];
            } else if (action == MotionEvent.ACTION_MOVE) {
                moveTo(startX + (int) (ev.getRawX() - downRawX), startY + (int) (ev.getRawY() - downRawY));
            }
            return true;
        }
        float r = Math.max(1f, Math.min(getWidth(), getHeight()) / 2.0f);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            resetKnobToCenter();
            if (onRelease != null) {
                onRelease.invoke();
            }
            return true;
        }
        float x = Math.max(-1f, Math.min(1f, (ev.getX() - getWidth() / 2.0f) / r));
        float y = Math.max(-1f, Math.min(1f, (ev.getY() - getHeight() / 2.0f) / r));
        if (onMove != null) {
            onMove.invoke(x, y);
        }
        if (joystickListener != null) {
            joystickListener.invoke(x, y, joystickId);
        }
        updateKnobPosition(x, y);
        return true;
    }

    public void moveTo(int x, int y) {
        TouchTarget.moveTo(this, windowManager, x, y);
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
