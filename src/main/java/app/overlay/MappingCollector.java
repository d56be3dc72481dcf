/*
 * Gathers the current on-screen layout of the manager's overlays into normalized touch mappings
 * and returns them as a Triple: a map of button type to center point, a map of button type to left
 * and right swipe points, and a list of JoystickMapping entries. It runs as a coroutine body:
 * invoke builds a fresh instance through create and runs invokeSuspend, which has no suspension
 * points and returns the Triple directly. All three passes read this$0.overlays, skip ids that
 * isNonSavableOverlay reports, and divide pixel positions by getRealWidth and getRealHeight.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reflection.Logger;
import app.ui.overlay.ButtonType;
import overlay2.JoystickView;
import overlay2.OverlayButton;
import overlay2.SwipeButtonView;

public final class MappingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map $overlays;
    public final Map $extraOverlays;
    public final OverlayManager this$0;

    /**
     * Holds the manager and the two overlay maps so that create can copy them into a new instance
     * for each invocation.
     */
    public MappingCollector(OverlayManager this$0, Map map, Map map2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$overlays = map;
        this.$extraOverlays = map2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MappingCollector(this.this$0, this.$overlays, this.$extraOverlays, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, and the second to the Continuation that
        // receives the result.
        return ((MappingCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        float fCoerceIn;
        float fCoerceIn2;
        // Rethrows if the coroutine was resumed with a failure, instead of running the collection.
        ResultKt.throwOnFailure(obj);
        Logger.debug("OverlayManager", "setupTouchProfileForDevice: Main 스레드에서 overlays 수집 - 현재 수=" + this.this$0.overlays.size());
        Logger.debug("OverlayManager", "setupTouchProfileForDevice: overlays keys=" + CollectionsKt.joinToString(this.this$0.overlays.keySet(), ", ", "", "", -1, "...", null));
        // Maps button type to normalized center; a LinkedHashMap keeps overlay iteration order,
        // and a later overlay with the same button type replaces the earlier value in place.
        Map linkedHashMap = new LinkedHashMap();
        String str3 = "collectButtonMappings: 시작 - overlays 수=" + this.this$0.overlays.size();
        // Plain Log.d output is limited to eng and userdebug build types; Logger.debug calls are
        // not gated here.
        String englishVercapitalize = Build.TYPE;
        if (englishVercapitalize != null && (englishVercapitalize.equals("eng") || englishVercapitalize.equals("userdebug"))) {
            Log.d("HPP:OverlayManager", str3);
        }
        // First pass: only OverlayButton views with a resolvable button type produce an entry;
        // other view types are ignored here.
        for (Map.Entry<String, View> entry : this.this$0.overlays.entrySet()) {
            String key = entry.getKey();
            View value = entry.getValue();
            Logger.debug("OverlayManager", "collectButtonMappings: 오버레이 검사 - id=" + key + ", type=" + value.getClass().getSimpleName());
            if (this.this$0.isNonSavableOverlay(key)) {
                Logger.debug("OverlayManager", "collectButtonMappings: 스킵 (저장 불가) - id=".concat(key));
            } else if (value instanceof OverlayButton) {
                OverlayButton overlayButton = (OverlayButton) value;
                ButtonType buttonType = overlayButton.getButtonType();
                // An explicit button type wins; otherwise the label text is parsed, and a null
                // result means the button is left out of the map.
                ButtonType buttonType2 = buttonType == null ? OverlayManager.parseButton(overlayButton.getText()) : buttonType;
                Logger.debug("OverlayManager", "collectButtonMappings: OverlayButton 발견 - id=" + key + ", buttonType=" + buttonType2);
                if (buttonType2 != null) {
                    ViewGroup.LayoutParams layoutParams = value.getLayoutParams();
                    // A view added straight to the WindowManager carries
                    // WindowManager.LayoutParams, whose x and y give its window position; views
                    // inside a container fall back to their screen location.
                    WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
                    if (layoutParams2 != null) {
                        int i = layoutParams2.x;
                        int i2 = layoutParams2.y;
                        int i3 = layoutParams2.width;
                        int i4 = layoutParams2.height;
                        Logger.debug("OverlayManager", "collectButtonMappings: WindowManager 구조 - params=(" + i + ", " + i2 + "), size=(" + i3 + ", " + i4 + ")");
                        // The center is the offset plus half the size; for example, x 100 and
                        // width 200 give 200.0.
                        fCoerceIn = (i3 / 2.0f) + ((float) i);
                        fCoerceIn2 = (i4 / 2.0f) + ((float) i2);
                    } else {
                        int[] iArr = new int[2];
                        value.getLocationOnScreen(iArr);
                        fCoerceIn = ((float) iArr[0]) + (overlayButton.getWidth() / 2.0f);
                        fCoerceIn2 = ((float) iArr[1]) + (overlayButton.getHeight() / 2.0f);
                        Logger.debug("OverlayManager", "collectButtonMappings: Container 구조 - location=(" + iArr[0] + ", " + iArr[1] + "), size=(" + overlayButton.getWidth() + ", " + overlayButton.getHeight() + ")");
                    }
                    // Normalizing divides by the real display size and clamps to [0, 0.999], so a
                    // point never reaches 1.0; for example, 200.0 on a 1000-pixel-wide screen
                    // gives 0.2, and 1200.0 gives 0.999.
                    float float1 = RangesKt.coerceIn(fCoerceIn / ((float) this.this$0.getRealWidth()), 0.0f, 0.999f);
                    float float2 = RangesKt.coerceIn(fCoerceIn2 / ((float) this.this$0.getRealHeight()), 0.0f, 0.999f);
                    linkedHashMap.put(buttonType2, new Pair(float1, float2));
                    Logger.debug("OverlayManager", "버튼 매핑 수집: " + buttonType2 + " -> 정규화(" + float1 + ", " + float2 + "), 화면중심=(" + fCoerceIn + ", " + fCoerceIn2 + ")");
                }
            }
        }
        String str4 = "collectButtonMappings: 완료 - 수집된 버튼 수=" + linkedHashMap.size();
        String englishVercapitalize2 = Build.TYPE;
        if (englishVercapitalize2 != null && (englishVercapitalize2.equals("eng") || englishVercapitalize2.equals("userdebug"))) {
            Log.d("HPP:OverlayManager", str4);
        }
        // Second pass: SwipeButtonView entries map button type to a pair of normalized points,
        // left first and right second, with each coordinate clamped the same way as a button
        // center.
        Map linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry<String, View> entry2 : this.this$0.overlays.entrySet()) {
            String key2 = entry2.getKey();
            View value2 = entry2.getValue();
            // Unlike the other passes, this pass does not log the overlays it skips.
            if (!this.this$0.isNonSavableOverlay(key2) && (value2 instanceof SwipeButtonView)) {
                SwipeButtonView swipeButtonView = (SwipeButtonView) value2;
                ButtonType buttonType3 = swipeButtonView.getButtonType();
                // Uses the same fallback as plain buttons: the text is parsed when no type is set,
                // and the view is skipped if that also yields null.
                if (buttonType3 == null) {
                    buttonType3 = OverlayManager.parseButton(swipeButtonView.getText());
                }
                if (buttonType3 != null) {
                    // The swipe view reports its own left and right pixel positions, so no layout
                    // parameters are consulted here.
                    Pair floatPairLeftButtonPosition = swipeButtonView.getLeftButtonPosition();
                    Pair floatPairRightButtonPosition = swipeButtonView.getRightButtonPosition();
                    float float3 = RangesKt.coerceIn(((Number) floatPairLeftButtonPosition.getFirst()).floatValue() / ((float) this.this$0.getRealWidth()), 0.0f, 0.999f);
                    float float4 = RangesKt.coerceIn(((Number) floatPairLeftButtonPosition.getSecond()).floatValue() / ((float) this.this$0.getRealHeight()), 0.0f, 0.999f);
                    float float5 = RangesKt.coerceIn(((Number) floatPairRightButtonPosition.getFirst()).floatValue() / ((float) this.this$0.getRealWidth()), 0.0f, 0.999f);
                    float float6 = RangesKt.coerceIn(((Number) floatPairRightButtonPosition.getSecond()).floatValue() / ((float) this.this$0.getRealHeight()), 0.0f, 0.999f);
                    linkedHashMap2.put(buttonType3, new Pair(new Pair(float3, float4), new Pair(float5, float6)));
                    String str5 = "스와이프 버튼 매핑 수집: " + buttonType3 + " -> L(" + float3 + ", " + float4 + "), R(" + float5 + ", " + float6 + ")";
                    String englishVercapitalize3 = Build.TYPE;
                    if (englishVercapitalize3 != null && (englishVercapitalize3.equals("eng") || englishVercapitalize3.equals("userdebug"))) {
                        Log.d("HPP:OverlayManager", str5);
                    }
                }
            }
        }
        // Third pass: each JoystickView adds one JoystickMapping in iteration order; nothing is
        // deduplicated, so two joysticks both produce entries.
        List arrayList2 = new ArrayList();
        String str6 = "collectJoystickMappings: 시작 - overlays 수=" + this.this$0.overlays.size();
        String englishVercapitalize4 = Build.TYPE;
        if (englishVercapitalize4 != null && (englishVercapitalize4.equals("eng") || englishVercapitalize4.equals("userdebug"))) {
            Log.d("HPP:OverlayManager", str6);
        }
        for (Map.Entry<String, View> entry3 : this.this$0.overlays.entrySet()) {
            String key3 = entry3.getKey();
            View value3 = entry3.getValue();
            Logger.debug("OverlayManager", "collectJoystickMappings: 오버레이 검사 - id=" + key3 + ", type=" + value3.getClass().getSimpleName());
            if (this.this$0.isNonSavableOverlay(key3)) {
                Logger.debug("OverlayManager", "collectJoystickMappings: 스킵 (저장 불가) - id=".concat(key3));
            } else if (value3 instanceof JoystickView) {
                Logger.debug("OverlayManager", "collectJoystickMappings: 조이스틱 발견 - id=".concat(key3));
                JoystickView joystickView = (JoystickView) value3;
                int imageSize = joystickView.getImageSize();
                String joystickType = joystickView.getJoystickType();
                ViewGroup.LayoutParams layoutParams3 = joystickView.getLayoutParams();
                WindowManager.LayoutParams layoutParams4 = layoutParams3 instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams3 : null;
                // The center is found as for buttons, from window parameters when present and from
                // the screen location otherwise; the fCoerceIn variables are reused from the first
                // pass.
                if (layoutParams4 != null) {
                    int i5 = layoutParams4.x;
                    int i6 = layoutParams4.y;
                    int i7 = layoutParams4.width;
                    int i8 = layoutParams4.height;
                    Logger.debug("OverlayManager", "collectJoystickMappings: WindowManager 구조 - params=(" + i5 + ", " + i6 + "), size=(" + i7 + ", " + i8 + ")");
                    fCoerceIn = (i7 / 2.0f) + ((float) i5);
                    fCoerceIn2 = (i8 / 2.0f) + ((float) i6);
                } else {
                    int[] iArr2 = new int[2];
                    value3.getLocationOnScreen(iArr2);
                    fCoerceIn = ((float) iArr2[0]) + (joystickView.getWidth() / 2.0f);
                    float fHeight = (joystickView.getHeight() / 2.0f) + ((float) iArr2[1]);
                    Logger.debug("OverlayManager", "collectJoystickMappings: Container 구조 - location=(" + iArr2[0] + ", " + iArr2[1] + "), size=(" + joystickView.getWidth() + ", " + joystickView.getHeight() + ")");
                    fCoerceIn2 = fHeight;
                }
                float float7 = RangesKt.coerceIn(fCoerceIn / ((float) this.this$0.getRealWidth()), 0.0f, 0.999f);
                float float8 = RangesKt.coerceIn(fCoerceIn2 / ((float) this.this$0.getRealHeight()), 0.0f, 0.999f);
                // The radius is half the image size as a fraction of screen width, clamped to
                // [0.001, 0.5]; for example, imageSize 300 on a 1200-pixel width gives 300/1200/2
                // = 0.125.
                float fCoerceIn3 = RangesKt.coerceIn(imageSize / ((float) this.this$0.getRealWidth()) / 2.0f, 0.001f, 0.5f);
                String fadeOut = joystickView.getCenterText();
                Logger.debug("OverlayManager", "조이스틱 매핑 수집: " + fadeOut + " -> 정규화(" + float7 + ", " + float8 + "), 화면중심=(" + fCoerceIn + ", " + fCoerceIn2 + "), 이미지크기=" + imageSize + ", 반지름=" + fCoerceIn3);
                String this_it = joystickView.getCenterText();
                if (this_it != null) {
                    // Locale.ROOT makes the upper-casing independent of the device language, so a
                    // lowercase label still matches L or R.
                    Locale locale = Locale.ROOT;
                    str = this_it.toUpperCase(locale);
                } else {
                    str = null;
                }
                // 0 for the left joystick, 1 for the right one, -1 otherwise
                int letter = "L".equals(str) ? 0 : "R".equals(str) ? 1 : -1;
                // Arguments are the side index, normalized center x and y, radius, overlay id,
                // joystick type and speed.
                arrayList2.add(new JoystickMapping(letter, float7, float8, fCoerceIn3, key3, joystickType, Integer.valueOf(joystickView.getSpeed())));
            }
        }
        String str9 = "collectJoystickMappings: 완료 - 수집된 조이스틱 수=" + arrayList2.size();
        String englishVercapitalize5 = Build.TYPE;
        if (englishVercapitalize5 != null && (englishVercapitalize5.equals("eng") || englishVercapitalize5.equals("userdebug"))) {
            Log.d("HPP:OverlayManager", str9);
        }
        // Returned as (buttons, swipe buttons, joysticks); an overlay set with no matching views
        // yields two empty maps and an empty list.
        return new Triple(linkedHashMap, linkedHashMap2, arrayList2);
    }
}
