/*
 * Immutable, fully specified description of one overlay control: identity and kind, placement and
 * size, images and text, visibility and editing flags, styling, optional numeric settings such as
 * dead zone, sensitivity and slider values, stacking order, rotation, scale and a free-form map of
 * extra data. The full constructor stores every argument unchanged after rejecting a null id, type
 * or customData. The shorter constructor fills the remaining fields with fixed values and lets a
 * bit mask drop selected arguments to their defaults. equals and hashCode both cover all thirty
 * fields, so equal configs hash alike and any single changed field makes two configs unequal.
 */
package app.ui.overlay;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayConfig {
    public final float alpha;
    public final Integer backgroundColor;
    public final Integer baseImageRes;
    public final float borderWidth;
    public final boolean canDelete;
    public final String centerText;
    public final ButtonType buttonType;
    public final Integer borderColor;
    public final boolean isFocusable;
    public final boolean isVisible;
    public final Integer iconRes;
    public final String id;
    public final Integer knobImageRes;
    public final boolean swipeMode;
    public final String text;
    public final ControlType type;
    public final float x;
    public final float y;
    public final boolean isMoveMode;
    public final int size;
    /**
     * These boxed values may each be null; nothing here checks that sliderValue lies between
     * minValue and maxValue.
     */
    public final Float deadZone;
    public final Float sensitivity;
    public final String dpadStyle;
    public final Float sliderValue;
    public final Float minValue;
    public final Float maxValue;
    public final int zOrder;
    public final float rotation;
    public final float scale;
    /**
     * Never null, as the constructor checks; it is compared and hashed through Map.equals and
     * Map.hashCode, so entry order does not matter.
     */
    public final Map customData;

    /**
     * Only id, type and customData are checked for null; every other argument is stored unchanged,
     * so for example a negative size or an alpha above 1.0f is kept as given.
     */
    public OverlayConfig(String id, ControlType type, float x, float y, int size, Integer iconRes, Integer baseImageRes, Integer knobImageRes,
                         boolean swipeMode, boolean isMoveMode, boolean isVisible, boolean canDelete, String text, ButtonType buttonType, float alpha,
                         boolean isFocusable, Integer backgroundColor, Integer borderColor, float borderWidth, String centerText, Float deadZone, Float sensitivity, String dpadStyle,
                         Float sliderValue, Float minValue, Float maxValue, int zOrder, float rotation, float scale, Map customData) {
        // These checks run before any assignment and let hashCode call id, type and customData
        // without null tests.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(customData, "customData");
        this.id = id;
        this.type = type;
        this.x = x;
        this.y = y;
        this.size = size;
        this.iconRes = iconRes;
        this.baseImageRes = baseImageRes;
        this.knobImageRes = knobImageRes;
        this.swipeMode = swipeMode;
        this.isMoveMode = isMoveMode;
        this.isVisible = isVisible;
        this.canDelete = canDelete;
        this.text = text;
        this.buttonType = buttonType;
        this.alpha = alpha;
        this.isFocusable = isFocusable;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.centerText = centerText;
        this.deadZone = deadZone;
        this.sensitivity = sensitivity;
        this.dpadStyle = dpadStyle;
        this.sliderValue = sliderValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.zOrder = zOrder;
        this.rotation = rotation;
        this.scale = scale;
        this.customData = customData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayConfig)) {
            return false;
        }
        OverlayConfig overlayConfig = (OverlayConfig) obj;
        // Primitive floats use Float.compare and boxed Floats use Float.equals through
        // Intrinsics.areEqual, and both agree that NaN equals NaN while 0.0f differs from -0.0f.
        // Enum fields are compared by identity, and a null buttonType equals only another null.
        return Intrinsics.areEqual(this.id, overlayConfig.id) && this.type == overlayConfig.type && Float.compare(this.x, overlayConfig.x) == 0 && Float.compare(this.y, overlayConfig.y) == 0 && this.size == overlayConfig.size && Intrinsics.areEqual(this.iconRes, overlayConfig.iconRes) && Intrinsics.areEqual(this.baseImageRes, overlayConfig.baseImageRes) && Intrinsics.areEqual(this.knobImageRes, overlayConfig.knobImageRes) && this.isMoveMode == overlayConfig.isMoveMode && this.isVisible == overlayConfig.isVisible && this.canDelete == overlayConfig.canDelete && this.isFocusable == overlayConfig.isFocusable && Intrinsics.areEqual(this.text, overlayConfig.text) && this.buttonType == overlayConfig.buttonType && Float.compare(this.alpha, overlayConfig.alpha) == 0 && this.swipeMode == overlayConfig.swipeMode && Intrinsics.areEqual(this.backgroundColor, overlayConfig.backgroundColor) && Intrinsics.areEqual(this.borderColor, overlayConfig.borderColor) && Float.compare(this.borderWidth, overlayConfig.borderWidth) == 0 && Intrinsics.areEqual(this.centerText, overlayConfig.centerText) && Intrinsics.areEqual(this.deadZone, overlayConfig.deadZone) && Intrinsics.areEqual(this.sensitivity, overlayConfig.sensitivity) && Intrinsics.areEqual(this.dpadStyle, overlayConfig.dpadStyle) && Intrinsics.areEqual(this.sliderValue, overlayConfig.sliderValue) && Intrinsics.areEqual(this.minValue, overlayConfig.minValue) && Intrinsics.areEqual(this.maxValue, overlayConfig.maxValue) && this.zOrder == overlayConfig.zOrder && Float.compare(this.rotation, overlayConfig.rotation) == 0 && Float.compare(this.scale, overlayConfig.scale) == 0 && Intrinsics.areEqual(this.customData, overlayConfig.customData);
    }

    @Override
    public final int hashCode() {
        int maxValueHash;
        // Builds a 31-based polynomial hash starting from id and type: each nullable field adds 0
        // when null, and the helper calls carry the running total through the int, float and
        // boolean fields in between.
        int hashCode = (this.type.hashCode() + (this.id.hashCode() * 31)) * 31;
        float xValue = this.x;
        float yValue = this.y;
        int sizeHash = StringFormatter.hashInt(this.size, StringFormatter.hashFloat(StringFormatter.hashFloat(hashCode, xValue, 31), yValue, 31), 31);
        Integer iconResValue = this.iconRes;
        int iconResHash = (sizeHash + (iconResValue == null ? 0 : iconResValue.hashCode())) * 31;
        Integer baseImageResValue = this.baseImageRes;
        int baseImageResHash = (iconResHash + (baseImageResValue == null ? 0 : baseImageResValue.hashCode())) * 31;
        Integer knobImageResValue = this.knobImageRes;
        // swipeMode is applied first and canDelete last, in the same order these four flags take
        // in the constructor.
        int flagsHash = PaintFactory.hashBoolean(this.canDelete, PaintFactory.hashBoolean(this.isVisible, PaintFactory.hashBoolean(this.isMoveMode, PaintFactory.hashBoolean(this.swipeMode, (baseImageResHash + (knobImageResValue == null ? 0 : knobImageResValue.hashCode())) * 31, 31), 31), 31), 31);
        String textValue = this.text;
        int textHash = (flagsHash + (textValue == null ? 0 : textValue.hashCode())) * 31;
        ButtonType buttonTypeValue = this.buttonType;
        int alphaHash = StringFormatter.hashFloat((textHash + (buttonTypeValue == null ? 0 : buttonTypeValue.hashCode())) * 31, this.alpha, 31);
        int focusableHash = PaintFactory.hashBoolean(this.isFocusable, alphaHash, 31);
        Integer backgroundColorValue = this.backgroundColor;
        int backgroundColorHash = (focusableHash + (backgroundColorValue == null ? 0 : backgroundColorValue.hashCode())) * 31;
        Integer borderColorValue = this.borderColor;
        int borderWidthHash = StringFormatter.hashFloat((backgroundColorHash + (borderColorValue == null ? 0 : borderColorValue.hashCode())) * 31, this.borderWidth, 31);
        String centerTextValue = this.centerText;
        int centerTextHash = (borderWidthHash + (centerTextValue == null ? 0 : centerTextValue.hashCode())) * 31;
        Float deadZoneValue = this.deadZone;
        int deadZoneHash = (centerTextHash + (deadZoneValue == null ? 0 : deadZoneValue.hashCode())) * 31;
        Float sensitivityValue = this.sensitivity;
        int sensitivityHash = (deadZoneHash + (sensitivityValue == null ? 0 : sensitivityValue.hashCode())) * 31;
        String dpadStyleValue = this.dpadStyle;
        int dpadStyleHash = (sensitivityHash + (dpadStyleValue == null ? 0 : dpadStyleValue.hashCode())) * 31;
        Float sliderValueValue = this.sliderValue;
        int sliderValueHash = (dpadStyleHash + (sliderValueValue == null ? 0 : sliderValueValue.hashCode())) * 31;
        Float minValueValue = this.minValue;
        int minValueHash = (sliderValueHash + (minValueValue == null ? 0 : minValueValue.hashCode())) * 31;
        Float maxValueValue = this.maxValue;
        // A null maxValue and a maxValue of 0.0f both add 0 here, so they reach the same
        // intermediate value; equals still tells them apart.
        if (maxValueValue != null) {
            maxValueHash = maxValueValue.hashCode();
        } else {
            maxValueHash = 0;
        }
        // customData is added last with no trailing multiply, after zOrder, rotation and scale
        // have been chained in.
        return this.customData.hashCode() + StringFormatter.hashFloat(StringFormatter.hashFloat(StringFormatter.hashInt(this.zOrder, (minValueHash + maxValueHash) * 31, 31), this.rotation, 31), this.scale, 31);
    }

    @Override
    public final String toString() {
        // Prints the fields as name=value pairs in constructor order, with nullable ones showing
        // as null.
        StringBuilder sb = new StringBuilder("OverlayConfig(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", x=");
        StringFormatter.appendPair(sb, this.x, ", y=", this.y, ", size=");
        sb.append(this.size);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", baseImageRes=");
        sb.append(this.baseImageRes);
        sb.append(", knobImageRes=");
        sb.append(this.knobImageRes);
        sb.append(", swipeMode=");
        sb.append(this.swipeMode);
        sb.append(", isMoveMode=");
        sb.append(this.isMoveMode);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", buttonType=");
        sb.append(this.buttonType);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", isFocusable=");
        sb.append(this.isFocusable);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", borderWidth=");
        sb.append(this.borderWidth);
        sb.append(", centerText=");
        sb.append(this.centerText);
        sb.append(", deadZone=");
        sb.append(this.deadZone);
        sb.append(", sensitivity=");
        sb.append(this.sensitivity);
        sb.append(", dpadStyle=");
        sb.append(this.dpadStyle);
        sb.append(", sliderValue=");
        sb.append(this.sliderValue);
        sb.append(", minValue=");
        sb.append(this.minValue);
        sb.append(", maxValue=");
        sb.append(this.maxValue);
        sb.append(", zOrder=");
        sb.append(this.zOrder);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", customData=");
        sb.append(this.customData);
        sb.append(")");
        return sb.toString();
    }

    // Each set bit in defaultsMask makes the matching optional argument fall back to its default.
    public OverlayConfig(String id, ControlType controlType, float x, float y, int size, Integer iconRes, Integer baseImageRes, Integer knobImageRes, boolean isMoveMode, String text, float alpha, Float deadZone, Float sensitivity, int defaultsMask) {
        // Everything not taken from the arguments is fixed: swipeMode and isFocusable false,
        // isVisible and canDelete true, buttonType, both colours, centerText, dpadStyle and the
        // slider values null, borderWidth, zOrder and rotation 0, scale 1.0f and customData an
        // empty map. For example a mask of 16416 (32 + 16384) yields a config with no icon and
        // alpha 1.0f, whatever iconRes and alpha were passed.
        this(id, controlType, x, y, size, (defaultsMask & 32) != 0 ? null : iconRes, (defaultsMask & 64) != 0 ? null : baseImageRes, (defaultsMask & 128) != 0 ? null : knobImageRes, false, (defaultsMask & 512) != 0 ? false : isMoveMode, true, true, (defaultsMask & 4096) != 0 ? null : text, null, (defaultsMask & 16384) != 0 ? 1.0f : alpha, false, null, null, 0.0f, null, (1048576 & defaultsMask) != 0 ? null : deadZone, (defaultsMask & 2097152) != 0 ? null : sensitivity, null, null, null, null, 0, 0.0f, 1.0f, MapsKt.emptyMap());
    }
}
