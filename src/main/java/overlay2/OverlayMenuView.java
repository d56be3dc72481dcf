/*
 * Implements a floating circular menu overlay with one round main button. Tapping it expands a row
 * with a left button, a right button and an option button, plus two small toggles that open
 * vertical columns of sub-buttons. Configs are sorted into the option, left and right groups once,
 * at construction. Three progress values, each run by a ValueAnimator, feed onMeasure, which sets
 * the view size and moves every Circle. onDraw, onTouchEvent, getTouchAreas and
 * getVisibleContentBounds only read those circles, so a requestLayout after each animation frame
 * keeps drawing and hit-testing in step.
 */
package overlay2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.samsung.android.game.honeyplayplus.R;
import app.reflection.Logger;
import kotlin.ranges.RangesKt;
import app.ui.overlay.MenuButtonType;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.ui.overlay.MenuButtonConfig;
import app.overlay.OverlayActions;
import app.overlay.OverlayEventHandler;
import app.overlay.VisibilityToggleAction;
import app.overlay.core.Overlay;
import app.overlay.core.TouchArea;
import app.overlay.core.TouchAreaType;

public final class OverlayMenuView extends View implements Overlay {
    /**
     * All configs as passed in. The constructor copies out optionItem, leftItems and rightItems,
     * and only those three are drawn or clicked.
     */
    public final List<MenuButtonConfig> items;

    /**
     * Called with the new expanded state after every tap on the main button that toggles it.
     */
    public final VisibilityToggleAction toggleListener;
    /**
     * Receives the tapped config and the display centre after its own onClick has run. May be
     * null.
     */
    public final OverlayEventHandler clickListener;

    /**
     * Returned unchanged as the overlay id.
     */
    public final String menuId;
    /**
     * Invoked on every frame where the main button is past half open, to supply its circular
     * label.
     */
    public final OverlayActions labelProvider;

    // UI Constants
    public final float buttonRadius;
    /**
     * Gap between neighbouring buttons in the row and in the sub-columns. One step is 2 *
     * buttonRadius + itemSpacing, which is 58px at a density of 1.
     */
    public final float itemSpacing;
    public final float padding;
    /**
     * Diagonal offset of the toggle circles from their parent button at full expansion. At 0.72 *
     * 24dp this is about 17.3dp.
     */
    public final float smallRadius;

    // Paints
    public final Paint backgroundPaint;
    /**
     * Stroke used by both chevrons. Round joins and caps soften the arrow tips.
     */
    public final Paint strokePaint;
    public final Paint textPaint;
    /**
     * Letter-spaced bold text drawn along the circular paths inside each button rim.
     */
    public final Paint labelPaint;

    // Geometry
    public final Circle anchorCircle;
    public final Circle leftCircle;
    /**
     * Always at the horizontal centre of the view, one padding plus one radius below the top.
     */
    public final Circle mainCircle;
    public final Circle rightCircle;
    /**
     * Sits in the far-right slot at full expansion.
     */
    public final Circle optionCircle;
    /**
     * Small circle, 0.38 of the button radius, that opens or closes the left sub-column.
     */
    public final Circle leftToggleCircle;
    public final Circle rightToggleCircle;
    /**
     * Rebuilt on every measure pass, one circle per entry of leftItems and in the same order, so
     * index i here matches leftItems.get(i).
     */
    public final ArrayList<Circle> leftSubCircles;
    public final ArrayList<Circle> rightSubCircles;

    /**
     * Expansion progress from 0 (collapsed) to 1 (expanded). It drives width, positions, fade and
     * arrow direction.
     */
    public float animProgress;
    /**
     * Open progress of the left sub-column, from 0 to 1. Values above 0 make its circles drawn,
     * touchable and counted in bounds.
     */
    public float leftSubProgress;
    public float rightSubProgress;
    public boolean expanded;
    /**
     * Written together with expanded and not read by any code here.
     */
    public boolean expandedFlag;
    /**
     * Target state of the left sub-column. It flips at the start of a tap, before the animation
     * finishes.
     */
    public boolean leftSubOpen;
    public boolean rightSubOpen;
    /**
     * Extra distance beyond a circle's radius that still counts as a hit.
     */
    public final float hitSlop;
    /**
     * Kept so a new expand or collapse can cancel a running one.
     */
    public ValueAnimator expandAnimator;
    public ValueAnimator leftSubAnimator;
    public ValueAnimator rightSubAnimator;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Screen x of the view's centre, recomputed from the window params whenever the expansion
     * state changes or a sync is requested.
     */
    public Integer anchorCenterX;

    /**
     * First config classified as OPTION, or null when there is none.
     */
    public final MenuButtonConfig optionItem;
    public final List<MenuButtonConfig> leftItems;
    public final List<MenuButtonConfig> rightItems;
    /**
     * Config shown on the left button and fired when it is tapped. It starts as the first left
     * item and is null when the group is empty.
     */
    public MenuButtonConfig leftSelected;
    public MenuButtonConfig rightSelected;

