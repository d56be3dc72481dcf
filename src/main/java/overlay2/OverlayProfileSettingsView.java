/*
 * Draws a self-contained overlay panel for managing per-game input profiles and forwards the
 * user's taps to callbacks supplied by the caller. onDraw lays out a header (game name, current
 * profile with a rename button, connected controller and an optional controller dropdown) and a
 * scrollable list of profile rows, each with save, load and reset icon buttons. While drawing, it
 * records hit rectangles in fields (row rects, button rects keyed by action and profile id,
 * dropdown item rects), and handleTouch later tests touches against them, so a touch only works on
 * what the last frame drew. The update* methods replace profile, controller and selection state
 * and then request a relayout and redraw. Whether the current profile is saved is cached in
 * currentProfileSaved, which gates the rename button and its look.
 */
package overlay2;

import kotlin.NoWhenBranchMatchedException;
import app.functional.ActionFunction;
import app.functional.DispatchFunction;
import dialog.ProfileDialogKt;
import dialog.ProfileDialog;
import app.overlay.OverlayActions;
import app.overlay.OverlayEventDispatcher;
import app.overlay.OverlayInputHandler;
import app.reflection.Logger;
import app.ui.overlay.ConnectedControllerListItem;
import app.ui.overlay.ProfileItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.samsung.android.game.honeyplayplus.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in public mutable fields that onDraw, onMeasure and handleTouch share. Drawing
 * writes the hit geometry and touch handling reads it, so state changed between frames only takes
 * effect for touches after the next redraw.
 */
public final class OverlayProfileSettingsView extends View {
    public final String gameName;
    /**
     * Id of the highlighted profile. It is matched against ProfileItem.id, not a list position,
     * and is changed by row taps and updateCurrentProfileId.
     */
    public int currentProfileId;
    /**
     * Swapped as a whole by updateProfiles. Rows are drawn in list order, and list positions, not
     * ids, are what rowProfileIds records.
     */
    public List<ProfileItem> profiles;
    public final OverlayEventDispatcher onProfileSelected;
    public final OverlayInputHandler onAction;
    public final OverlayEventDispatcher onSave;
    public final OverlayEventDispatcher onLoad;
    public final OverlayEventDispatcher onReset;
    public final OverlayActions onClose;
    public final OverlayEventDispatcher onRename;
    /**
     * Asked on every frame for each row's save button and again on each press of a save button.
     * The returned Boolean is unboxed, so it must not be null.
     */
    public final OverlayActions canSave;
    /**
     * System touch slop in pixels. A move beyond it in either axis cancels the pending press, and
     * inside the controller area 1.2 times it is needed before moves count.
     */
    public final float touchSlop;
    public final float buttonSize;
    /**
     * Extra margin around icon buttons for hit tests. At density 2, an 8 dp pad turns a 52 px
     * button into a 68 px target.
     */
    public final float hitPadding;
    public final float controllerHitPadding;
    public final float popupMinWidth;
    /**
     * Order matters: item i of the dropdown rects is assumed to be controller i of this list.
     */
    public List<ConnectedControllerListItem> controllers;
    public final OverlayEventDispatcher onControllerSelected;
    public final ActionFunction onExport;
    public final ActionFunction onImport;
    public String currentControllerId;
    /**
     * Toggled by taps on the controller box. It changes both what drawProfileHeader draws and the
     * height onMeasure asks for, which is why toggling it also requests a layout.
     */
    public boolean controllerListExpanded;
    /**
     * Bounds of the closed controller selector. They are set only when more than one controller is
     * drawn, and otherwise keep their last value, which starts out empty.
     */
    public final RectF controllerRect = new RectF();
    /**
     * Rebuilt on every frame while the dropdown is expanded, one rect per controller in list
     * order. handleTouch reads the last rect's bottom as the bottom of the open dropdown.
     */
    public final ArrayList<RectF> controllerItemRects;
    /**
     * Clip and hit area of the profile list as passed to drawProfileList on the last frame.
     * Scrolling and row or button hits require the touch to fall inside it.
     */
    public final RectF profileListRect = new RectF();
    public final Paint labelPaint;
    /**
     * Bounds of the pencil (rename) button in the header. A touch inside it, grown by
     * touchPadding, wins over every other target on ACTION_DOWN.
     */
    public final RectF currentProfileRect = new RectF();
    public final TextPaint textPaint;
    public final float touchPadding;
    public final Paint titlePaint;
    public final Paint backgroundPaint;
    public final float headerButtonHeight;
    public final Paint dividerPaint;
    public final RectF exportRect = new RectF();
    public final Paint closeButtonPaint;
    public final RectF importRect = new RectF();
    public final Paint closeLabelPaint;
    public final Paint iconStrokePaint;
    /**
     * Rects of the rows visible in the last frame, aligned by position with rowProfileIds.
     */
    public final ArrayList<RectF> rowRects;
    /**
     * Despite the name, this holds positions in profiles, not ProfileItem ids. handleTouch uses
     * each value as a list index.
     */
    public final ArrayList<Integer> rowProfileIds;
    /**
     * Keys are "save_", "load_" or "reset_" followed by the profile id. Insertion order follows
     * drawing, so hit tests check rows top to bottom and, within a row, save, load and then reset.
     */
    public final LinkedHashMap<String, RectF> buttonRects;
    public final float rowHeight;
    public final float rowSpacing;
    public final float padding;
    public final RectF closeRect = new RectF();
    /**
     * Pixels scrolled past the top of the list. drawProfileList clamps it to maxScrollOffset, and
     * drags keep it between 0 and that limit.
     */
    public float scrollOffset;
    public float maxScrollOffset;
    /**
     * True only when the rows are taller than the list area. Drags cannot scroll otherwise.
     */
    public boolean canScroll;
    public boolean isScrolling;
    /**
     * Touch Y and scroll offset captured on ACTION_DOWN. A drag sets the offset to the start
     * offset plus the distance moved upward.
     */
    public float dragStartY;
    public float dragStartOffset;
    public float downX;
    public float downY;
    /**
     * Set when the finger went down on the controller selector or its open dropdown, grown by
     * controllerHitPadding. Small vertical jitter there is ignored so it does not scroll or
     * cancel.
     */
    public boolean inScrollZone;
    /**
     * Key of the icon button under the finger. It draws that button in the pressed style and is
     * what ACTION_UP acts on.
     */
    public String pressedKey;
    public TooltipTask longPressRunnable;
    public final long longPressTimeout;
    /**
     * List index of a row tapped on ACTION_DOWN, cleared by resetPressState.
     */
    public Integer pendingProfileId;
    public boolean longPressTriggered;
    public String longPressKey;
    public RectF longPressRect;
    /**
     * Posted for longPressTimeout after a row tap and removed by resetPressState.
     */
    public final TooltipTask resetSelectionRunnable;
    public final RectF tooltipBounds;
    public final Paint tooltipBackgroundPaint;
    public final Paint tooltipTextPaint;
    public final Paint tooltipBorderPaint;
    public final float closeCornerRadius;
    public final float tooltipCornerRadius;
    public final float labelTextSize;
    public final long tooltipDelay;
    public String tooltipKey;
    /**
     * Cached isSaved flag of the profile whose id equals currentProfileId, or false when no
     * profile matches. It is recomputed wherever the id or the list changes.
     */
    public boolean currentProfileSaved;
    /**
     * Start time for the marquee of a too-long selected label. Resetting it restarts the scroll
     * from the left edge.
     */
    public long scrollStartTime;

