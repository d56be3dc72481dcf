/*
 * Turns overlay editor callbacks into OverlayManager calls. The joystick path checks axis
 * thresholds in a fixed order and writes one band message plus a completion message. The menu path
 * branches on the ButtonType ordinal, builds ids from the current time, and passes a
 * JoystickConfig, or a position and size values, to the manager's creation methods. Only the
 * joystick branches can return an empty id, and the option and default branches create nothing.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.View;
import app.ui.overlay.ControlType;
import app.ui.overlay.MenuButtonConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import overlay2.SwipeButtonView;

/**
 * Three-argument callback whose behaviour is fixed by kind. Kind 0 only logs a joystick event and
 * returns Unit.INSTANCE. Any other kind places an overlay for a menu button at (x, y) and returns the
 * resulting id, or "" when joystick creation fails.
 */
public final class OverlayEventHandler implements Function3 {
    public final int kind;
    public final OverlayManager manager;

    public OverlayEventHandler(OverlayManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object args0, Object args1, Object args2) {
        switch (this.kind) {
            case 0: {
                // The arguments are the x axis, the y axis and a joystick id that must be
                // non-null; the id is only checked, not used.
                float axisX = (Float) args0;
                float axisY = (Float) args1;
                Intrinsics.checkNotNullParameter((String) args2, "joystickId");
                // getClass() only forces a NullPointerException when manager is null; nothing else
                // is read from it.
                this.manager.getClass();
                // Bands are tested in order: x beyond ±0.5 first, then y beyond ±0.5, then the
                // dead zone where both are under 0.1 in size. For (0.6, 0.9) only the x > 0.5
                // message is logged, and (0.3, 0.05) misses every test and gets the final else
                // message.
                if (axisX > 0.5f) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 오른쪽으로 크게 이동");
                    }
                } else if (axisX < -0.5f) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 왼쪽으로 크게 이동");
                    }
                } else if (axisY > 0.5f) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 아래쪽으로 크게 이동");
                    }
                } else if (axisY < -0.5f) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 위쪽으로 크게 이동");
                    }
                } else if (Math.abs(axisX) < 0.1f && Math.abs(axisY) < 0.1f) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 중앙 근처");
                    }
                } else {
                    String buildType = Build.TYPE;
                    if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "조이스틱 중간 정도 이동");
                    }
                }
                // This completion message is logged for every joystick event, after whichever band
                // message applied.
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), "조이스틱 이벤트 처리 완료");
                }
                return Unit.INSTANCE;
            }
            default: {
                // The argument order here is config, x, y, unlike the kind 0 order.
                MenuButtonConfig buttonConfig = (MenuButtonConfig) args0;
                float x = (Float) args1;
                float y = (Float) args2;
                Intrinsics.checkNotNullParameter(buttonConfig, "buttonConfig");
                // The branch depends on ordinal positions, so reordering the ButtonType constants
                // changes which overlay a button creates.
                switch (buttonConfig.buttonType.ordinal()) {
                    case 1: {
                        // An empty id from createDefaultJoystick counts as failure and is logged
                        // and returned as an empty string. Ordinals 7 and 8 repeat this with other
                        // id prefixes and type names.
                        String joystickId = this.manager.createDefaultJoystick(("joystick_" + System.currentTimeMillis()), x, y, "JOYSTICK");
                        if (joystickId.length() <= 0) {
                            Log.w("HPP:".concat("OverlayManager"), "JOYSTICK creation failed");
                            return "";
                        }
                        return joystickId;
                    }
                    case 3: {
                        // A button whose text is exactly "focus" always gets the fixed id
                        // focusable_button with an OverlayInputHandler of kind 10, so every such
                        // button passes the same id to addOverlay.
                        if (Intrinsics.areEqual(buttonConfig.text, "focus")) {
                            this.manager.getClass();
                            ControlType type = ControlType.FOCUS_BUTTON;
                            JoystickConfig options = new JoystickConfig(null, null, true, false, null, null, null, null, null, null, null,
                                    null, null, null, null, new OverlayInputHandler(this.manager, 10), null, 786419);
                            this.manager.addOverlay(type, x, y, 120, options, "focusable_button");
                            return "focusable_button";
                        }
                        // Other buttons get a timestamped id and two ButtonLogAction callbacks, of
                        // kinds 0 and 1, bound to the button text.
                        String buttonId = ("button_" + System.currentTimeMillis());
                        String text = buttonConfig.text;
                        this.manager.getClass();
                        // Both focus-button branches pass FOCUS_BUTTON, the point and 120 to
                        // addOverlay; only the JoystickConfig contents and the id differ.
                        this.manager.addOverlay(ControlType.FOCUS_BUTTON, x, y, 120,
                                new JoystickConfig(null, text, true, true, null, null, null, null, null, null, null,
                                        new ButtonLogAction(text, 0), new ButtonLogAction(text, 1), null, null, null, null, 1036272), buttonId);
                        return buttonId;
                    }
                    case 5: {
                        // This ordinal creates no overlay; it logs on debug builds and returns a
                        // fixed id.
                        String buildType = Build.TYPE;
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("OverlayManager"), "Option button clicked");
                        }
                        return "option_button";
                    }
                    case 6: {
                        // The swipe button is created first, then looked up in manager.overlays by
                        // the returned id so that an OverlayCallback of kind 3 can be attached as
                        // its delete callback.
                        String swipeId = this.manager.addSwipeButton(x, y, 120, 200.0f, null, null,
                                null, null, null, null);
                        OverlayCallback deleteCallback = new OverlayCallback(3, swipeId, this.manager);
                        View view = (View) this.manager.overlays.get(swipeId);
                        if (view instanceof SwipeButtonView) {
                            ((SwipeButtonView) view).setDeleteCallback(deleteCallback);
                            return swipeId;
                        }
                        // If the id maps to no SwipeButtonView, the warning is logged but the id
                        // is still returned.
                        Log.w("OverlayManager", "SwipeButton을 찾을 수 없음: ".concat(swipeId));
                        return swipeId;
                    }
                    case 7: {
                        String joystickId = this.manager.createDefaultJoystick(("joystick_free_" + System.currentTimeMillis()), x, y, "JOYSTICK_FREE");
                        if (joystickId.length() <= 0) {
                            Log.w("HPP:".concat("OverlayManager"), "JOYSTICK_FREE creation failed");
                            return "";
                        }
                        return joystickId;
                    }
                    case 8: {
                        String joystickId = this.manager.createDefaultJoystick(("joystick_release_" + System.currentTimeMillis()), x, y, "JOYSTICK_RELEASE");
                        if (joystickId.length() <= 0) {
                            Log.w("HPP:".concat("OverlayManager"), "JOYSTICK_RELEASE creation failed");
                            return "";
                        }
                        return joystickId;
                    }
                    default:
                        // Ordinals 0, 2, 4 and anything above 8 create nothing and only return a
                        // timestamped id.
                        return ("overlay_" + System.currentTimeMillis());
                }
            }
        }
    }
}