    /**
     * Group extraction runs here, after the paints and circles exist. Size values use dpToPx, so
     * they depend on the display density at construction time.
     */
    public OverlayMenuView(Context context, List<MenuButtonConfig> items, VisibilityToggleAction toggleListener, OverlayEventHandler clickListener, String menuId, OverlayActions labelProvider) {
        super(context);
        this.items = items;
        this.toggleListener = toggleListener;
        this.clickListener = clickListener;
        this.menuId = menuId;
        this.labelProvider = labelProvider;
        this.buttonRadius = dpToPx(24.0F);
        this.itemSpacing = dpToPx(10.0F);
        this.padding = dpToPx(8.0F);
        float toggleRadius = 0.38F * this.buttonRadius;
        this.smallRadius = 0.72F * this.buttonRadius;
        Paint fillPaint = new Paint(1);
        fillPaint.setColor(Color.argb(230, 33, 33, 33));
        fillPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = new Paint(1);
        this.backgroundPaint.setColor(Color.argb(220, 58, 58, 58));
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        Paint outlinePaint = new Paint(1);
        outlinePaint.setColor(-1);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(dpToPx(2.0F));
        this.strokePaint = new Paint(1);
        this.strokePaint.setColor(-1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(dpToPx(2.0F));
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize(dpToPx(12.0F));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setFakeBoldText(true);
        this.labelPaint = new Paint(1);
        this.labelPaint.setColor(-1);
        this.labelPaint.setTextSize(dpToPx(10.0F));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setFakeBoldText(true);
        this.labelPaint.setLetterSpacing(0.2F);
        this.anchorCircle = new Circle(0.0F, 0.0F, this.buttonRadius);
        this.leftCircle = new Circle(0.0F, 0.0F, this.buttonRadius);
        this.mainCircle = new Circle(0.0F, 0.0F, this.buttonRadius);
        this.rightCircle = new Circle(0.0F, 0.0F, this.buttonRadius);
        this.optionCircle = new Circle(0.0F, 0.0F, this.buttonRadius);
        this.leftToggleCircle = new Circle(0.0F, 0.0F, toggleRadius);
        this.rightToggleCircle = new Circle(0.0F, 0.0F, toggleRadius);
        this.leftSubCircles = new ArrayList<>();
        this.rightSubCircles = new ArrayList<>();
        this.hitSlop = dpToPx(4.0F);

        // Only the first OPTION match is kept. Any further option configs are ignored.
        MenuButtonConfig foundOption = null;
        for (MenuButtonConfig item : items) {
            if (classifyItem(item) == MenuSide.OPTION) {
                foundOption = item;
                break;
            }
        }
        this.optionItem = foundOption;

        ArrayList<MenuButtonConfig> leftCandidates = new ArrayList<>();
        for (MenuButtonConfig item : this.items) {
            if (classifyItem(item) == MenuSide.LEFT) {
                leftCandidates.add(item);
            }
        }
        // The group is capped at 12 entries. Extra left items are dropped, and that cap also
        // bounds the sub-column height in onMeasure.
        this.leftItems = CollectionsKt.take(leftCandidates, 12);

        ArrayList<MenuButtonConfig> rightCandidates = new ArrayList<>();
        for (MenuButtonConfig item : this.items) {
            // Excludes the chosen option config as well as non-RIGHT items before the same cap of
            // 12 is applied.
            if (classifyItem(item) == MenuSide.RIGHT && item != this.optionItem) {
                rightCandidates.add(item);
            }
        }
        this.rightItems = CollectionsKt.take(rightCandidates, 12);
        // firstOrNull leaves the selection null for an empty group, and drawing and clicking both
        // handle that.
        this.leftSelected = (MenuButtonConfig) CollectionsKt.firstOrNull(this.leftItems);
        this.rightSelected = (MenuButtonConfig) CollectionsKt.firstOrNull(this.rightItems);
    }

    // Sorts an item into the option button, the left (stick) group or the right (button) group.
    public static MenuSide classifyItem(MenuButtonConfig config) {
        // The label is trimmed and lower-cased with Locale.ROOT so matching does not change with
        // the device language.
        String text = config.text;
        String labelLower = text != null ? StringsKt.trim((CharSequence) text).toString().toLowerCase(Locale.ROOT) : null;

        String typeLower;
        // If reading the button type or its name throws, the type is treated as absent and only
        // the label decides.
        try {
            MenuButtonType buttonType = config.buttonType;
            typeLower = buttonType != null ? buttonType.name().toLowerCase(Locale.ROOT) : null;
        } catch (Throwable e) {
            typeLower = null;
        }

        // Rules are tried in a fixed order: option, then stick or joystick, then button or swipe,
        // otherwise NONE. A label such as "option button" therefore becomes OPTION, and "joystick"
        // matches "stick" and becomes LEFT.
        if (!matchesKeyword(labelLower, typeLower, "option") && !"option".equals(labelLower)) {
            if (!matchesKeyword(labelLower, typeLower, "stick") && !matchesKeyword(labelLower, typeLower, "joystick") && !CollectionsKt.contains(ArraysKt.asList(new String[]{"stick", "look", "aim", "joystick free", "joystick"}), labelLower)) {
                return !matchesKeyword(labelLower, typeLower, "button") && !matchesKeyword(labelLower, typeLower, "swipe") && !CollectionsKt.contains(ArraysKt.asList(new String[]{"button", "swipe"}), labelLower) ? MenuSide.NONE : MenuSide.RIGHT;
            } else {
                return MenuSide.LEFT;
            }
        } else {
            return MenuSide.OPTION;
        }
    }

    /**
     * Case-sensitive substring test on either the label or the type name. Null inputs never match,
     * so a config with neither a label nor a type always ends as NONE.
     */
    public static final boolean matchesKeyword(String label, String type, String keyword) {
        return label != null && StringsKt.contains(label, keyword, false) || type != null && StringsKt.contains(type, keyword, false);
    }

    /**
     * Identifies this overlay by the id given at construction.
     */
    @Override
    public String getOverlayId() {
        return this.menuId;
    }

    /**
     * Converts each control circle's bounding box to screen space by adding the window position
     * from the layout params. When the params are not WindowManager params, the offset is zero.
     * For example, a circle at (90, 32) with radius 24 in a window at x=100, y=50 gives Rect(166,
     * 58, 214, 106).
     */
    public List<TouchArea> getTouchAreas() {
        ViewGroup.LayoutParams currentParams = getLayoutParams();
        WindowManager.LayoutParams params = currentParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) currentParams : null;
        int offsetX = params != null ? params.x : 0;
        int offsetY = params != null ? params.y : 0;
        ArrayList<TouchArea> areas = new ArrayList<>();
        TouchAreaType type = TouchAreaType.FUNCTIONAL;
        // The six main controls are always reported, even when collapsed. At progress 0 they all
        // sit at the centre, so their rectangles overlap there.
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.mainCircle), 1, false, false));
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.leftCircle), 1, false, false));
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.rightCircle), 1, false, false));
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.optionCircle), 1, false, false));
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.leftToggleCircle), 1, false, false));
        areas.add(new TouchArea(type, toScreenRect(offsetX, offsetY, this.rightToggleCircle), 1, false, false));
        // Sub-button areas are added only while the menu is expanded and that column has started
        // opening.
        if (this.expanded) {
            if (this.leftSubProgress > 0.0F) {
                for (Circle circle : this.leftSubCircles) {
                    areas.add(new TouchArea(TouchAreaType.FUNCTIONAL, toScreenRect(offsetX, offsetY, circle), 1, false, false));
                }
            }

            if (this.rightSubProgress > 0.0F) {
                for (Circle circle : this.rightSubCircles) {
                    areas.add(new TouchArea(TouchAreaType.FUNCTIONAL, toScreenRect(offsetX, offsetY, circle), 1, false, false));
                }
            }
        }

        return areas;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density. For example,
     * 24dp at density 2.75 gives 66px.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    /**
     * Smallest rectangle in view coordinates that covers every control, plus the sub-buttons of
     * any column with progress above zero.
     */
    public final Rect getVisibleContentBounds() {
        Rect bounds = unionRect(toRect(this.mainCircle), toRect(this.leftCircle));
        bounds = unionRect(bounds, toRect(this.rightCircle));
        bounds = unionRect(bounds, toRect(this.optionCircle));
        bounds = unionRect(bounds, toRect(this.leftToggleCircle));
        bounds = unionRect(bounds, toRect(this.rightToggleCircle));
        if (this.leftSubProgress > 0.0F) {
            for (Circle circle : this.leftSubCircles) {
                bounds = unionRect(bounds, toRect(circle));
            }
        }

        if (this.rightSubProgress > 0.0F) {
            for (Circle circle : this.rightSubCircles) {
                bounds = unionRect(bounds, toRect(circle));
            }
        }

        return bounds;
    }

    /**
     * Distance from the circle centre is compared with radius + hitSlop. With radius 24 and a 4px
     * slop, a touch 27px away hits and one 29px away misses.
     */
    public final boolean containsPoint(Circle circle, float x, float y) {
        float dx = x - circle.x;
        float dy = y - circle.y;
        return Math.hypot(dx, dy) <= circle.radius + this.hitSlop;
    }

    /**
     * Draws in layers: the main button with its chevron and label, then the faded row while
     * expanded, then the sub-buttons. Positions come from the last onMeasure, so drawing assumes
     * measure has already run for the current progress values.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Circle mainCircle = this.mainCircle;
        drawButtonBackground(canvas, mainCircle.x, mainCircle.y, mainCircle.radius, true);
        float radius = this.buttonRadius;
        float arrowWidth = 0.9F * radius;
        float arrowHeight = 0.6F * radius;
        float cx = mainCircle.x;
        float cy = mainCircle.y;
        Path arrowPath = new Path();
        // The main button switches to its open look at half progress, so the chevron and label
        // change in the middle of the animation rather than at its end.
        boolean isOpen = this.animProgress > 0.5F;
        if (isOpen) {
            // Open state draws an upward chevron with its apex half the arrow height above centre
            // and its arms a third of that height below. The closed branch mirrors it downward.
            arrowPath.moveTo(cx - arrowWidth / 2.0F, arrowHeight / 3.0F + cy);
            arrowPath.lineTo(cx, cy - arrowHeight / 2.0F);
            arrowPath.lineTo(cx + arrowWidth / 2.0F, arrowHeight / 3.0F + cy);
        } else {
            arrowPath.moveTo(cx - arrowWidth / 2.0F, cy - arrowHeight / 3.0F);
            arrowPath.lineTo(cx, arrowHeight / 2.0F + cy);
            arrowPath.lineTo(cx + arrowWidth / 2.0F, cy - arrowHeight / 3.0F);
        }

        canvas.drawPath(arrowPath, this.strokePaint);
        // Text runs on a circle 2px-dp inside the rim so it stays within the button's border.
        float textRadius = mainCircle.radius - dpToPx(2.0F);
        Path path = new Path();
        path.addCircle(mainCircle.x, mainCircle.y, textRadius, Path.Direction.CCW);
        // Start the label a quarter turn along the circle
        float hOffset = (float) ((double) textRadius * Math.PI / 2.0);
        String label = isOpen ? (String) this.labelProvider.invoke() : "MENU";
        canvas.drawTextOnPath(label, path, hOffset, 0.0F, this.labelPaint);
        float progress = this.animProgress;
        Paint bgPaint = this.backgroundPaint;
        if (progress > 0.0F) {
            // Progress is mapped to an alpha value clamped to 0..255. For example, 0.4 gives 102.
            int subAlphaInt = RangesKt.coerceIn((int) (progress * 255), 0, 255);
            // The current alpha is saved before the row is drawn and restored after it.
            int prevAlpha = bgPaint.getAlpha();
            bgPaint.setAlpha(subAlphaInt);
            drawMenuButton(canvas, this.leftCircle, this.leftSelected, "JOYSTICK");
            drawMenuButton(canvas, this.rightCircle, this.rightSelected, "BUTTONS");
            Circle option = this.optionCircle;
            drawButtonBackground(canvas, option.x, option.y, option.radius, false);
            MenuButtonConfig optionConfig = this.optionItem;
            // An icon is preferred. The label is drawn along the rim only when there is no icon
            // resource or it fails to load.
            if (optionConfig != null) {
                boolean optionDrawn = false;
                Number iconRes = optionConfig.iconRes;
                if (iconRes != null) {
                    int resId = iconRes.intValue();
                    Drawable icon;
                    try {
                        icon = getContext().getDrawable(resId);
                    } catch (Throwable e) {
                        icon = null;
                    }

                    if (icon != null) {
                        // The icon is a square 1.1 button radii wide, centred on the circle. With
                        // radius 24 it is 26px, with its left edge 13px left of centre.
                        int iconSize = (int) (radius * 1.1F);
                        int left = (int) (option.x - iconSize / 2.0F);
                        int top = (int) (option.y - iconSize / 2.0F);
                        icon.setBounds(left, top, left + iconSize, iconSize + top);
                        icon.draw(canvas);
                        optionDrawn = true;
                    }
                }

                if (!optionDrawn) {
                    float optionTextRadius = option.radius - dpToPx(2.0F);
                    Path optionPath = new Path();
                    optionPath.addCircle(option.x, option.y, optionTextRadius, Path.Direction.CCW);
                    float optionHOffset = (float) ((double) optionTextRadius * Math.PI / 2.0);
                    canvas.drawTextOnPath("OPTION", optionPath, optionHOffset, 0.0F, this.labelPaint);
                }
            } else {
                // With no option config at all, plain centred text is drawn, its baseline 4dp
                // below centre.
                canvas.drawText("OPTION", option.x, dpToPx(4.0F) + option.y, this.textPaint);
            }

            // A toggle shows an up arrow once its column is more than half open.
            drawToggleArrow(canvas, this.leftToggleCircle, this.leftSubProgress > 0.5F);
            drawToggleArrow(canvas, this.rightToggleCircle, this.rightSubProgress > 0.5F);
            bgPaint.setAlpha(prevAlpha);
        }

        // This alpha is left on backgroundPaint, and drawSubButton reads it to fade every
        // sub-button with the main expansion.
        bgPaint.setAlpha(RangesKt.coerceIn((int) (this.animProgress * 255), 0, 255));
        if (this.leftSubProgress > 0.0F) {
            int index = 0;
            for (MenuButtonConfig item : this.leftItems) {
                // Sub-circles and items share indexes because onMeasure builds exactly one circle
                // per item.
                Circle circle = this.leftSubCircles.get(index);
                String text = item.text;
                drawSubButton(canvas, circle, item, bgPaint, text == null ? "" : text);
                index++;
            }
        }

        if (this.rightSubProgress > 0.0F) {
            int index = 0;
            for (MenuButtonConfig item : this.rightItems) {
                Circle circle = this.rightSubCircles.get(index);
                String text = item.text;
                drawSubButton(canvas, circle, item, bgPaint, text == null ? "" : text);
                index++;
            }
        }
    }

    /**
     * Draws one row button: the background, then an icon if it loads, then a rim label. The label
     * is always drawn, even when there is an icon.
     */
    public final void drawMenuButton(Canvas canvas, Circle circle, MenuButtonConfig config, String label) {
        drawButtonBackground(canvas, circle.x, circle.y, circle.radius, false);
        boolean hasIcon = false;
        if (config != null) {
            Number iconRes = config.iconRes;
            if (iconRes != null) {
                int resId = iconRes.intValue();
                Drawable icon;
                try {
                    icon = getContext().getDrawable(resId);
                } catch (Throwable e) {
                    icon = null;
                }

                if (icon != null) {
                    int iconSize = (int) (this.buttonRadius * 1.1F);
                    int left = (int) (circle.x - iconSize / 2.0F);
                    int top = (int) (circle.y - iconSize / 2.0F);
                    icon.setBounds(left, top, left + iconSize, iconSize + top);
                    icon.draw(canvas);
                    hasIcon = true;
                }
            }
        }

        // The given default label is used when config is null, its text is null, or isBlank
        // accepts the text.
        String displayText = label;
        // Blank text keeps the default label.
        if (config != null) {
            String text = config.text;
            if (text != null) {
                String nonBlankText = StringsKt.isBlank(text) ? null : text;
                if (nonBlankText != null) {
                    displayText = nonBlankText;
                }
            }
        }

        dpToPx(hasIcon ? 10.0F : 4.0F);
        float textRadius = circle.radius - dpToPx(2.0F);
        Path path = new Path();
        path.addCircle(circle.x, circle.y, textRadius, Path.Direction.CCW);
        float hOffset = (float) ((double) textRadius * Math.PI / 2.0);
        // These two raw names are mapped to short labels. The mapping runs after the default-label
        // choice, so it also applies to a config's own text.
        if (displayText.equals("JOYSTICK_FREE")) {
            displayText = "LOOK";
        } else if (displayText.equals("JOYSTICK_RELEASE")) {
            displayText = "AIM";
        }

        canvas.drawTextOnPath(displayText, path, hOffset, 0.0F, this.labelPaint);
    }

    /**
     * Repeats drawButtonBackground's layers with each colour's alpha scaled by bgPaint's current
     * alpha, so sub-buttons fade with expansion. At alpha 128 the outer gradient stop gets
     * (int)(0.9 * 128) = 115 and the shadow 64.
     */
    public final void drawSubButton(Canvas canvas, Circle circle, MenuButtonConfig config, Paint bgPaint, String label) {
        int defaultAlpha = bgPaint.getAlpha();
        float cx = circle.x;
        float cy = circle.y;
        float radius = circle.radius;
        Paint shadowPaint = new Paint(1);
        shadowPaint.setStyle(Paint.Style.FILL);
        float alpha = defaultAlpha;
        shadowPaint.setShadowLayer(10.0F, 0.0F, 3.0F, Color.argb((int) (alpha * 0.5F), 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, shadowPaint);
        Paint mainPaint = PaintFactory.create(1, Paint.Style.FILL);
        // The alpha is clamped to 0..255 before scaling, so the derived colours never go out of
        // range.
        float baseAlpha = RangesKt.coerceIn(defaultAlpha, 0, 255);
        int colorOuter = Color.argb((int) (0.9F * baseAlpha), 75, 75, 90);
        int colorMid = Color.argb((int) (0.82F * baseAlpha), 60, 60, 75);
        int colorInner = Color.argb((int) (0.74F * baseAlpha), 45, 45, 60);
        // The gradient centre sits 0.3 radius up and left of the button centre, so the top-left
        // looks lit.
        float highlightOffset = radius * 0.3F;
        float gradientCenterX = cx - highlightOffset;
        float gradientCenterY = cy - highlightOffset;
        float gradientRadius = radius * 1.2F;
        int[] colors = new int[]{colorOuter, colorMid, colorInner};
        mainPaint.setShader(new RadialGradient(gradientCenterX, gradientCenterY, gradientRadius, colors, new float[]{0.0F, 0.6F, 1.0F}, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, mainPaint);
        Paint highlightPaint = PaintFactory.create(1, Paint.Style.FILL);
        float highlightSize = radius * 0.4F;
        int highlightAlpha = (int) (0.4F * alpha);
        int highlightStart = Color.argb(highlightAlpha, 255, 255, 255);
        int highlightEnd = Color.argb(0, 255, 255, 255);
        highlightPaint.setShader(new RadialGradient(cx - highlightSize, cy - highlightSize, radius * 0.5F, new int[]{highlightStart, highlightEnd}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP));
        // The white glow is drawn as a separate disc 0.4 radius wide at the lit spot and fades to
        // transparent over half a radius.
        canvas.drawCircle(gradientCenterX, gradientCenterY, highlightSize, highlightPaint);
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0F);
        borderPaint.setColor(Color.argb((int) (0.86F * alpha), 140, 140, 160));
        borderPaint.setShadowLayer(2.0F, 0.0F, 0.0F, Color.argb(highlightAlpha, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, borderPaint);
        Paint innerPaint = new Paint(1);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(1.0F);
        innerPaint.setColor(Color.argb((int) (0.24F * alpha), 255, 255, 255));
        // A thin inner ring at 85% of the radius gives the button an inset edge.
        canvas.drawCircle(cx, cy, radius * 0.85F, innerPaint);
        boolean hasIcon = false;
        // A missing or failing drawable falls through to the text-only look.
        Number iconRes = config.iconRes;
        if (iconRes != null) {
            int resId = iconRes.intValue();
            Drawable icon;
            try {
                icon = getContext().getDrawable(resId);
            } catch (Throwable e) {
                icon = null;
            }

            if (icon != null) {
                int iconSize = (int) (this.buttonRadius * 1.1F);
                int left = (int) (circle.x - iconSize / 2.0F);
                int top = (int) (circle.y - iconSize / 2.0F);
                icon.setBounds(left, top, left + iconSize, iconSize + top);
                icon.draw(canvas);
                hasIcon = true;
            }
        }

        String text = config.text;
        if (text != null && (!StringsKt.isBlank(text) ? text : null) != null) {
            if (hasIcon) {
                dpToPx(10.0F);
            } else {
                dpToPx(4.0F);
            }
        }

        // Nothing is drawn on the path when isBlank accepts the label. The caller passes "" for
        // a null text.
        if (!StringsKt.isBlank(label)) {
            float textRadius = circle.radius - dpToPx(2.0F);
            Path path = new Path();
            path.addCircle(circle.x, circle.y, textRadius, Path.Direction.CCW);
            float hOffset = (float) ((double) textRadius * Math.PI / 2.0);
            String displayText;
            // The same short-label mapping as in drawMenuButton is applied to sub-button text.
            if (label.equals("JOYSTICK_FREE")) {
                displayText = "LOOK";
            } else if (label.equals("JOYSTICK_RELEASE")) {
                displayText = "AIM";
            } else {
                displayText = label;
            }

            canvas.drawTextOnPath(displayText, path, hOffset, 0.0F, this.labelPaint);
        }
    }

    /**
     * Static and free of view state, so each call builds its own paints. The main style uses
     * darker, more opaque stops and a 3px border, and the others a 2px border.
     */
    public static void drawButtonBackground(Canvas canvas, float cx, float cy, float radius, boolean isMain) {
        Paint shadowPaint = new Paint(1);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The soft dark shadow is offset 3px down under the button.
        shadowPaint.setShadowLayer(10.0F, 0.0F, 3.0F, Color.argb(120, 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, shadowPaint);
        Paint mainPaint = PaintFactory.create(1, Paint.Style.FILL);
        int[] colors = isMain
                ? new int[]{Color.argb(240, 60, 60, 75), Color.argb(220, 45, 45, 60), Color.argb(200, 30, 30, 45)}
                : new int[]{Color.argb(230, 75, 75, 90), Color.argb(210, 60, 60, 75), Color.argb(190, 45, 45, 60)};
        float highlightOffset = radius * 0.3F;
        float gradientCenterX = cx - highlightOffset;
        float gradientCenterY = cy - highlightOffset;
        float gradientRadius = radius * 1.2F;
        // Three colour stops at 0, 0.6 and 1 of a gradient 1.2 radii wide. CLAMP holds the last
        // colour past that distance.
        mainPaint.setShader(new RadialGradient(gradientCenterX, gradientCenterY, gradientRadius, colors, new float[]{0.0F, 0.6F, 1.0F}, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, mainPaint);
        Paint highlightPaint = PaintFactory.create(1, Paint.Style.FILL);
        float highlightSize = radius * 0.4F;
        int highlightStart = Color.argb(100, 255, 255, 255);
        int highlightEnd = Color.argb(0, 255, 255, 255);
        highlightPaint.setShader(new RadialGradient(cx - highlightSize, cy - highlightSize, radius * 0.5F, new int[]{highlightStart, highlightEnd}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP));
        canvas.drawCircle(gradientCenterX, gradientCenterY, highlightSize, highlightPaint);
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(isMain ? 3.0F : 2.0F);
        borderPaint.setColor(Color.argb(220, 140, 140, 160));
        borderPaint.setShadowLayer(2.0F, 0.0F, 0.0F, Color.argb(100, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, borderPaint);
        Paint innerPaint = new Paint(1);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(1.0F);
        innerPaint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius * 0.85F, innerPaint);
    }

    /**
     * Toggle chevrons are drawn on the main (darker) background and are wider and taller relative
     * to the small radius than the main chevron: 1.2 and 0.9 times the radius.
     */
    public final void drawToggleArrow(Canvas canvas, Circle circle, boolean pointingUp) {
        float cx = circle.x;
        float cy = circle.y;
        float radius = circle.radius;
        drawButtonBackground(canvas, cx, cy, radius, true);
        float arrowWidth = radius * 1.2F;
        float arrowHeight = radius * 0.9F;
        Path path = new Path();
        if (pointingUp) {
            path.moveTo(circle.x - arrowWidth / 2.0F, circle.y + arrowHeight / 3.0F);
            path.lineTo(circle.x, circle.y - arrowHeight / 2.0F);
            path.lineTo(circle.x + arrowWidth / 2.0F, circle.y + arrowHeight / 3.0F);
        } else {
            path.moveTo(circle.x - arrowWidth / 2.0F, circle.y - arrowHeight / 3.0F);
            path.lineTo(circle.x, arrowHeight / 2.0F + circle.y);
            path.lineTo(circle.x + arrowWidth / 2.0F, circle.y - arrowHeight / 3.0F);
        }

        canvas.drawPath(path, this.strokePaint);
    }

    /**
     * Does nothing until layoutParams is assigned. Before the first measure it falls back to the
     * collapsed size. For example, width 64 and x=100 give anchorCenterX 132.
     */
    public final void syncAnchorFromLayoutParams() {
        if (this.layoutParams != null) {
            int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : getAnchorSize();
            this.anchorCenterX = width / 2 + this.layoutParams.x;

            String msg = "syncAnchorFromLayoutParams: anchorCenterX=" + this.anchorCenterX + ", x=" + this.layoutParams.x;
            String buildType = Build.TYPE;
            // The debug log is written only on eng and userdebug builds, as Build.TYPE reports
            // them.
            boolean logOverride = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
            if (logOverride) {
                Log.d("HPP:" + "OverlayMenuView", msg);
            }
        }
    }

    /**
     * Collapsed square side: one button diameter plus padding on both sides. With 24dp and 8dp
     * this is 64dp.
     */
    public final int getAnchorSize() {
        return (int) (2.0F * this.buttonRadius + 2.0F * this.padding);
    }

    public final void collapse() {
        setExpanded(false);
    }

    public final void expand() {
        setExpanded(true);
    }

    /**
     * Flips the column's target state and animates from its current progress. A second tap
     * mid-animation therefore reverses smoothly from wherever it is.
     */
    public final void animateSubMenu(boolean isLeft) {
        boolean openState = isLeft ? !this.leftSubOpen : !this.rightSubOpen;
        if (isLeft) {
            this.leftSubOpen = openState;
        } else {
            this.rightSubOpen = openState;
        }

        float target = openState ? 1.0F : 0.0F;
        ValueAnimator animator = ValueAnimator.ofFloat(isLeft ? this.leftSubProgress : this.rightSubProgress, target);
        animator.setDuration(200L);
        animator.setInterpolator(new DecelerateInterpolator());
        // Frame updates for the column are handled by OverlayAnimationUpdater, which is given the
        // side and this view.
        animator.addUpdateListener(new OverlayAnimationUpdater(isLeft, this));
        animator.start();
        // The previous animator for the same side is cancelled after the new one has started, and
        // the new one is kept for the next call.
        if (isLeft) {
            ValueAnimator previous = this.leftSubAnimator;
            if (previous != null) {
                previous.cancel();
            }

            this.leftSubAnimator = animator;
        } else {
            ValueAnimator previous = this.rightSubAnimator;
            if (previous != null) {
                previous.cancel();
            }

            this.rightSubAnimator = animator;
        }
    }

    /**
     * Repeated calls with the current state are ignored, so no animation restarts.
     */
    private final void setExpanded(boolean value) {
        if (this.expanded != value) {
            this.expanded = value;
            this.expandedFlag = value;
            // The anchor is captured from the width before the resize animation starts.
            if (this.layoutParams != null) {
                int currentWidth = getMeasuredWidth() > 0 ? getMeasuredWidth() : getAnchorSize();
                this.anchorCenterX = currentWidth / 2 + this.layoutParams.x;
            }

            float target = this.expanded ? 1.0F : 0.0F;
            ValueAnimator previous = this.expandAnimator;
            if (previous != null) {
                previous.cancel();
            }

            // Animating from the current progress, not from 0 or 1, keeps a reversal mid-animation
            // smooth.
            ValueAnimator animator = ValueAnimator.ofFloat(this.animProgress, target);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                this.animProgress = (Float) animation.getAnimatedValue();
                // requestLayout is needed because onMeasure both resizes the view and moves every
                // circle. invalidate alone would redraw stale positions.
                requestLayout();
                invalidate();
            });
            animator.start();
            this.expandAnimator = animator;
            // On collapse, each open sub-column is toggled shut. animateSubMenu flips state, so
            // this is only done for columns that are open.
            if (!this.expanded) {
                if (this.leftSubOpen) {
                    animateSubMenu(true);
                }

                if (this.rightSubOpen) {
                    animateSubMenu(false);
                }
            }
        }
    }

    /**
     * getOrNull turns an out-of-range index into a null selection instead of throwing. The column
     * is then closed by toggling it.
     */
    private final void setLeftSelection(int index) {
        this.leftSelected = (MenuButtonConfig) CollectionsKt.getOrNull(this.leftItems, index);
        if (this.leftSubOpen) {
            animateSubMenu(true);
        }

        invalidate();
    }

    /**
     * Mirrors setLeftSelection for the right group.
     */
    private final void setRightSelection(int index) {
        this.rightSelected = (MenuButtonConfig) CollectionsKt.getOrNull(this.rightItems, index);
        if (this.rightSubOpen) {
            animateSubMenu(false);
        }

        invalidate();
    }

    /**
     * The config's own onClick runs first. The listener then gets the centre of the full display
     * in pixels, for example (540.0, 1200.0) on a 1080×2400 screen.
     */
    public final void onMenuItemClick(MenuButtonConfig config) {
        String description = config.text;
        // For logging, the name falls back to the icon resource number when the config has no
        // text.
        Object buttonName = description == null ? config.iconRes : description;
        MenuButtonType buttonType = config.buttonType;
        Logger.log("OverlayMenuView", "Menu button clicked: " + buttonName + ", type: " + buttonType);
        if (config.onClick != null) {
            config.onClick.invoke();
        }

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        float centerX = widthPixels / 2.0F;
        float centerY = heightPixels / 2.0F;
        Logger.log("OverlayMenuView", "Creating overlay at screen center: (" + centerX + ", " + centerY + ")");
        OverlayEventHandler listener = this.clickListener;
        if (listener != null) {
            listener.invoke(config, centerX, centerY);
        }
    }

    /**
     * Computes the size and all circle positions from the three progress values. Width moves from
     * 64 collapsed to 296 expanded when buttonRadius, itemSpacing and padding are 24, 10 and 8:
     * that is 5 diameters, 4 gaps and 2 paddings.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float collapsedWidth = getAnchorSize();
        int leftCount = this.leftItems.size();
        int rightCount = this.rightItems.size();
        int expandedSize = (int) (this.buttonRadius * 5 * 2.0F + 4 * this.itemSpacing + 2.0F * this.padding);
        int currentWidth = (int) lerp(collapsedWidth, expandedSize, this.animProgress);
        // Each column adds one step per item, scaled by its progress. Three fully open left items
        // add 3 * 58 = 174, giving height 64 + 174 = 238.
        float leftSubExtra = (float) leftCount * (2.0F * this.buttonRadius + this.itemSpacing) * this.leftSubProgress;
        float rightSubExtra = (float) rightCount * (2.0F * this.buttonRadius + this.itemSpacing) * this.rightSubProgress;
        int collapsedHeight = (int) (this.padding * 2.0F + 2.0F * this.buttonRadius);
        // Only the taller of the two columns sets the height, because both hang from the same top
        // row.
        setMeasuredDimension(currentWidth, (int) (Math.max(leftSubExtra, rightSubExtra) + collapsedHeight));
        int measuredWidth = getMeasuredWidth();
        getMeasuredHeight();
        float topY = this.padding + this.buttonRadius;
        float centerX = measuredWidth / 2.0F;
        // At full expansion with the sample sizes, the centre is 148, so the slots sit at 32, 90,
        // 148, 206 and 264.
        float gap = 2.0F * this.buttonRadius + this.itemSpacing;
        float leftOuterX = lerp(centerX, centerX - (2.0F * gap), this.animProgress);
        this.anchorCircle.x = leftOuterX;
        this.anchorCircle.y = topY;
        float leftInnerX = lerp(centerX, centerX - gap, this.animProgress);
        this.leftCircle.x = leftInnerX;
        this.leftCircle.y = topY;
        this.mainCircle.x = centerX;
        this.mainCircle.y = topY;
        float rightInnerX = lerp(centerX, gap + centerX, this.animProgress);
        this.rightCircle.x = rightInnerX;
        this.rightCircle.y = topY;
        float rightOuterX = lerp(centerX, 2.0F * gap + centerX, this.animProgress);
        this.optionCircle.x = rightOuterX;
        this.optionCircle.y = topY;
        // Toggles move diagonally down-right from their parent's centre as the menu expands and
        // reach the parent's lower-right edge at progress 1.
        float toggleGap = this.smallRadius * this.animProgress;
        this.leftToggleCircle.x = this.leftCircle.x + toggleGap;
        this.leftToggleCircle.y = this.leftCircle.y + toggleGap;
        this.rightToggleCircle.x = this.rightCircle.x + toggleGap;
        this.rightToggleCircle.y = this.rightCircle.y + toggleGap;
        // Sub-circles are recreated on every pass, so the lists always match the item counts and
        // the latest progress.
        this.leftSubCircles.clear();
        this.rightSubCircles.clear();

        // Item i (starting at 1) slides down to topY + i * step. With step 58 and topY 32, item 1
        // rests at 90 and item 3 at 206.
        for (int index = 1; index <= leftCount; ++index) {
            float y = lerp(topY, (2.0F * this.buttonRadius + this.itemSpacing) * index + topY, this.leftSubProgress);
            this.leftSubCircles.add(new Circle(this.leftCircle.x, y, this.buttonRadius));
        }

        for (int index = 1; index <= rightCount; ++index) {
            float y = lerp(topY, (2.0F * this.buttonRadius + this.itemSpacing) * index + topY, this.rightSubProgress);
            this.rightSubCircles.add(new Circle(this.rightCircle.x, y, this.buttonRadius));
        }
    }

    /**
     * Bounds are truncated to int before the window offset is added, so a circle at x=90.7 with
     * radius 24 starts at 66 + offsetX.
     */
    public static final Rect toScreenRect(int offsetX, int offsetY, Circle circle) {
        return new Rect((int) (circle.x - circle.radius) + offsetX, (int) (circle.y - circle.radius) + offsetY, offsetX + (int) (circle.x + circle.radius), offsetY + (int) (circle.y + circle.radius));
    }

    public static final Rect toRect(Circle circle) {
        return new Rect((int) (circle.x - circle.radius), (int) (circle.y - circle.radius), (int) (circle.x + circle.radius), (int) (circle.y + circle.radius));
    }

    /**
     * Builds the smallest rectangle holding both inputs, using plain min and max of their edges.
     */
    public static final Rect unionRect(Rect a, Rect b) {
        return new Rect(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    /**
     * Callers pass a progress in 0..1 as t to move from a toward b.
     */
    public static float lerp(float a, float b, float t) {
        return PaintFactory.interpolate(b, a, t, a);
    }

    /**
     * Uses two hit-test modes. While collapsed, or still at progress 0, only the main button
     * reacts. Once expanded, all controls are live.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        String msg = "onTouchEvent: action=" + event.getAction() + ", x=" + event.getX() + ", y=" + event.getY();
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:" + "OverlayMenuView", msg);
        }

        float x = event.getX();
        float y = event.getY();
        // An expand that has just been requested still uses the collapsed rules until the first
        // animation frame raises progress above zero.
        if (!this.expanded || this.animProgress <= 0.0F) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    boolean hitMain = containsPoint(this.mainCircle, x, y);
                    String downMsg = "메뉴 닫힘 - ACTION_DOWN: hitMain=" + hitMain;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "OverlayMenuView", downMsg);
                    }
                    // Returning false on ACTION_DOWN means Android sends no further events of this
                    // gesture here, so touches off the main button are not consumed.
                    return hitMain;
                }

                case MotionEvent.ACTION_UP: {
                    if (!containsPoint(this.mainCircle, x, y)) {
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:" + "OverlayMenuView", "메뉴 닫힘 - ACTION_UP: 메인 버튼 아님, false 반환");
                        }
                        return false;
                    }

                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:" + "OverlayMenuView", "메뉴 버튼 클릭 - 토글");
                    }

                    // In this branch expanded can still be true with progress at 0, right after an
                    // expand started. The tap then collapses it again.
                    if (this.expanded) {
                        setExpanded(false);
                    } else {
                        setExpanded(true);
                    }

                    if (this.toggleListener != null) {
                        this.toggleListener.invoke(this.expanded);
                    }
                    return true;
                }

                default:
                    return super.onTouchEvent(event);
            }
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // DOWN is claimed for any control or sub-button, so the matching UP arrives
                    // here. Touches outside every circle return false.
                    if (!containsPoint(this.mainCircle, x, y) && !containsPoint(this.leftCircle, x, y) && !containsPoint(this.rightCircle, x, y) && !containsPoint(this.optionCircle, x, y) && !containsPoint(this.leftToggleCircle, x, y) && !containsPoint(this.rightToggleCircle, x, y)) {
                        for (Circle circle : this.leftSubCircles) {
                            if (containsPoint(circle, x, y)) {
                                return true;
                            }
                        }

                        for (Circle circle : this.rightSubCircles) {
                            if (containsPoint(circle, x, y)) {
                                return true;
                            }
                        }

                        return false;
                    }

                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    // The order of these checks matters. Toggle circles overlap the left and right
                    // buttons, so they are tested first and a tap on the overlap opens the column
                    // instead of firing the selection.
                    if (containsPoint(this.mainCircle, x, y)) {
                        if (this.expanded) {
                            setExpanded(false);
                        } else {
                            setExpanded(true);
                        }

                        if (this.toggleListener != null) {
                            this.toggleListener.invoke(this.expanded);
                        }
                        return true;
                    }

                    if (containsPoint(this.leftToggleCircle, x, y)) {
                        animateSubMenu(true);
                        return true;
                    }

                    if (containsPoint(this.rightToggleCircle, x, y)) {
                        animateSubMenu(false);
                        return true;
                    }

                    MenuButtonConfig selected;
                    // Tapping a row button fires its current selection, or does nothing when the
                    // group is empty, and the tap is consumed either way.
                    if (containsPoint(this.leftCircle, x, y)) {
                        selected = this.leftSelected;
                        if (selected != null) {
                            onMenuItemClick(selected);
                        }
                        return true;
                    }

                    if (containsPoint(this.rightCircle, x, y)) {
                        selected = this.rightSelected;
                        if (selected != null) {
                            onMenuItemClick(selected);
                        }
                        return true;
                    }

                    if (containsPoint(this.optionCircle, x, y)) {
                        selected = this.optionItem;
                        if (selected != null) {
                            onMenuItemClick(selected);
                        }
                        return true;
                    }

                    // Sub-buttons are checked last because, at low progress, they still sit on top
                    // of their parent button.
                    int leftSize = this.leftSubCircles.size();
                    for (int index = 0; index < leftSize; ++index) {
                        if (containsPoint(this.leftSubCircles.get(index), x, y)) {
                            setLeftSelection(index);
                            return true;
                        }
                    }

                    int rightSize = this.rightSubCircles.size();
                    for (int index = 0; index < rightSize; ++index) {
                        if (containsPoint(this.rightSubCircles.get(index), x, y)) {
                            setRightSelection(index);
                            return true;
                        }
                    }

                    // Once expanded, an UP that hits nothing is still consumed.
                    return true;
                }

                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    /**
     * Reports the view as a clickable button whose description changes with the expanded state.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName("android.widget.Button");
        int descriptionRes = this.expanded ? R.string.overlay_menu_collapse : R.string.overlay_menu_expand;
        info.setContentDescription(getContext().getString(descriptionRes));
        info.setClickable(true);
    }
}