    /**
     * Stores the callbacks and data, converts fixed dp sizes to pixels for the current density,
     * builds the shared paints and installs the touch listener. Pixel sizes are fixed at
     * construction, so a density change needs a new view.
     */
    public OverlayProfileSettingsView(Context context, String gameName, int currentProfileId,
            List<ProfileItem> profiles, OverlayEventDispatcher onProfileSelected, OverlayInputHandler onAction,
            OverlayEventDispatcher onSave, OverlayEventDispatcher onLoad, OverlayEventDispatcher onReset,
            OverlayActions onClose, List<ConnectedControllerListItem> connectedControllers,
            String currentControllerId, OverlayEventDispatcher onControllerSelected, ActionFunction onExport,
            ActionFunction onImport, OverlayEventDispatcher onRename, OverlayActions canSave) {
        super(context);
        this.gameName = gameName;
        this.currentProfileId = currentProfileId;
        this.profiles = profiles;
        this.onProfileSelected = onProfileSelected;
        this.onAction = onAction;
        this.onSave = onSave;
        this.onLoad = onLoad;
        this.onReset = onReset;
        this.onClose = onClose;
        this.controllers = connectedControllers;
        this.onControllerSelected = onControllerSelected;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onRename = onRename;
        this.canSave = canSave;
        // Raw pixel text sizes (32, 40, 28) below are not density-scaled, unlike the dp-derived
        // dimensions.
        this.touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
        this.buttonSize = this.dp(26.0F);
        this.hitPadding = this.dp(8.0F);
        this.controllerHitPadding = this.dp(10.0F);
        this.popupMinWidth = this.dp(240.0F);
        this.rowHeight = this.dp(48.0F);
        this.rowSpacing = this.dp(6.0F);
        this.padding = this.dp(12.0F);
        this.longPressTimeout = (long) ViewConfiguration.getLongPressTimeout();
        this.tooltipBounds = new RectF();
        this.closeCornerRadius = this.dp(8.0F);
        this.tooltipCornerRadius = this.dp(6.0F);
        this.labelTextSize = this.dp(8.0F);
        this.tooltipDelay = 2000L;
        // Paint flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
        Paint labelPaint = new Paint(1);
        labelPaint.setColor(-1);
        labelPaint.setTextSize(32.0F);
        labelPaint.setTextAlign(Align.LEFT);
        labelPaint.setShadowLayer(2.0F, 1.0F, 1.0F, Color.argb(150, 0, 0, 0));
        this.labelPaint = labelPaint;
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-1);
        textPaint.setTextSize(32.0F);
        textPaint.setShadowLayer(2.0F, 1.0F, 1.0F, Color.argb(150, 0, 0, 0));
        this.textPaint = textPaint;
        Paint titlePaint = new Paint(1);
        titlePaint.setColor(-1);
        titlePaint.setTextSize(40.0F);
        titlePaint.setTextAlign(Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setShadowLayer(3.0F, 2.0F, 2.0F, Color.argb(200, 0, 0, 0));
        this.titlePaint = titlePaint;
        Paint backgroundPaint = new Paint(1);
        backgroundPaint.setStyle(Style.FILL);
        this.backgroundPaint = backgroundPaint;
        Paint profileRowPaint = new Paint(1);
        profileRowPaint.setStyle(Style.FILL);
        profileRowPaint.setColor(Color.argb(200, 70, 70, 85));
        Paint selectedRowPaint = new Paint(1);
        selectedRowPaint.setStyle(Style.FILL);
        selectedRowPaint.setColor(Color.argb(240, 80, 140, 255));
        Paint dividerPaint = new Paint(1);
        dividerPaint.setStyle(Style.FILL);
        dividerPaint.setColor(Color.argb(80, 255, 255, 255));
        this.dividerPaint = dividerPaint;
        Paint closeButtonPaint = new Paint(1);
        closeButtonPaint.setStyle(Style.FILL);
        this.closeButtonPaint = closeButtonPaint;
        Paint closeLabelPaint = new Paint(1);
        closeLabelPaint.setColor(-1);
        closeLabelPaint.setTextSize(28.0F);
        closeLabelPaint.setTextAlign(Align.CENTER);
        closeLabelPaint.setFakeBoldText(true);
        closeLabelPaint.setShadowLayer(2.0F, 1.0F, 1.0F, Color.argb(150, 0, 0, 0));
        this.closeLabelPaint = closeLabelPaint;
        Paint importButtonPaint = new Paint(1);
        importButtonPaint.setStyle(Style.FILL);
        importButtonPaint.setColor(Color.argb(200, 70, 70, 70));
        Paint pressedButtonPaint = new Paint(1);
        pressedButtonPaint.setStyle(Style.FILL);
        pressedButtonPaint.setColor(Color.argb(230, 90, 90, 90));
        Paint iconStrokePaint = new Paint(1);
        iconStrokePaint.setStyle(Style.STROKE);
        iconStrokePaint.setColor(-1);
        iconStrokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        iconStrokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        iconStrokePaint.setStrokeWidth(this.dp(2.0F));
        this.iconStrokePaint = iconStrokePaint;
        this.rowRects = new ArrayList<>();
        this.rowProfileIds = new ArrayList<>();
        this.buttonRects = new LinkedHashMap<>();
        this.controllerItemRects = new ArrayList<>();
        this.currentControllerId = currentControllerId;
        this.touchPadding = this.dp(8.0F);
        this.headerButtonHeight = this.dp(26.0F);
        Paint profileButtonPaint = new Paint(1);
        profileButtonPaint.setStyle(Style.FILL);
        profileButtonPaint.setColor(Color.argb(200, 70, 70, 70));
        Paint importIconPaint = new Paint(1);
        importIconPaint.setStyle(Style.STROKE);
        importIconPaint.setColor(-1);
        importIconPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        importIconPaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        importIconPaint.setStrokeWidth(this.dp(2.0F));
        Paint importBgPaint = new Paint(1);
        importBgPaint.setStyle(Style.FILL);
        importBgPaint.setColor(Color.argb(220, 80, 140, 255));
        Paint importLabelPaint = new Paint(1);
        importLabelPaint.setColor(-1);
        importLabelPaint.setTextSize(28.0F);
        importLabelPaint.setTextAlign(Align.CENTER);
        importLabelPaint.setFakeBoldText(true);
        importLabelPaint.setShadowLayer(2.0F, 1.0F, 1.0F, Color.argb(150, 0, 0, 0));
        Paint tooltipBackgroundPaint = new Paint(1);
        tooltipBackgroundPaint.setStyle(Style.FILL);
        tooltipBackgroundPaint.setColor(Color.argb(240, 30, 30, 40));
        this.tooltipBackgroundPaint = tooltipBackgroundPaint;
        Paint tooltipTextPaint = new Paint(1);
        tooltipTextPaint.setColor(-1);
        tooltipTextPaint.setTextSize(this.labelTextSize);
        tooltipTextPaint.setTextAlign(Align.CENTER);
        tooltipTextPaint.setFakeBoldText(false);
        tooltipTextPaint.setShadowLayer(2.0F, 1.0F, 1.0F, Color.argb(150, 0, 0, 0));
        this.tooltipTextPaint = tooltipTextPaint;
        Paint tooltipBorderPaint = new Paint(1);
        tooltipBorderPaint.setStyle(Style.STROKE);
        tooltipBorderPaint.setStrokeWidth(1.5F);
        tooltipBorderPaint.setColor(Color.argb(200, 160, 160, 180));
        this.tooltipBorderPaint = tooltipBorderPaint;
        String initMsg = "init: gameName=" + gameName + ", currentProfileId=" + this.currentProfileId
                + ", profiles.size=" + this.profiles.size();
        String buildType = Build.TYPE;
        // Debug logging is emitted only on "eng" or "userdebug" builds, a check repeated before
        // each log in this class.
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", initMsg);
        }

        // Finds the first profile whose id matches. With duplicate ids, the first one decides the
        // saved flag.
        ProfileItem currentProfile = null;
        for (ProfileItem profile : this.profiles) {
            if (profile.id == this.currentProfileId) {
                currentProfile = profile;
                break;
            }
        }

        // With no match, as with an id absent from the list, the profile counts as unsaved and the
        // rename button is drawn dimmed and refuses taps.
        boolean saved = currentProfile != null ? currentProfile.isSaved : false;
        this.currentProfileSaved = saved;
        String savedMsg = "init: currentProfileId=" + this.currentProfileId + ", currentProfileIsSaved=" + saved;
        String buildType2 = Build.TYPE;
        if (buildType2 != null && (buildType2.equals("eng") || buildType2.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", savedMsg);
        }

        // Starts the marquee clock at construction so the first frame shows the label at its left
        // edge.
        this.scrollStartTime = SystemClock.uptimeMillis();
        this.setOnTouchListener(new TouchForwarder(this, 1));
        // Created once and reused, so removeCallbacks on it in resetPressState can cancel an
        // earlier posting.
        this.resetSelectionRunnable = new TooltipTask(this, 0);
    }

    /**
     * Returns a new rect grown by pad on every side, leaving the input untouched. For example,
     * left 100 and right 150 with pad 8 become 92 and 158.
     */
    public static RectF inflateRect(RectF rect, float pad) {
        return new RectF(rect.left - pad, rect.top - pad, rect.right + pad, rect.bottom + pad);
    }

    /**
     * Builds the controller line for the header. It looks for the controller whose deviceAddress
     * matches currentControllerId ignoring case, falls back to the first connected controller when
     * there is no id or no match, and formats its label into the "current controller" string. An
     * empty list, a null label or any exception gives the "no controller connected" text.
     */
    private final String getCurrentControllerText() {
        try {
            String text;
            if (!this.controllers.isEmpty()) {
                String currentId = this.currentControllerId;
                ConnectedControllerListItem selected;
                if (currentId != null) {
                    selected = null;
                    for (ConnectedControllerListItem item : this.controllers) {
                        if (item.deviceAddress.equalsIgnoreCase(currentId)) {
                            selected = item;
                            break;
                        }
                    }
                    if (selected == null) {
                        selected = this.controllers.isEmpty() ? null : this.controllers.get(0);
                    }
                } else {
                    selected = this.controllers.isEmpty() ? null : this.controllers.get(0);
                }

                String currentControllerDisplayName;
                if (selected == null || (currentControllerDisplayName = selected.displayLabel) == null) {
                    currentControllerDisplayName = this.getContext().getString(R.string.overlay_no_controller_connected);
                }

                // The resolved label fills the format argument of the resource string. When that
                // label was null, the "no controller" text ends up inside the "current controller"
                // wording.
                text = this.getContext().getString(R.string.overlay_current_controller_label,
                        currentControllerDisplayName);
            } else {
                text = this.getContext().getString(R.string.overlay_no_controller_connected);
            }

            return text;
        } catch (Exception e) {
            return this.getContext().getString(R.string.overlay_no_controller_connected);
        }
    }

    /**
     * Returns 0 when the view is not attached to a display, where getDisplay() gives null. Used
     * only for logging in onSizeChanged.
     */
    private final int getDisplayRotation() {
        Display display = this.getDisplay();
        return display != null ? display.getRotation() : 0;
    }

