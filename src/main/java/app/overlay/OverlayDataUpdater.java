/*
 * Callback that, depending on kind, either rewrites one stored overlay config or checks a press
 * event against pending overlays. For kind 0 it finds the first config whose id equals targetId in
 * OverlayRepository.overlayConfigs and builds a copy with the given integer as the fifth
 * constructor argument. It then removes every config with that id and re-adds the copy, saving the
 * list after each step. An unknown id leaves the list unchanged.
 */
package app.overlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import app.ui.overlay.ButtonType;
import app.ui.overlay.ControlType;
import app.ui.overlay.OverlayConfig;
import app.ui.overlay.Pressed;
import util.text.IdMatcher;
import app.overlay2.OverlayRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayDataUpdater implements Function1 {
    /**
     * 0 selects the config rewrite; every other value handles a Pressed event.
     */
    public final int kind;
    public final OverlayManager manager;
    public final String targetId;

    public OverlayDataUpdater(int kind, String targetId, OverlayManager manager) {
        this.kind = kind;
        this.manager = manager;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object args0) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException if the argument is null.
                int intValue = (Integer) args0;
                OverlayRepository store = this.manager.overlayStore;
                ArrayList configs = store.overlayConfigs;
                // Both locals point at the same repository list, so the removals and additions
                // below change what the repository holds.
                ArrayList updatedConfigs = store.overlayConfigs;
                String targetId = this.targetId;
                // The search walks a copied list and stops at the first match, so later entries
                // with the same id are not the ones copied.
                Iterator iterator = CollectionsKt.toList(configs).iterator();
                OverlayConfig found = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((OverlayConfig) next).id, targetId)) {
                        found = (OverlayConfig) next;
                        break;
                    }
                }
                if (found != null) {
                    String id = found.id;
                    ControlType type = found.type;
                    float x = found.x;
                    float y = found.y;
                    Integer iconRes = found.iconRes;
                    Integer baseImageRes = found.baseImageRes;
                    Integer knobImageRes = found.knobImageRes;
                    boolean swipeMode = found.swipeMode;
                    boolean isMoveMode = found.isMoveMode;
                    boolean isVisible = found.isVisible;
                    boolean canDelete = found.canDelete;
                    String text = found.text;
                    ButtonType buttonType = found.buttonType;
                    float alpha = found.alpha;
                    boolean isFocusable = found.isFocusable;
                    Integer backgroundColor = found.backgroundColor;
                    Integer borderColor = found.borderColor;
                    float borderWidth = found.borderWidth;
                    String centerText = found.centerText;
                    Float deadZone = found.deadZone;
                    Float sensitivity = found.sensitivity;
                    String dpadStyle = found.dpadStyle;
                    Float sliderValue = found.sliderValue;
                    Float minValue = found.minValue;
                    Float maxValue = found.maxValue;
                    int zOrder = found.zOrder;
                    float rotation = found.rotation;
                    float scale = found.scale;
                    Map customData = found.customData;
                    Intrinsics.checkNotNullParameter(id, "id");
                    Intrinsics.checkNotNullParameter(type, "type");
                    // These three fields must be non-null, or the rebuild throws before the list
                    // is touched.
                    Intrinsics.checkNotNullParameter(customData, "customData");
                    // Every field is carried over from found except the fifth argument, which
                    // takes intValue. For example, intValue 150 on a config at (0.2, 0.4) keeps
                    // that position and only changes that slot.
                    OverlayConfig updated = new OverlayConfig(id, type, x, y, intValue, iconRes, baseImageRes, knobImageRes,
                            swipeMode, isMoveMode, isVisible, canDelete, text, buttonType, alpha, isFocusable,
                            backgroundColor, borderColor, borderWidth, centerText, deadZone, sensitivity, dpadStyle,
                            sliderValue, minValue, maxValue, zOrder, rotation, scale, customData);
                    // removeIf drops all configs with targetId, duplicates included, not just the
                    // one that was copied.
                    updatedConfigs.removeIf(config -> Intrinsics.areEqual(((OverlayConfig) config).id, targetId));
                    // The list is saved once without the old entry and again after the copy is
                    // appended, which moves the updated config to the end of the list.
                    store.saveOverlays(updatedConfigs);
                    updatedConfigs.add(updated);
                    store.saveOverlays(updatedConfigs);
                }
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter((Pressed) args0, "event");
                if (this.manager.pendingOverlays.get(this.targetId) != null) {
                    throw new ClassCastException();
                }
                return Unit.INSTANCE;
        }
    }
}
