/*
 * One two-argument callback class serves many overlay listeners of an OverlayManager; kind, fixed
 * at construction, decides how both arguments are cast and which owner method runs. Focus kinds
 * either forward to onButtonFocusChanged or move the owner's focus through setFocusedButton, key
 * kinds return handleKeyEvent's result, kind 4 drives the focused JoystickView from analog axes,
 * kind 5 resolves joystick type clashes across all overlays, and any other kind launches a profile
 * rename. Debug messages go to Log.d only when Build.TYPE is eng or userdebug.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.reflection.Logger;
import kotlinx.coroutines.Dispatchers;
import overlay2.JoystickView;

import java.util.ArrayList;

public final class OverlayInputHandler implements Function2 {
    /**
     * Selects the branch in invoke; the caller must supply arguments of the types that branch
     * casts to, or the cast throws, and a null focus flag fails when unboxed.
     */
    public final int kind;
    public final OverlayManager owner;

    public OverlayInputHandler(OverlayManager overlayManager, int i) {
        this.kind = i;
        this.owner = overlayManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 6 behave identically: both pass the id and focus flag straight to
                // onButtonFocusChanged.
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                this.owner.onButtonFocusChanged(buttonId, focused);
                return Unit.INSTANCE;
            }
            case 1: {
                String buttonId = (String) first;
                KeyEvent event = (KeyEvent) second;
                return this.owner.handleKeyEvent(buttonId, event);
            }
            case 2: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                OverlayManager overlayManager = this.owner;
                // On gain the id becomes focused; on loss focus is cleared only while this id is
                // still the focused one, so a late loss event from an old overlay cannot wipe
                // focus that has already moved elsewhere.
                if (focused) {
                    overlayManager.setFocusedButton(buttonId);
                } else if (Intrinsics.areEqual(overlayManager.focusedOverlayId, buttonId)) {
                    overlayManager.setFocusedButton(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String joystickId = (String) first;
                boolean focused = (Boolean) second;
                OverlayManager overlayManager = this.owner;
                if (focused) {
                    // Same focus rule as kind 2, with a debug log before focus moves to the
                    // joystick.
                    String msg = "setFocusedButton 호출 예정: ".concat(joystickId);
                    String type = Build.TYPE;
                    if (type != null && (Intrinsics.areEqual(type, "eng") || Intrinsics.areEqual(type, "userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), msg);
                    }
                    overlayManager.setFocusedButton(joystickId);
                } else if (Intrinsics.areEqual(overlayManager.focusedOverlayId, joystickId)) {
                    overlayManager.setFocusedButton(null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String sourceId = (String) first;
                MotionEvent motionEvent = (MotionEvent) second;
                OverlayManager overlayManager = this.owner;
                // Starts true, so an event whose sourceId is not the focused overlay does nothing
                // yet still returns true.
                boolean handled = true;
                // 포커스된 조이스틱에만 아날로그 축 입력을 전달
                if (Intrinsics.areEqual(overlayManager.focusedOverlayId, sourceId)) {
                    Object view = overlayManager.overlays.get(sourceId);
                    JoystickView joystickView = view instanceof JoystickView ? (JoystickView) view : null;
                    // Needs the focused overlay to be a JoystickView with its focused flag set and
                    // an event source including the joystick class bit; otherwise false is
                    // returned.
                    if (joystickView != null && joystickView.focused && (motionEvent.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                        float axisValue = motionEvent.getAxisValue(MotionEvent.AXIS_X);
                        float axisValue2 = motionEvent.getAxisValue(MotionEvent.AXIS_Y);
                        // Dead zone of 0.1 on each axis: X=0.05, Y=-0.08 recentres the knob and
                        // fires onRelease, while X=0.3, Y=0 takes the move path.
                        if (!(Math.abs(axisValue) > 0.1f) && !(Math.abs(axisValue2) > 0.1f)) {
                            joystickView.resetKnobToCenter();
                            Function0 onRelease = joystickView.onRelease;
                            if (onRelease != null) {
                                onRelease.invoke();
                            }
                        } else {
                            // The raw axis values go to onMove, to joystickListener together with
                            // the joystick's id, and then to the knob position, each skipped when
                            // absent.
                            Function2 onMove = joystickView.onMove;
                            if (onMove != null) {
                                onMove.invoke(axisValue, axisValue2);
                            }
                            Function3 listener = joystickView.joystickListener;
                            if (listener != null) {
                                listener.invoke(axisValue, axisValue2, joystickView.joystickId);
                            }
                            joystickView.updateKnobPosition(axisValue, axisValue2);
                        }
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
            case 5: {
                String joystickId = (String) first;
                String newType = (String) second;
                // Gathers every JoystickView among the owner's overlays; other overlay types are
                // ignored.
                ArrayList<JoystickView> joysticks = new ArrayList<>();
                for (Object view : this.owner.overlays.values()) {
                    if (view instanceof JoystickView) {
                        joysticks.add((JoystickView) view);
                    }
                }
                // 같은 타입을 쓰는 다른 조이스틱은 "?"로 되돌림
                ArrayList<JoystickView> destination = new ArrayList<>();
                for (JoystickView joystickView : joysticks) {
                    // Marks other joysticks already showing newType; the one named by joystickId
                    // is excluded. Example: A shows "WASD" and B is set to "WASD", so A is
                    // collected and reset to "?".
                    if (!Intrinsics.areEqual(joystickView.getJoystickId(), joystickId) && Intrinsics.areEqual(joystickView.getCenterText(), newType)) {
                        destination.add(joystickView);
                    }
                }
                // Resetting runs after the scan, as a second pass over the collected list.
                for (JoystickView joystickView : destination) {
                    joystickView.setCenterText("?");
                }
                String type = Build.TYPE;
                if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), "조이스틱 타입 충돌 처리 완료");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                this.owner.onButtonFocusChanged(buttonId, focused);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 1, 7 and 11 all return handleKeyEvent's result; kind 11 first rejects a
                // null id or event with an exception.
                String sourceId = (String) first;
                KeyEvent keyEvent = (KeyEvent) second;
                return this.owner.handleKeyEvent(sourceId, keyEvent);
            }
            case 8: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                OverlayManager overlayManager = this.owner;
                if (focused) {
                    // Kinds 8 and 9 repeat kind 2's rule: gain sets focus, loss clears it only for
                    // the currently focused id.
                    overlayManager.setFocusedButton(buttonId);
                } else if (Intrinsics.areEqual(overlayManager.focusedOverlayId, buttonId)) {
                    overlayManager.setFocusedButton(null);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                OverlayManager overlayManager = this.owner;
                if (focused) {
                    overlayManager.setFocusedButton(buttonId);
                } else if (Intrinsics.areEqual(overlayManager.focusedOverlayId, buttonId)) {
                    overlayManager.setFocusedButton(null);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                // Kind 10 logs the focus change in debug builds and then forwards it to
                // onButtonFocusChanged like kind 0.
                String msg = "Focus button focus state changed: " + buttonId + " -> " + focused;
                Intrinsics.checkNotNullParameter(msg, "msg");
                String type = Build.TYPE;
                if (type != null && (Intrinsics.areEqual(type, "eng") || Intrinsics.areEqual(type, "userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), msg);
                }
                this.owner.onButtonFocusChanged(buttonId, focused);
                return Unit.INSTANCE;
            }
            case 11: {
                String sourceButtonId = (String) first;
                KeyEvent keyEvent = (KeyEvent) second;
                Intrinsics.checkNotNullParameter(sourceButtonId, "sourceId");
                Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
                return this.owner.handleKeyEvent(sourceButtonId, keyEvent);
            }
            case 12: {
                String buttonId = (String) first;
                boolean focused = (Boolean) second;
                // Same focus rule as kind 2, with two extra entries written through Logger.log.
                Logger.log("OverlayManager", "=== onFocusStateChanged 콜백 호출 (일반 버튼) ===");
                Logger.log("OverlayManager", "버튼 ID: " + buttonId + ", 포커스: " + focused);
                OverlayManager overlayManager = this.owner;
                if (focused) {
                    overlayManager.setFocusedButton(buttonId);
                } else if (Intrinsics.areEqual(overlayManager.focusedOverlayId, buttonId)) {
                    overlayManager.setFocusedButton(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here first is an Integer profile index and second the new name; the rename body,
                // ProfileRenameCoroutine, is handed to the owner's launchJob with the IO
                // dispatcher.
                int profileIndex = (Integer) first;
                String newName = (String) second;
                String msg = "Profile rename: " + profileIndex + " -> " + newName;
                String type = Build.TYPE;
                if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), msg);
                }
                this.owner.launchJob(Dispatchers.getIO(), new ProfileRenameCoroutine(profileIndex, newName, this.owner));
                return Unit.INSTANCE;
            }
        }
    }
}