    /**
     * Wraps text to width pixels using textPaint, cutting it to maxLines with a trailing ellipsis.
     * A negative width is clamped to 0, and the returned layout's height is what header spacing
     * and measurement add up.
     */
    public final StaticLayout buildLayout(String text, int width, int maxLines) {
        int w = Math.max(0, width);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, w)
                .setAlignment(Alignment.ALIGN_NORMAL).setLineSpacing(0.0F, 1.0F).setIncludePad(true)
                .setEllipsize(TruncateAt.END).setMaxLines(maxLines).build();
        return layout;
    }

    /**
     * Clears the row-tap state and cancels the pending resetSelectionRunnable. It leaves
     * pressedKey and the long-press fields alone, so a pressed button survives this call.
     */
    public final void resetPressState() {
        this.pendingProfileId = null;
        this.longPressTriggered = false;
        this.removeCallbacks(this.resetSelectionRunnable);
    }

    /**
     * Converts dp to pixels with the display density. For example, dp(26) at density 2.75 gives
     * 71.5.
     */
    public final float dp(float value) {
        return value * this.getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the header column between x and right starting at top, and returns the Y where the
     * content below should begin. It stacks the game label, the current profile label with the
     * rename button, the controller text and, when more than one controller is connected, the
     * selector box with its optional expanded list. Each block is offset by the previous one's
     * layout height plus a 24 px gap.
     */
    public final float drawProfileHeader(Canvas canvas, float x, float top, float right) {
        float rowWidth = right - x;
        float wrapWidth = Math.max(0.0F, rowWidth);
        String gameLabel = this.getContext().getString(R.string.overlay_game_label, this.gameName);
        int gameLabelWidth = (int) wrapWidth;
        if (gameLabelWidth < 0) {
            gameLabelWidth = 0;
        }

        StaticLayout gameLabelLayout = this.buildLayout(gameLabel, gameLabelWidth, 3);
        Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
        // Font ascent is negative, so subtracting it moves the baseline down. With text size 32
        // and ascent -30, the game label starts at top + 62.
        float gameLabelY = top + this.labelPaint.getTextSize() - fontMetrics.ascent;
        canvas.save();
        canvas.translate(x, gameLabelY);
        gameLabelLayout.draw(canvas);
        canvas.restore();
        ProfileItem currentProfile = null;
        for (ProfileItem profile : this.profiles) {
            if (profile.id == this.currentProfileId) {
                currentProfile = profile;
                break;
            }
        }

        String currentProfileName;
        if (currentProfile == null || (currentProfileName = currentProfile.name) == null) {
            currentProfileName = this.getContext().getString(R.string.unknown);
        }

        // The profile label starts 24 px below the wrapped game label, so a label wrapped to three
        // lines pushes everything below it down.
        float currentProfileLabelY = gameLabelY + (float) gameLabelLayout.getHeight() + 24.0F;
        float buttonLeft = this.dp(8.0F);
        float buttonRight = this.headerButtonHeight;
        float buttonX = right - buttonRight - buttonLeft;
        // First guess for the button rect, centred on the first text line. It is replaced below
        // once the label's wrapped height is known.
        float buttonY = currentProfileLabelY + this.labelPaint.getTextSize() / 2.0F - buttonRight / 2.0F;
        this.currentProfileRect.set(buttonX, buttonY, buttonX + buttonRight, buttonY + buttonRight);
        // The label must stop dp(8) short of the button so text never runs under it. A negative
        // width is clamped to 0 before wrapping.
        int currentProfileLabelWidth = (int) (buttonX - x - buttonLeft);
        if (currentProfileLabelWidth < 0) {
            currentProfileLabelWidth = 0;
        }

        String currentProfileLabel = this.getContext().getString(R.string.overlay_current_profile_label,
                currentProfileName);
        StaticLayout currentProfileLayout = this.buildLayout(currentProfileLabel, currentProfileLabelWidth, 2);
        canvas.save();
        canvas.translate(x, currentProfileLabelY);
        currentProfileLayout.draw(canvas);
        canvas.restore();
        // Center the rename button on the profile label block
        float currentProfileButtonY = currentProfileLabelY + (float) currentProfileLayout.getHeight() / 2.0F - buttonRight / 2.0F;
        this.currentProfileRect.set(buttonX, currentProfileButtonY, buttonX + buttonRight, currentProfileButtonY + buttonRight);
        String currentProfileMsg = "⭐ onDraw: currentProfileId=" + this.currentProfileId + ", currentProfileIsSaved=" + this.currentProfileSaved;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", currentProfileMsg);
        }

        // The saved flag selects the bright style. An unsaved profile gets a dimmer gradient,
        // border and icon alpha (100 instead of 255), which matches handleTouch refusing to rename
        // it.
        boolean isControlInvisible = this.currentProfileSaved;
        // Half the height as corner radius turns the square button into a circle.
        float cornerRadius = this.currentProfileRect.height() / 2.0F;
        Paint bgPaint = new Paint(1);
        bgPaint.setStyle(Style.FILL);
        if (isControlInvisible) {
            bgPaint.setShader((Shader) (new LinearGradient(this.currentProfileRect.left, this.currentProfileRect.top, this.currentProfileRect.left, this.currentProfileRect.bottom, new int[]{Color.argb(200, 70, 70, 85), Color.argb(180, 55, 55, 70), Color.argb(160, 40, 40, 55)}, (float[]) null, TileMode.CLAMP)));
        } else {
            bgPaint.setShader((Shader) (new LinearGradient(this.currentProfileRect.left, this.currentProfileRect.top, this.currentProfileRect.left, this.currentProfileRect.bottom, new int[]{Color.argb(120, 50, 50, 55), Color.argb(100, 40, 40, 45), Color.argb(80, 30, 30, 35)}, (float[]) null, TileMode.CLAMP)));
        }

        canvas.drawRoundRect(this.currentProfileRect, cornerRadius, cornerRadius, bgPaint);
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(1.5F);
        borderPaint.setColor(isControlInvisible ? Color.argb(200, 160, 160, 180) : Color.argb(100, 100, 100, 110));
        canvas.drawRoundRect(this.currentProfileRect, cornerRadius, cornerRadius, borderPaint);
        float iconCenterX = this.currentProfileRect.centerX();
        float iconCenterY = this.currentProfileRect.centerY();
        float iconSize = this.currentProfileRect.height() * 0.5F;
        int iconAlpha = isControlInvisible ? 255 : 100;
        Paint brushPaint = new Paint(1);
        brushPaint.setStyle(Style.STROKE);
        brushPaint.setStrokeWidth(iconSize * 0.15F);
        brushPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        brushPaint.setColor(Color.argb(iconAlpha, 220, 220, 240));
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(Color.argb(iconAlpha, 180, 180, 200));
        // Pencil icon, drawn diagonally
        canvas.save();
        // The pencil is drawn in a frame centred on the button and turned 45 degrees
        // counter-clockwise, so all path coordinates below are relative to the centre and scale
        // with iconSize (half the button height).
        canvas.translate(iconCenterX, iconCenterY);
        canvas.rotate(-45.0F);
        float handleWidth = iconSize * 0.2F;
        float tipLength = iconSize * 0.8F;
        Path handlePath = new Path();
        handlePath.moveTo(-tipLength * 0.5F, -handleWidth * 0.5F);
        handlePath.lineTo(tipLength * 0.3F, -handleWidth * 0.5F);
        handlePath.lineTo(tipLength * 0.3F, handleWidth * 0.5F);
        handlePath.lineTo(-tipLength * 0.5F, handleWidth * 0.5F);
        handlePath.close();
        canvas.drawPath(handlePath, fillPaint);
        canvas.drawPath(handlePath, brushPaint);
        Path tipPath = new Path();
        tipPath.moveTo(-tipLength * 0.5F, -handleWidth * 0.5F);
        tipPath.lineTo(-tipLength * 0.8F, 0.0F);
        tipPath.lineTo(-tipLength * 0.5F, handleWidth * 0.5F);
        tipPath.close();
        Paint tipPaint = new Paint(1);
        tipPaint.setStyle(Style.FILL);
        tipPaint.setColor(Color.argb(iconAlpha, 240, 180, 100));
        canvas.drawPath(tipPath, tipPaint);
        canvas.drawPath(tipPath, brushPaint);
        Paint ferrumPaint = new Paint(1);
        ferrumPaint.setStyle(Style.FILL);
        ferrumPaint.setColor(Color.argb(iconAlpha, 255, 200, 200));
        RectF ferrumRect = new RectF(tipLength * 0.3F, -handleWidth * 0.5F, tipLength * 0.5F, handleWidth * 0.5F);
        canvas.drawRect(ferrumRect, ferrumPaint);
        canvas.drawRect(ferrumRect, brushPaint);
        canvas.restore();
        // The controller text sits 24 px below the wrapped profile label and wraps to the full
        // header width in up to three lines.
        float controllerLabelY = currentProfileLabelY + (float) currentProfileLayout.getHeight() + 24.0F;
        String controllerDisplayText = this.getCurrentControllerText();
        StaticLayout controllerLayout = this.buildLayout(controllerDisplayText, (int) rowWidth, 3);
        canvas.save();
        canvas.translate(x, controllerLabelY);
        controllerLayout.draw(canvas);
        canvas.restore();
        float bottom = controllerLabelY + (float) controllerLayout.getHeight();
        // The selector box appears only with two or more controllers. With zero or one, the header
        // ends at the controller text.
        if (this.controllers.size() > 1) {
            float top2 = bottom + 24.0F;
            float availableWidth = Math.max(0.0F, rowWidth);
            String dropdownHint = this.getContext().getString(R.string.overlay_controller_select);
            // Measures every controller label to find the widest. The iterator form yields null
            // for an empty list, which is then treated as width 0.
            Iterator<ConnectedControllerListItem> labelIterator = this.controllers.iterator();
            Float widestLabel;
            if (!labelIterator.hasNext()) {
                widestLabel = null;
            } else {
                float maxLabelWidth = this.labelPaint.measureText(labelIterator.next().displayLabel);
                while (labelIterator.hasNext()) {
                    maxLabelWidth = Math.max(maxLabelWidth, this.labelPaint.measureText(labelIterator.next().displayLabel));
                }
                widestLabel = maxLabelWidth;
            }

            float listMaxWidth = widestLabel != null ? widestLabel : 0.0F;
            // The box is as wide as the hint or the widest label plus padding on both sides, but
            // at least popupMinWidth and never wider than the column. For example, with a 500 px
            // column, a 480 px minimum and a 348 px preferred width, the box is 480 px.
            float preferredWidth = Math.max(this.labelPaint.measureText(dropdownHint), listMaxWidth) + 2.0F * this.padding;
            float effectiveDropdownWidth = Math.min(availableWidth, Math.max(this.popupMinWidth, preferredWidth));
            float controllerBoxLeft = x;
            float popupRight = x + effectiveDropdownWidth;
            this.controllerRect.set(controllerBoxLeft, top2, popupRight, top2 + this.rowHeight);
            Paint selectBg = new Paint(1);
            selectBg.setStyle(Style.FILL);
            selectBg.setShader((Shader) (new LinearGradient(this.controllerRect.left, this.controllerRect.top, this.controllerRect.left, this.controllerRect.bottom, new int[]{Color.argb(200, 70, 70, 85), Color.argb(180, 55, 55, 70), Color.argb(160, 40, 40, 55)}, (float[]) null, TileMode.CLAMP)));
            canvas.drawRoundRect(this.controllerRect, 12.0F, 12.0F, selectBg);
            Paint selectBorder = new Paint(1);
            selectBorder.setStyle(Style.STROKE);
            selectBorder.setStrokeWidth(1.5F);
            selectBorder.setColor(Color.argb(200, 160, 160, 180));
            canvas.drawRoundRect(this.controllerRect, 12.0F, 12.0F, selectBorder);
            // Raising the baseline by a third of the text size from the centre roughly centres the
            // single line vertically, a trick used for all one-line labels here.
            canvas.drawText(dropdownHint, this.controllerRect.left + this.padding, this.controllerRect.centerY() + this.labelPaint.getTextSize() / 3.0F, (Paint) this.labelPaint);
            bottom = this.controllerRect.bottom;
            if (this.controllerListExpanded) {
                // Cleared and refilled on every expanded frame, so the hit rects always match what
                // is on screen. They are not cleared when the list is collapsed.
                this.controllerItemRects.clear();
                String dropdownMsg = "드롭다운 그리기 시작: currentControllerIdInternal=" + this.currentControllerId;
                String buildType2 = Build.TYPE;
                if (buildType2 != null && (buildType2.equals("eng") || buildType2.equals("userdebug"))) {
                    Log.d("HPP:OverlayProfileSettingsView", dropdownMsg);
                }

                int index = 0;
                for (ConnectedControllerListItem item : this.controllers) {
                    String deviceAddress = item.deviceAddress;
                    String controllerLabel = item.displayLabel;
                    // Items follow each other with no gap, the first one rowSpacing below the box.
                    // Item 2 at row height 96 starts at box bottom + rowSpacing + 192.
                    float itemTop = bottom + this.rowSpacing + (float) index * this.rowHeight;
                    RectF itemRect = new RectF(controllerBoxLeft, itemTop, popupRight, itemTop + this.rowHeight);
                    this.controllerItemRects.add(itemRect);
                    String currentId = this.currentControllerId;
                    // Highlighting compares addresses ignoring case, the same rule
                    // getCurrentControllerText uses. With no current id, nothing is highlighted.
                    boolean isSelected = currentId != null ? deviceAddress.equalsIgnoreCase(currentId) : false;
                    String itemLog = "아이템[" + index + "]: label=" + controllerLabel + ", addr=" + deviceAddress + ", isSelected=" + isSelected;
                    String buildType3 = Build.TYPE;
                    if (buildType3 != null && (buildType3.equals("eng") || buildType3.equals("userdebug"))) {
                        Log.d("HPP:OverlayProfileSettingsView", itemLog);
                    }

                    Paint rowBg = new Paint(1);
                    rowBg.setStyle(Style.FILL);
                    if (isSelected) {
                        rowBg.setShader((Shader) (new LinearGradient(itemRect.left, itemRect.top, itemRect.left, itemRect.bottom, new int[]{Color.argb(240, 80, 140, 255), Color.argb(220, 60, 120, 235), Color.argb(200, 40, 100, 215)}, (float[]) null, TileMode.CLAMP)));
                    } else {
                        rowBg.setShader((Shader) (new LinearGradient(itemRect.left, itemRect.top, itemRect.left, itemRect.bottom, new int[]{Color.argb(200, 70, 70, 85), Color.argb(180, 55, 55, 70), Color.argb(160, 40, 40, 55)}, (float[]) null, TileMode.CLAMP)));
                    }

                    canvas.drawRoundRect(itemRect, 10.0F, 10.0F, rowBg);
                    Paint rowBorder = new Paint(1);
                    rowBorder.setStyle(Style.STROKE);
                    rowBorder.setStrokeWidth(isSelected ? 2.0F : 1.0F);
                    rowBorder.setColor(isSelected ? Color.argb(255, 100, 180, 255) : Color.argb(100, 160, 160, 180));
                    canvas.drawRoundRect(itemRect, 10.0F, 10.0F, rowBorder);
                    float textStartX = itemRect.left + this.padding;
                    float centerY = itemRect.centerY() + this.labelPaint.getTextSize() / 3.0F;
                    // Labels are cut to the box width minus both paddings with ellipsize, which
                    // measures with labelPaint like the text drawn here.
                    float maxTextWidth = effectiveDropdownWidth - 2.0F * this.padding;
                    canvas.drawText(this.ellipsize(controllerLabel, maxTextWidth), textStartX, centerY, (Paint) this.labelPaint);
                    index++;
                }

                // When expanded, the header ends at the last item, so the profile list (in
                // portrait) starts below the open dropdown.
                RectF lastItemRect = this.controllerItemRects.isEmpty() ? null
                        : this.controllerItemRects.get(this.controllerItemRects.size() - 1);
                if (lastItemRect != null) {
                    return lastItemRect.bottom;
                }
            }

            return bottom;
        }

        return bottom;
    }

    /**
     * Draws a pill-shaped icon button in r. The background is dim when disabled, darker when
     * pressed and standard otherwise, and the icon is picked by the enum's ordinal. Disabled icons
     * use lower alpha for both stroke and fill.
     */
    public final void drawIconButton(Canvas canvas, RectF r, ProfileListAdapter kind, boolean isPressed, boolean enabled) {
        float corner = r.height() / 2.0F;
        Paint bg = new Paint(1);
        bg.setStyle(Style.FILL);
        if (!enabled) {
            bg.setShader((Shader) (new LinearGradient(r.left, r.top, r.left, r.bottom, new int[]{Color.argb(120, 50, 50, 55), Color.argb(100, 40, 40, 45), Color.argb(80, 30, 30, 35)}, (float[]) null, TileMode.CLAMP)));
        } else if (isPressed) {
            bg.setShader((Shader) (new LinearGradient(r.left, r.top, r.left, r.bottom, new int[]{Color.argb(240, 60, 60, 75), Color.argb(220, 45, 45, 60), Color.argb(200, 30, 30, 45)}, (float[]) null, TileMode.CLAMP)));
        } else {
            bg.setShader((Shader) (new LinearGradient(r.left, r.top, r.left, r.bottom, new int[]{Color.argb(200, 70, 70, 85), Color.argb(180, 55, 55, 70), Color.argb(160, 40, 40, 55)}, (float[]) null, TileMode.CLAMP)));
        }

        canvas.drawRoundRect(r, corner, corner, bg);
        Paint border = new Paint(1);
        border.setStyle(Style.STROKE);
        border.setStrokeWidth(1.5F);
        border.setColor(enabled ? (isPressed ? Color.argb(200, 150, 150, 170) : Color.argb(200, 160, 160, 180)) : Color.argb(100, 100, 100, 110));
        canvas.drawRoundRect(r, corner, corner, border);
        float iconSize = r.height() * 0.55F;
        float cx = r.centerX();
        float cy = r.centerY();
        float iconStrokeWidth = r.height() * 0.12F;
        // Mutates the shared iconStrokePaint's width on each call, so anything else using that
        // paint sees the last button's value.
        iconStrokePaint.setStrokeWidth(iconStrokeWidth);
        int ordinal = kind.ordinal();
        // Ordinals above 2 reach the throw, so a new enum constant needs its own branch here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }

                // Reset: circular arrow around a dot
                int iconColor = enabled ? 255 : 90;
                int iconAlpha = enabled ? 180 : 55;
                Paint strokePaint = new Paint(1);
                strokePaint.setStyle(Style.STROKE);
                strokePaint.setStrokeWidth(iconSize * 0.12F);
                strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
                strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
                strokePaint.setColor(Color.argb(iconColor, 255, 180, 80));
                Paint circlePaint = new Paint(1);
                circlePaint.setStyle(Style.FILL);
                circlePaint.setColor(Color.argb(iconAlpha, 240, 150, 60));
                // The arc radius is 30% of the icon size (0.6 of half). A 270-degree sweep
                // starting at 45 degrees leaves a gap at the upper right, where the arrowhead
                // strokes are drawn.
                float s = iconSize / 2.0F * 0.6F;
                Path arcPath = new Path();
                arcPath.addArc(new RectF(cx - s, cy - s, cx + s, cy + s), 45.0F, 270.0F);
                arcPath.moveTo(cx + s * 0.7F, cy - s * 0.7F);
                arcPath.lineTo(cx + s * 0.5F, cy - s * 0.9F);
                arcPath.lineTo(cx + s * 0.9F, cy - s * 0.5F);
                canvas.drawPath(arcPath, strokePaint);
                float dotRadius = s * 0.15F;
                canvas.drawCircle(cx, cy, dotRadius, circlePaint);
                canvas.drawCircle(cx, cy, dotRadius, strokePaint);
                return;
            }

            // Load: folder with an upward arrow
            int iconColor = enabled ? 255 : 90;
            int iconAlpha = enabled ? 180 : 55;
            Paint strokePaint = new Paint(1);
            strokePaint.setStyle(Style.STROKE);
            strokePaint.setStrokeWidth(iconSize * 0.12F);
            strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
            strokePaint.setColor(Color.argb(iconColor, 100, 255, 150));
            Paint folderPaint = new Paint(1);
            folderPaint.setStyle(Style.FILL);
            folderPaint.setColor(Color.argb(iconAlpha, 80, 220, 120));
            // Folder and arrow coordinates are fractions of half the icon size around the button
            // centre, so the icon scales with the button.
            float scale = iconSize / 2.0F;
            Path folder = new Path();
            folder.moveTo(cx - scale * 0.7F, cy - scale * 0.3F);
            folder.lineTo(cx - scale * 0.2F, cy - scale * 0.3F);
            folder.lineTo(cx - scale * 0.1F, cy - scale * 0.5F);
            folder.lineTo(cx + scale * 0.2F, cy - scale * 0.5F);
            folder.lineTo(cx + scale * 0.3F, cy - scale * 0.3F);
            folder.lineTo(cx + scale * 0.7F, cy - scale * 0.3F);
            folder.lineTo(cx + scale * 0.7F, cy + scale * 0.5F);
            folder.lineTo(cx - scale * 0.7F, cy + scale * 0.5F);
            folder.close();
            canvas.drawPath(folder, folderPaint);
            canvas.drawPath(folder, strokePaint);
            Path arrow = new Path();
            arrow.moveTo(cx, cy + scale * 0.3F);
            arrow.lineTo(cx, cy - scale * 0.2F);
            arrow.moveTo(cx - scale * 0.3F, cy);
            arrow.lineTo(cx, cy - scale * 0.2F);
            arrow.lineTo(cx + scale * 0.3F, cy);
            canvas.drawPath(arrow, strokePaint);
            return;
        }

        // Save: box with a downward arrow
        int iconColor = enabled ? 255 : 90;
        int iconAlpha = enabled ? 180 : 55;
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(iconSize * 0.12F);
        strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        strokePaint.setColor(Color.argb(iconColor, 100, 200, 255));
        Paint saveFillPaint = new Paint(1);
        saveFillPaint.setStyle(Style.FILL);
        saveFillPaint.setColor(Color.argb(iconAlpha, 80, 160, 220));
        float scale = iconSize / 2.0F;
        // Only the box outline is stroked. The filled strip at its top and the arrow pointing down
        // into it complete the icon.
        RectF baseRect = new RectF(cx - scale * 0.7F, cy - scale * 0.5F, cx + scale * 0.7F, cy + scale * 0.7F);
        canvas.drawRoundRect(baseRect, iconSize * 0.1F, iconSize * 0.1F, strokePaint);
        RectF labelRect = new RectF(cx - scale * 0.5F, cy - scale * 0.5F, cx + scale * 0.5F, cy - scale * 0.2F);
        canvas.drawRect(labelRect, saveFillPaint);
        Path arrow = new Path();
        arrow.moveTo(cx, cy - scale * 0.1F);
        arrow.lineTo(cx, cy + scale * 0.4F);
        arrow.moveTo(cx - scale * 0.3F, cy + scale * 0.15F);
        arrow.lineTo(cx, cy + scale * 0.4F);
        arrow.lineTo(cx + scale * 0.3F, cy + scale * 0.15F);
        canvas.drawPath(arrow, strokePaint);
    }

    /**
     * Lays out and draws the visible profile rows inside a clipped area, rebuilding rowRects,
     * rowProfileIds and buttonRects for handleTouch. Each row shows the profile name (with
     * trimmed, non-empty tags appended for saved profiles) plus save, load and reset buttons. A
     * too-long label on the current row scrolls as a marquee, which keeps animation frames coming.
     */
    public final void drawProfileList(Canvas canvas, float left, float top, float right, float bottom) {
        this.profileListRect.set(left, top, right, bottom);
        float listWidth = Math.max(0.0F, right - left);
        float listHeight = Math.max(0.0F, bottom - top);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Each row is 96px tall followed by a 24px gap
        float maxOffset = Math.max(0.0F, Math.max(0.0F, this.profiles.size() * 120.0F - 24.0F) - listHeight);
        this.maxScrollOffset = maxOffset;
        // Clamped again on every frame because the list height or profile count may have shrunk
        // since the last scroll.
        if (this.scrollOffset > maxOffset) {
            this.scrollOffset = maxOffset;
        }

        this.canScroll = maxOffset > 0.0F;
        // Picks the first row touching the top. An offset of 250 gives first row 2, shifted up by
        // 250 % 120 = 10 px.
        int firstIndex = (int) (float) Math.floor(this.scrollOffset / 120.0F);
        if (firstIndex < 0) {
            firstIndex = 0;
        }

        float offsetInRow = this.scrollOffset % 120.0F;
        // Draws one extra row past the ones that fit so a partly scrolled bottom row still shows.
        // With height 600 and first row 2, rows 2 to 7 are tried, capped at the list size.
        int visibleRows = Math.max(1, (int) (float) Math.floor((listHeight + 24.0F) / 120.0F));
        int endIndex = Math.min(this.profiles.size(), visibleRows + firstIndex + 1);
        ArrayList<RectF> rowRects = this.rowRects;
        rowRects.clear();
        ArrayList<Integer> rowProfileIds = this.rowProfileIds;
        rowProfileIds.clear();
        LinkedHashMap<String, RectF> buttonRects = this.buttonRects;
        buttonRects.clear();
        float buttonGap = this.dp(8.0F);
        boolean marqueeActive = false;
        for (int index = firstIndex; index < endIndex; index++) {
            float rowTop = (index - firstIndex) * 120.0F + (top - offsetInRow);
            float rowBottom = rowTop + 96.0F;
            // Rows entirely above or below the area are skipped and get no hit rects, so only
            // on-screen rows can be tapped.
            if (!(rowBottom < top) && !(rowTop > bottom)) {
                RectF rowRect = new RectF(left, rowTop, right, rowBottom);
                rowRects.add(rowRect);
                // Records the list position of the row, not its profile id.
                rowProfileIds.add(Integer.valueOf(index));
                RectF bgRect = new RectF(rowRect.left, rowRect.top, rowRect.right, rowRect.bottom);
                boolean isCurrent = this.profiles.get(index).id == this.currentProfileId;
                Paint rowBg = new Paint(1);
                rowBg.setStyle(Style.FILL);
                if (isCurrent) {
                    rowBg.setShader((Shader) (new LinearGradient(bgRect.left, bgRect.top, bgRect.left, bgRect.bottom, new int[]{Color.argb(240, 80, 140, 255), Color.argb(220, 60, 120, 235), Color.argb(200, 40, 100, 215)}, (float[]) null, TileMode.CLAMP)));
                } else {
                    rowBg.setShader((Shader) (new LinearGradient(bgRect.left, bgRect.top, bgRect.left, bgRect.bottom, new int[]{Color.argb(200, 70, 70, 85), Color.argb(180, 55, 55, 70), Color.argb(160, 40, 40, 55)}, (float[]) null, TileMode.CLAMP)));
                }

                canvas.drawRoundRect(bgRect, 12.0F, 12.0F, rowBg);
                Paint rowBorder = new Paint(1);
                rowBorder.setStyle(Style.STROKE);
                rowBorder.setStrokeWidth(isCurrent ? 2.0F : 1.5F);
                rowBorder.setColor(isCurrent ? Color.argb(255, 100, 180, 255) : Color.argb(100, 160, 160, 180));
                canvas.drawRoundRect(bgRect, 12.0F, 12.0F, rowBorder);
                float centerY = rowRect.centerY();
                Paint labelPaint = this.labelPaint;
                float textSize = labelPaint.getTextSize();
                float textY = textSize / 3.0F + centerY;
                float buttonSize = this.buttonSize;
                float buttonsWidth = 3.0F * buttonSize;
                float gapsWidth = buttonGap * 2.0F;
                float buttonAreaWidth = buttonsWidth + gapsWidth;
                // Text width is what remains after a 12 px left inset, the three buttons and two
                // gaps, and 36 px of right margin. At density 2 the buttons take 3 × 52 + 2 × 16 =
                // 188 px.
                float maxTextWidth = listWidth - 12.0F - buttonAreaWidth - 16.0F - 20.0F;
                ProfileItem profile = this.profiles.get(index);
                boolean isSaved = profile.isSaved;
                String label = profile.name;
                int profileId = profile.id;
                Iterable<String> rawTags;
                Collection<String> tags;
                // Tags come from the profile's gamename collection and only for saved profiles.
                // Each is trimmed, blanks are dropped, and the rest are appended after " : ",
                // joined by ", ".
                if (isSaved && (rawTags = profile.gamename) != null) {
                    // Presizes to the collection's size when known, otherwise to 10.
                    ArrayList<String> trimmedTags = new ArrayList<>(
                            rawTags instanceof Collection ? ((Collection<?>) rawTags).size() : 10);
                    for (String tag : rawTags) {
                        trimmedTags.add(tag.trim());
                    }

                    ArrayList<String> nonEmptyTags = new ArrayList<>();
                    for (String tag : trimmedTags) {
                        if (tag.length() > 0) {
                            nonEmptyTags.add(tag);
                        }
                    }

                    tags = nonEmptyTags;
                } else {
                    tags = null;
                }

                if (tags != null && !tags.isEmpty()) {
                    label = label + " : " + String.join(", ", tags);
                }

                float textX = rowRect.left + 12.0F;
                // Only the current row scrolls. Other rows that are too long are cut with an
                // ellipsis instead.
                if (isCurrent && labelPaint.measureText(label) > maxTextWidth) {
                    // Scroll the selected row's label when it does not fit
                    float scrollRange = labelPaint.measureText(label) - maxTextWidth + this.dp(28.0F);
                    if (scrollRange < 1.0F) {
                        scrollRange = 1.0F;
                    }

                    // Moves 52 px per second and wraps at scrollRange. For example, with a 156 px
                    // range, after 2 s the text is shifted 104 px left.
                    float scrollX = (SystemClock.uptimeMillis() - this.scrollStartTime) / 1000.0F * 52.0F % scrollRange;
                    canvas.save();
                    canvas.clipRect(textX, rowRect.top, maxTextWidth + textX, rowRect.bottom);
                    canvas.drawText(label, textX - scrollX, textY, labelPaint);
                    canvas.restore();
                    marqueeActive = true;
                } else {
                    canvas.drawText(this.ellipsize(label, maxTextWidth), textX, textY, labelPaint);
                }

                // Buttons are vertically centred in the 96 px row. The save button is enabled by
                // canSave, while load and reset follow the profile's isSaved flag, the same rules
                // isButtonEnabled applies on touch.
                float buttonTop = (96.0F - buttonSize) / 2.0F + rowRect.top;
                float buttonsLeft = rowRect.right - 20.0F - buttonAreaWidth;
                boolean saveEnabled = (Boolean) this.canSave.invoke();
                boolean loadEnabled = profile.isSaved;
                float saveRight = buttonsLeft + buttonSize;
                float buttonBottom = buttonTop + buttonSize;
                RectF saveRect = new RectF(buttonsLeft, buttonTop, saveRight, buttonBottom);
                String saveKey = "save_" + profileId;
                buttonRects.put(saveKey, saveRect);
                this.drawIconButton(canvas, saveRect, ProfileListAdapter.Save, saveKey.equals(this.pressedKey), saveEnabled);
                float loadRight = buttonSize * 2.0F + buttonsLeft;
                // Save, load and reset sit side by side with buttonGap between them. Load starts
                // one gap after save ends, and reset starts two gaps after two button widths.
                RectF loadRect = new RectF(saveRight + buttonGap, buttonTop, loadRight + buttonGap, buttonBottom);
                String loadKey = "load_" + profileId;
                buttonRects.put(loadKey, loadRect);
                this.drawIconButton(canvas, loadRect, ProfileListAdapter.Load, loadKey.equals(this.pressedKey), loadEnabled);
                RectF resetRect = new RectF(loadRight + gapsWidth, buttonTop, buttonsLeft + buttonsWidth + gapsWidth, buttonBottom);
                String resetKey = "reset_" + profileId;
                buttonRects.put(resetKey, resetRect);
                this.drawIconButton(canvas, resetRect, ProfileListAdapter.Reset, resetKey.equals(this.pressedKey), loadEnabled);
            }
        }

        canvas.restore();
        if (marqueeActive) {
            // Requests another frame only while a marquee is running. Otherwise the list is
            // redrawn only on invalidation.
            this.postInvalidateOnAnimation();
        }
    }

    /**
     * In landscape, suggests 95% of the screen width capped at 3000 px, and in portrait the screen
     * width capped at 1150 px. For example, a 2400 px wide landscape screen gives 2280.
     */
    public final int getRecommendedWidthPx() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        if (this.isLandscape()) {
            return Math.min((int) ((float) metrics.widthPixels * 0.95F), 3000);
        } else {
            return Math.min(1150, metrics.widthPixels);
        }
    }

    /**
     * Routes a touch to the hit areas recorded by the last draw. DOWN picks a target, and some
     * targets, such as the close, export and import buttons, the controller selector and rows, act
     * at once. MOVE cancels presses and scrolls the list, and UP or CANCEL fires the pressed icon
     * button's action and clears press state. Checks on DOWN run in a fixed priority order that
     * decides overlapping targets.
     */
    public final void handleTouch(MotionEvent event) {
        int action = event.getAction();
        RectF profileListRect = this.profileListRect;
        float hitPadding = this.hitPadding;
        LinkedHashMap<String, RectF> buttonRects = this.buttonRects;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float x = event.getX();
                    float y = event.getY();
                    float moveY = this.dragStartY - y;
                    float touchSlop = this.touchSlop;
                    // After a DOWN on the controller selector, vertical moves under 1.2 × touch
                    // slop are dropped entirely, so small jitter neither cancels nor scrolls.
                    if (this.inScrollZone && Math.abs(moveY) < 1.2F * touchSlop) {
                        return;
                    }

                    // Leaving the slop in either axis cancels row selection. The pending long
                    // press and any tooltip are only dropped once the finger is also outside the
                    // pressed button's padded rect.
                    if (Math.abs(x - this.downX) > touchSlop || Math.abs(y - this.downY) > touchSlop) {
                        this.resetPressState();
                        String key = this.pressedKey;
                        if (key != null) {
                            RectF keyRect = buttonRects.get(key);
                            if (keyRect == null || !inflateRect(keyRect, hitPadding).contains(x, y)) {
                                this.longPressKey = null;
                                this.longPressRect = null;
                                TooltipTask longPress = this.longPressRunnable;
                                if (longPress != null) {
                                    this.removeCallbacks(longPress);
                                }

                                if (this.tooltipKey != null) {
                                    this.tooltipKey = null;
                                    this.invalidate();
                                }
                            }
                        }
                    }

                    // Scrolling starts after 10 px of vertical travel, a fixed pixel threshold
                    // separate from the system touch slop.
                    if (!this.isScrolling && Math.abs(moveY) > 10.0F) {
                        this.isScrolling = true;
                    }

                    // Only drags that began inside the list scroll it. For example, with a start
                    // offset of 100 and a 50 px drag upward, the offset becomes 150, clamped to
                    // the maximum.
                    if (this.isScrolling && this.canScroll && profileListRect.contains(this.downX, this.downY)) {
                        float newOffset = this.dragStartOffset + moveY;
                        this.scrollOffset = Math.max(0.0F, Math.min(this.maxScrollOffset, newOffset));
                        this.invalidate();
                    }

                    return;
                }

                if (action != MotionEvent.ACTION_CANCEL) {
                    return;
                }
            }

            // Both ACTION_UP and ACTION_CANCEL reach this block.
            float x = event.getX();
            float y = event.getY();
            // Once the long-press path has fired, the release does nothing else.
            if (this.longPressTriggered) {
                this.resetPressState();
                return;
            }

            this.resetPressState();
            String currentKey = this.pressedKey;
            if (currentKey != null) {
                RectF keyRect = buttonRects.get(currentKey);
                // The action fires only if the finger is still within the pressed button's padded
                // rect. A visible tooltip is dismissed by the release instead of running the
                // action.
                if (keyRect != null && inflateRect(keyRect, hitPadding).contains(x, y)) {
                    String tooltip = this.tooltipKey;
                    if (tooltip == null) {
                        if (currentKey.startsWith("save_")) {
                            // The profile id is parsed back from the key's suffix. Keys are built
                            // only from int ids in drawProfileList, so parsing succeeds for keys
                            // that came from there.
                            Integer profileId = Integer.parseInt(currentKey.substring("save_".length()));
                            this.onSave.invoke(profileId);
                        } else if (currentKey.startsWith("load_")) {
                            Integer profileId = Integer.parseInt(currentKey.substring("load_".length()));
                            this.onLoad.invoke(profileId);
                        } else if (currentKey.startsWith("reset_")) {
                            Integer profileId = Integer.parseInt(currentKey.substring("reset_".length()));
                            this.onReset.invoke(profileId);
                        }
                    } else if (tooltip != null) {
                        this.tooltipKey = null;
                        this.invalidate();
                    }
                }
            }

            this.longPressKey = null;
            this.longPressRect = null;
            TooltipTask longPress = this.longPressRunnable;
            if (longPress != null) {
                this.removeCallbacks(longPress);
            }

            if (this.tooltipKey != null) {
                this.tooltipKey = null;
                this.invalidate();
            }

            // Clears the press so the button redraws unpressed. isScrolling is reset here, while
            // the scroll offset stays where the drag left it.
            this.pressedKey = null;
            this.inScrollZone = false;
            this.invalidate();
            if (this.isScrolling) {
                this.isScrolling = false;
                return;
            }

            return;
        }

        float x = event.getX();
        float y = event.getY();
        // Starts every gesture from a clean state and records the anchor points used by later MOVE
        // events.
        this.isScrolling = false;
        this.dragStartY = y;
        this.dragStartOffset = this.scrollOffset;
        this.downX = x;
        this.downY = y;
        ArrayList<RectF> controllerItemRects = this.controllerItemRects;
        // The active controller area reaches down to the last dropdown item when item rects exist,
        // and otherwise is just the selector box.
        float expandedControllerBottom = this.controllerRect.bottom;
        RectF lastItemRect = controllerItemRects.isEmpty() ? null
                : controllerItemRects.get(controllerItemRects.size() - 1);
        if (lastItemRect != null) {
            expandedControllerBottom = lastItemRect.bottom;
        }

        RectF expandedControllerRect = new RectF(this.controllerRect.left, this.controllerRect.top, this.controllerRect.right, expandedControllerBottom);
        float controllerHitPadding = this.controllerHitPadding;
        this.inScrollZone = inflateRect(expandedControllerRect, controllerHitPadding).contains(x, y);
        RectF renameButtonRect = new RectF(this.currentProfileRect.left - this.touchPadding, this.currentProfileRect.top - this.touchPadding, this.currentProfileRect.right + this.touchPadding, this.currentProfileRect.bottom + this.touchPadding);
        // The rename button is checked first. A touch inside it skips everything else and falls
        // through to the rename handling at the end of the method.
        if (!renameButtonRect.contains(x, y)) {
            if (this.controllerListExpanded) {
                int index = 0;
                for (RectF itemRect : controllerItemRects) {
                    if (inflateRect(itemRect, controllerHitPadding).contains(x, y)) {
                        // Relies on item rect i having been drawn from controllers.get(i).
                        ConnectedControllerListItem selectedController = this.controllers.get(index);
                        String selectedControllerId = selectedController.deviceAddress;
                        String msg = "드롭다운 아이템 선택: idx=" + index + ", label=" + selectedController.displayLabel + ", address=" + selectedControllerId + ", 현재=" + this.currentControllerId;
                        String buildType = Build.TYPE;
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:OverlayProfileSettingsView", msg);
                        }

                        OverlayEventDispatcher controllerSelected = this.onControllerSelected;
                        if (controllerSelected != null) {
                            controllerSelected.invoke(selectedControllerId);
                        }

                        // Choosing an item also collapses the list. requestLayout is needed
                        // because the measured height depends on the expanded state.
                        this.controllerListExpanded = false;
                        this.requestLayout();
                        this.invalidate();
                        this.resetPressState();
                        return;
                    }

                    index++;
                }

                // With the dropdown open, a tap anywhere outside it only closes it and is not
                // passed on to the buttons or rows below.
                if (!inflateRect(expandedControllerRect, controllerHitPadding).contains(x, y)) {
                    this.controllerListExpanded = false;
                    this.invalidate();
                    this.resetPressState();
                    return;
                }
            }

            // Toggles the dropdown only when it can exist, with two or more controllers.
            if (inflateRect(this.controllerRect, controllerHitPadding).contains(x, y) && this.controllers.size() > 1) {
                this.controllerListExpanded = !this.controllerListExpanded;
                this.requestLayout();
                this.invalidate();
                this.resetPressState();
                return;
            }

            if (this.closeRect.contains(x, y)) {
                this.onClose.invoke();
                this.resetPressState();
                return;
            }

            if (this.exportRect.contains(x, y)) {
                String msg = "Export button clicked for profile " + this.currentProfileId;
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:OverlayProfileSettingsView", msg);
                }

                ActionFunction export = this.onExport;
                if (export != null) {
                    export.invoke(this.currentProfileId);
                }

                this.resetPressState();
                return;
            }

            if (this.importRect.contains(x, y)) {
                String msg = "Import button clicked for profile " + this.currentProfileId;
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:OverlayProfileSettingsView", msg);
                }

                ActionFunction importAction = this.onImport;
                if (importAction != null) {
                    importAction.invoke(this.currentProfileId);
                }

                this.resetPressState();
                return;
            }

            boolean inList = profileListRect.contains(x, y);
            long longPressTimeout = this.longPressTimeout;
            if (inList) {
                this.pressedKey = null;
                // Scans button rects in draw order and takes the first whose padded rect contains
                // the touch. Padding can make neighbouring buttons overlap, and the earlier one
                // then wins.
                for (Map.Entry<String, RectF> entry : buttonRects.entrySet()) {
                    String key = entry.getKey();
                    RectF r = entry.getValue();
                    if (inflateRect(r, hitPadding).contains(x, y)) {
                        // A touch on a disabled button is swallowed, so the row underneath is not
                        // selected either.
                        if (!this.isButtonEnabled(key)) {
                            this.resetPressState();
                            return;
                        }

                        this.pressedKey = key;
                        this.longPressKey = key;
                        this.longPressRect = r;
                        this.longPressRunnable = new TooltipTask(this, 1);
                        this.removeCallbacks(this.longPressRunnable);
                        // Posted after half the system long-press timeout. The resetPressState
                        // call below does not cancel it, since it only removes
                        // resetSelectionRunnable.
                        this.postDelayed(this.longPressRunnable, longPressTimeout / 2);
                        this.invalidate();
                        this.resetPressState();
                        return;
                    }
                }
            }

            // A row tap selects that profile locally first (updating the saved flag and marquee
            // clock), then notifies the listener with the profile id.
            if (profileListRect.contains(x, y)) {
                int rowIndex = 0;
                for (RectF rect : this.rowRects) {
                    if (rect.contains(x, y)) {
                        // Guards against the recorded index being out of range for the current
                        // profiles list, since the list can be replaced after the rows were
                        // recorded.
                        Integer index = rowIndex >= 0 && rowIndex < this.rowProfileIds.size()
                                ? this.rowProfileIds.get(rowIndex) : null;
                        if (index != null && index >= 0 && index < this.profiles.size()) {
                            ProfileItem selectedProfile = this.profiles.get(index);
                            int selectedProfileId = selectedProfile.id;
                            this.updateCurrentProfileId(selectedProfileId);
                            this.onProfileSelected.invoke(selectedProfileId);
                            this.pendingProfileId = index;
                            this.longPressTriggered = false;
                            TooltipTask resetRunnable = this.resetSelectionRunnable;
                            this.removeCallbacks(resetRunnable);
                            this.postDelayed(resetRunnable, longPressTimeout);
                            return;
                        }
                    }

                    rowIndex++;
                }
            }

            this.resetPressState();
            return;
        }

        // The rename button only works for saved profiles
        boolean saved = this.currentProfileSaved;
        if (saved) {
            ProfileItem foundProfile = null;
            for (ProfileItem profile : this.profiles) {
                if (profile.id == this.currentProfileId) {
                    foundProfile = profile;
                    break;
                }
            }

            if (foundProfile == null || foundProfile.name == null) {
                this.getContext().getString(R.string.overlay_default_profile_name, Integer.valueOf(this.currentProfileId));
            }

            try {
                // The dialog gets a themed context, a callback bound to this view and onRename.
                ProfileDialog renameDialog = new ProfileDialog(new ContextThemeWrapper(this.getContext(), R.style.HppDialogTheme), new DispatchFunction(6, this), this.onRename, null, 16);
                // Without an Activity context, the dialog needs overlay permission and a system
                // overlay window type, so the rename is dropped with an error log when permission
                // is missing.
                if (!(this.getContext() instanceof Activity)) {
                    if (!Settings.canDrawOverlays(this.getContext().getApplicationContext())) {
                        Log.e("HPP:OverlayProfileSettingsView", "Overlay permission not granted. Cannot show rename dialog.");
                        return;
                    }

                    if (!(this.getContext() instanceof Activity)) {
                        Window overlayWindow = renameDialog.getWindow();
                        if (overlayWindow != null) {
                            overlayWindow.setType(2038);
                        }
                    }
                }

                renameDialog.show();
                Window dialogWindow = renameDialog.getWindow();
                if (dialogWindow != null) {
                    // Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT layout
                    // constants, applied after show() so they reach the created window.
                    dialogWindow.setLayout(-1, -2);
                }

                // Each shown dialog is added to a shared list exposed by ProfileDialogKt.
                ProfileDialogKt.getDialogs().add(renameDialog);
                return;
            } catch (Throwable t) {
                String msg = "Rename dialog show failed: " + t.getMessage();
                Log.e("HPP:OverlayProfileSettingsView", msg);
                return;
            }
        }

        // Reached for unsaved profiles: the tap is consumed and only logged.
        String msg = "프로파일이 저장되지 않아 이름 변경 불가: currentProfileId=" + this.currentProfileId + ", isSaved=" + saved;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", msg);
        }
    }

    /**
     * Configuration orientation 2 is ORIENTATION_LANDSCAPE. Square or undefined orientations count
     * as portrait.
     */
    public final boolean isLandscape() {
        return this.getResources().getConfiguration().orientation == 2;
    }

    /**
     * Decides from a button key whether a press may start. It parses the profile id after the
     * prefix and looks the profile up by id. Save follows canSave, while load and reset need a
     * saved profile. An unknown prefix, an unparsable id or an id not in the list all give false.
     */
    public final boolean isButtonEnabled(String key) {
        Integer profileId;
        if (key.startsWith("save_")) {
            profileId = toIntOrNull(key.substring("save_".length()));
        } else if (key.startsWith("load_")) {
            profileId = toIntOrNull(key.substring("load_".length()));
        } else if (!key.startsWith("reset_")) {
            profileId = null;
        } else {
            profileId = toIntOrNull(key.substring("reset_".length()));
        }

        if (profileId != null) {
            int id = profileId;
            ProfileItem profile = null;
            for (ProfileItem item : this.profiles) {
                if (item.id == id) {
                    profile = item;
                    break;
                }
            }

            if (profile == null) {
                return false;
            }

            boolean isSaved = profile.isSaved;
            // Saving depends on the current state; loading and resetting need a saved profile
            if (key.startsWith("save_")) {
                return (Boolean) this.canSave.invoke();
            }

            if (key.startsWith("load_") || key.startsWith("reset_")) {
                return isSaved;
            }

            return false;
        }

        return false;
    }

    /**
     * Returns null instead of throwing for any text Integer.valueOf rejects, including an empty
     * suffix.
     */
    private static Integer toIntOrNull(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the text unchanged if it fits. Otherwise it removes one trailing character at a time
     * until the text plus "..." fits, so a width too small for any text yields just "...". It
     * measures once per removed character, so cost grows with the overflow.
     */
    public final String ellipsize(String text, float maxWidth) {
        Paint p = this.labelPaint;
        if (p.measureText(text) <= maxWidth) {
            return text;
        } else {
            String t;
            for (t = text; p.measureText(t + "...") > maxWidth && t.length() > 0; t = t.substring(0, Math.max(0, t.length() - 1))) {
            }

            return t + "...";
        }
    }

    /**
     * Replaces the controller list and forces a relayout, since the controller text and dropdown
     * height feed into onMeasure. Dropdown rects are rebuilt on the next expanded draw.
     */
    public final void updateControllers(List<ConnectedControllerListItem> controllers) {
        String msg = "컨트롤러 목록 업데이트: " + controllers.size() + "개";
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", msg);
        }

        this.controllers = controllers;
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Changes which controller is shown as current and highlighted. No callback fires; this is for
     * outside code reporting a change.
     */
    public final void updateControllerId(String newControllerId) {
        Logger.debug("OverlayProfileSettingsView", "updateCurrentControllerId 호출: 이전=" + this.currentControllerId + ", 새로운=" + newControllerId);
        this.currentControllerId = newControllerId;
        String doneMsg = "currentControllerIdInternal 업데이트 완료: " + this.currentControllerId;
        Logger.debug("OverlayProfileSettingsView", doneMsg);
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Sets the current profile and re-derives currentProfileSaved from the list, false when the id
     * is missing. It restarts the marquee and only invalidates, since row height does not depend
     * on the selection.
     */
    public final void updateCurrentProfileId(int newProfileId) {
        this.currentProfileId = newProfileId;
        ProfileItem foundProfile = null;
        for (ProfileItem profile : this.profiles) {
            if (profile.id == newProfileId) {
                foundProfile = profile;
                break;
            }
        }

        this.currentProfileSaved = foundProfile != null ? foundProfile.isSaved : false;
        String msg = "updateCurrentProfileId: newProfileId=" + newProfileId + ", currentProfileIsSaved=" + this.currentProfileSaved;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", msg);
        }

        this.scrollStartTime = SystemClock.uptimeMillis();
        this.invalidate();
    }

    /**
     * Swaps in a new profile list, keeping currentProfileId as is, and re-derives the saved flag
     * for that id. If the id is not in the new list, the rename button becomes disabled. The
     * scroll offset is clamped to the new size on the next draw.
     */
    public final void updateProfiles(List<ProfileItem> newProfiles) {
        Logger.debug("OverlayProfileSettingsView", "⭐ updateProfiles 호출됨: newProfiles.size=" + newProfiles.size());
        Logger.debug("OverlayProfileSettingsView", "⭐ 기존 profiles.size=" + this.profiles.size());
        for (ProfileItem profile : newProfiles) {
            String msg = "⭐ 새 프로파일 " + profile.id + ": name=" + profile.name + ", isSaved=" + profile.isSaved;
            String buildType = Build.TYPE;
            if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                Log.d("HPP:OverlayProfileSettingsView", msg);
            }
        }

        this.profiles = newProfiles;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", "⭐ profiles 교체 완료");
        }

        ProfileItem foundProfile = null;
        for (ProfileItem profile : this.profiles) {
            if (profile.id == this.currentProfileId) {
                foundProfile = profile;
                break;
            }
        }

        String searchMsg = "⭐ currentProfileId=" + this.currentProfileId + " 검색 결과: foundProfile=" + (foundProfile != null ? foundProfile.name : null) + ", isSaved=" + (foundProfile != null ? Boolean.valueOf(foundProfile.isSaved) : null);
        Logger.debug("OverlayProfileSettingsView", searchMsg);
        this.currentProfileSaved = foundProfile != null ? foundProfile.isSaved : false;
        String savedMsg = "⭐ currentProfileIsSaved 업데이트됨: " + this.currentProfileSaved;
        Logger.debug("OverlayProfileSettingsView", savedMsg);
        Logger.debug("OverlayProfileSettingsView", "⭐ requestLayout/invalidate 호출 전");
        this.requestLayout();
        this.invalidate();
        Logger.debug("OverlayProfileSettingsView", "⭐ requestLayout/invalidate 호출 후");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side padding is dp(14) only for panels narrower than 1400 px. onMeasure uses the same
        // rule, so the width it wraps text to matches what is drawn.
        float padding = this.getWidth() < 1400.0F ? this.dp(14.0F) : 0.0F;
        float right = (float) this.getWidth() - padding;
        float contentRight = right - padding;
        RectF rect = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        Paint shadowPaint = new Paint(1);
        shadowPaint.setStyle(Style.FILL);
        shadowPaint.setShadowLayer(12.0F, 0.0F, 4.0F, Color.argb(150, 0, 0, 0));
        float radius = 16.0F;
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        int[] bgColors = new int[]{Color.argb(240, 50, 50, 60), Color.argb(240, 35, 35, 45), Color.argb(240, 25, 25, 35)};
        LinearGradient bgShader = new LinearGradient(rect.centerX(), rect.top, rect.centerX(), rect.bottom, bgColors, (float[]) null, TileMode.CLAMP);
        backgroundPaint.setShader((Shader) bgShader);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(2.0F);
        borderPaint.setColor(Color.argb(100, 160, 160, 180));
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        // The close button is a fixed 48 px square 24 px in from the top right, re-recorded on
        // every frame for the DOWN hit test.
        this.closeRect.set(right - 48.0F - 24.0F, 24.0F, right - 24.0F, 72.0F);
        float closeRadius = 24.0F;
        Paint shadowPaintClose = new Paint(1);
        shadowPaintClose.setStyle(Style.FILL);
        shadowPaintClose.setShadowLayer(8.0F, 0.0F, 3.0F, Color.argb(150, 0, 0, 0));
        canvas.drawCircle(this.closeRect.centerX(), this.closeRect.centerY(), closeRadius, shadowPaintClose);
        float[] gradientStops = new float[]{0.0F, 0.6F, 1.0F};
        int[] closeColors = new int[]{Color.argb(255, 255, 80, 80), Color.argb(255, 220, 50, 50), Color.argb(255, 180, 30, 30)};
        // The gradient centre is shifted 9.6 px (0.2 × 48) up and left with a 38.4 px radius (0.8
        // × 48), giving the red circle a lit upper-left area.
        RadialGradient radialGradient = new RadialGradient(this.closeRect.centerX() - 9.6F, this.closeRect.centerY() - 9.6F, 38.4F, closeColors, gradientStops, TileMode.CLAMP);
        this.closeButtonPaint.setShader((Shader) radialGradient);
        canvas.drawCircle(this.closeRect.centerX(), this.closeRect.centerY(), closeRadius, this.closeButtonPaint);
        Paint closeBorderPaint = new Paint(1);
        closeBorderPaint.setStyle(Style.STROKE);
        closeBorderPaint.setStrokeWidth(2.0F);
        closeBorderPaint.setColor(Color.argb(200, 255, 150, 150));
        canvas.drawCircle(this.closeRect.centerX(), this.closeRect.centerY(), closeRadius, (Paint) closeBorderPaint);
        String closeLabel = this.getContext().getString(R.string.overlay_close_button);
        canvas.drawText(closeLabel, this.closeRect.centerX(), this.closeLabelPaint.getTextSize() / 3.0F + this.closeRect.centerY(), (Paint) this.closeLabelPaint);
        // Title baseline is its text size plus 48 px from the top, and content starts 24 px lower.
        float startY = this.titlePaint.getTextSize() + 24.0F + 24.0F;
        canvas.drawText(this.getContext().getString(R.string.overlay_profile_settings_title), (padding + right) / 2.0F, startY, (Paint) this.titlePaint);
        startY += 24.0F;
        float leftPadding = this.isLandscape() ? this.dp(14.0F) : this.dp(6.0F);
        float listPadding = this.isLandscape() ? this.dp(14.0F) : this.dp(8.0F);
        if (this.isLandscape()) {
            // Header on the left, profile list on the right of a vertical divider
            float dividerX = contentRight * 0.38F + padding;
            canvas.drawRect(new RectF(dividerX - 1.0F, startY - 24.0F, dividerX + 1.0F, (float) this.getHeight() - 24.0F), this.dividerPaint);
            drawProfileHeader(canvas, padding + leftPadding, startY, dividerX - listPadding);
            drawProfileList(canvas, listPadding + dividerX, startY, right - leftPadding, (float) this.getHeight() - 24.0F);
        } else {
            float listLeft = padding + leftPadding;
            float listRight = right - leftPadding;
            // The list top depends on the header's returned bottom, so an expanded dropdown pushes
            // the list down in portrait.
            drawProfileList(canvas, listLeft, drawProfileHeader(canvas, listLeft, startY, listRight) + 24.0F, listRight, (float) this.getHeight() - 24.0F);
        }

        if (this.tooltipKey != null) {
            RectF bounds = this.tooltipBounds;
            // The tooltip is drawn only when its bounds are non-empty. A key with an unknown
            // prefix returns early, which is harmless because the tooltip is the last thing drawn.
            if (!bounds.isEmpty() && this.tooltipKey != null && !bounds.isEmpty()) {
                String key = this.tooltipKey;
                String tooltipText;
                if (key.startsWith("save_")) {
                    tooltipText = this.getContext().getString(R.string.overlay_button_save_tooltip);
                } else if (key.startsWith("load_")) {
                    tooltipText = this.getContext().getString(R.string.overlay_button_load_tooltip);
                } else {
                    if (!key.startsWith("reset_")) {
                        return;
                    }

                    tooltipText = this.getContext().getString(R.string.overlay_button_reset_tooltip);
                }

                Paint tooltipShadowPaint = new Paint(1);
                tooltipShadowPaint.setStyle(Style.FILL);
                tooltipShadowPaint.setShadowLayer(8.0F, 0.0F, 3.0F, Color.argb(150, 0, 0, 0));
                canvas.drawRoundRect(bounds, this.tooltipCornerRadius, this.tooltipCornerRadius, tooltipShadowPaint);
                int[] tooltipColors = new int[]{Color.argb(240, 40, 40, 50), Color.argb(240, 30, 30, 40), Color.argb(240, 20, 20, 30)};
                LinearGradient bgGradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, tooltipColors, (float[]) null, TileMode.CLAMP);
                this.tooltipBackgroundPaint.setShader((Shader) bgGradient);
                canvas.drawRoundRect(bounds, this.tooltipCornerRadius, this.tooltipCornerRadius, this.tooltipBackgroundPaint);
                canvas.drawRoundRect(bounds, this.tooltipCornerRadius, this.tooltipCornerRadius, this.tooltipBorderPaint);
                canvas.drawText(tooltipText, bounds.centerX(), bounds.centerY() + this.tooltipTextPaint.getTextSize() / 3.0F, (Paint) this.tooltipTextPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int scaledWidth = (int) (widthSize * 0.95F);
        int recommendedWidth = 1150;
        // In landscape, the recommended width is 95% of the offered width held between 1150 and
        // 3000. For example, a 2000 px spec gives 1900.
        int landscapeWidth = Math.min(scaledWidth < 1150 ? 1150 : scaledWidth, 3000);
        if (this.isLandscape()) {
            recommendedWidth = landscapeWidth;
        }

        if (widthMode != MeasureSpec.AT_MOST) {
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = recommendedWidth;
            }
        } else if (widthSize > 0) {
            int avail = this.getResources().getDisplayMetrics().widthPixels;
            if (!this.isLandscape()) {
                // The int cast happens before doubling, so at density 2.75 the margin is 88 × 2 =
                // 176 px. Available width never drops below 240 in portrait.
                avail -= (int) this.dp(32.0F) * 2;
                if (avail < 240) {
                    avail = 240;
                }
            }

            int minWidth = Math.min(1400, avail);
            // Clamps the offered width between min(1400, available) and available. For example,
            // portrait at density 3 on a 1080 px screen leaves 888 available, so a 1080 spec is
            // cut to 888.
            widthSize = Math.min(Math.max(Math.min(recommendedWidth, widthSize), minWidth), avail);
        } else {
            widthSize = recommendedWidth;
        }

        float titleHeight = this.labelPaint.getTextSize();
        int textPadding = (int) (this.dp(6.0F) * 2.0F);
        // Mirrors onDraw: dp(14) padding on both sides only when narrower than 1400 px, so the
        // text width used for measuring matches the drawn header.
        int contentWidth = widthSize - (widthSize < 1400.0F ? (int) (this.dp(14.0F) * 2.0F) : 0);
        int textWidth;
        if (this.isLandscape()) {
            textWidth = (int) ((float) contentWidth * 0.38F - this.dp(14.0F) - this.dp(14.0F));
        } else {
            textWidth = contentWidth - textPadding;
        }

        int layoutWidth = textWidth >= 0 ? textWidth : 0;
        float controllerHeight = (float) this.buildLayout(this.getCurrentControllerText(), layoutWidth, 3).getHeight();
        float controllerSelectHeight = 0.0F;
        try {
            if (this.controllers.size() > 1) {
                float rowHeight = this.rowHeight;
                if (this.controllerListExpanded) {
                    // The expanded dropdown adds every item row, the closed box and its spacing,
                    // and a 24 px gap. For example, 3 controllers at row height 96 and spacing 12
                    // add 288 + 108 + 24 = 420 px.
                    controllerSelectHeight = rowHeight * this.controllers.size() + (this.rowSpacing + rowHeight) + 24.0F;
                } else {
                    controllerSelectHeight = rowHeight + 24.0F;
                }
            }
        } catch (Exception e) {
            // Measuring continues without the controller selector height
        }

        // Subtracting the label text size from the controller text height plus the fixed allowance
        // gives the estimate. The profile list itself scrolls inside whatever height remains.
        int profileContentHeight = (int) (controllerHeight - titleHeight + (controllerSelectHeight + 1050.0F));
        if (heightMode != MeasureSpec.AT_MOST) {
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = profileContentHeight;
            }
        } else if (heightSize > 0) {
            if (!this.isLandscape()) {
                // In portrait, an AT_MOST height loses 2 × dp(48) of margin with a 400 px floor,
                // and the panel is never taller than its content estimate.
                heightSize -= (int) this.dp(48.0F) * 2;
                if (heightSize < 400) {
                    heightSize = 400;
                }
            }

            heightSize = Math.min(profileContentHeight, heightSize);
        } else {
            heightSize = profileContentHeight;
        }

        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only logs the new size and orientation. All geometry is recomputed from getWidth and
        // getHeight in onDraw.
        super.onSizeChanged(w, h, oldw, oldh);
        boolean landscape = this.isLandscape();
        int rot = this.getDisplayRotation();
        String msg = "onSizeChanged: w=" + w + ", h=" + h + ", landscape=" + landscape + ", rot=" + rot;
        String buildType = Build.TYPE;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:OverlayProfileSettingsView", msg);
        }
    }
}
