package overlay2;


import kotlin.jvm.internal.Intrinsics;

/**
 * Value type; equality and hash cover all seventeen fields.
 */
public final class ButtonData {
    public final String id;
    public final int buttonSize;
    public final String buttonType;
    public final float imageCenterX;
    public final float imageCenterY;
    public final float percentX;
    public final float percentY;
    public final float overlayX;
    public final float overlayY;
    public final int overlayWidth;
    public final int overlayHeight;

    public final boolean isMenuOpen;
    public final boolean isGameMode;
    public final boolean isMoveMode;
    public final float alpha;
    public final String text;
    public final int savedRotation;

    public ButtonData(String id, int buttonSize, String buttonType, float imageCenterX, float imageCenterY, float percentX, float percentY, float overlayX, float overlayY, int overlayWidth, int overlayHeight, boolean isMenuOpen, boolean isGameMode, boolean isMoveMode, float alpha, String text, int savedRotation) {
        // Only id is checked. buttonType and text may be null, and all other values are stored as
        // given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.buttonSize = buttonSize;
        this.buttonType = buttonType;
        this.imageCenterX = imageCenterX;
        this.imageCenterY = imageCenterY;
        this.percentX = percentX;
        this.percentY = percentY;
        this.overlayX = overlayX;
        this.overlayY = overlayY;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
        this.isMenuOpen = isMenuOpen;
        this.isGameMode = isGameMode;
        this.isMoveMode = isMoveMode;
        this.alpha = alpha;
        this.text = text;
        this.savedRotation = savedRotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ButtonData)) return false;
        ButtonData other = (ButtonData) obj;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (buttonSize != other.buttonSize) return false;
        if (!Intrinsics.areEqual(buttonType, other.buttonType)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(imageCenterX, other.imageCenterX) != 0) return false;
        if (Float.compare(imageCenterY, other.imageCenterY) != 0) return false;
        if (Float.compare(percentX, other.percentX) != 0) return false;
        if (Float.compare(percentY, other.percentY) != 0) return false;
        if (Float.compare(overlayX, other.overlayX) != 0) return false;
        if (Float.compare(overlayY, other.overlayY) != 0) return false;
        if (overlayWidth != other.overlayWidth) return false;
        if (overlayHeight != other.overlayHeight) return false;

        if (isMenuOpen != other.isMenuOpen) return false;
        if (isGameMode != other.isGameMode) return false;
        if (isMoveMode != other.isMoveMode) return false;
        if (Float.compare(alpha, other.alpha) != 0) return false;
        if (!Intrinsics.areEqual(text, other.text)) return false;
        return savedRotation == other.savedRotation;
    }

    @Override
    public final int hashCode() {
        // Same field order as equals, with factor 31. Keep both methods in step when adding a
        // field, or equal buttons may hash differently.
        int result = id.hashCode() * 31;
        result = StringFormatter.combineHashInt(buttonSize, result, 31);
        result = StringFormatter.combineHashString(buttonType, result, 31);
        result = StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(result, imageCenterX, 31), imageCenterY, 31), percentX, 31), percentY, 31), overlayX, 31), overlayY, 31);
        result = StringFormatter.combineHashInt(overlayWidth, result, 31);
        result = StringFormatter.combineHashInt(overlayHeight, result, 31);
        result = PaintFactory.combineHashBoolean(isMenuOpen, result, 31);
        result = PaintFactory.combineHashBoolean(isGameMode, result, 31);
        result = StringFormatter.combineHashFloat(PaintFactory.combineHashBoolean(isMoveMode, result, 31), alpha, 31);
        // A null text contributes 0 before the multiply.
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        // savedRotation is added last without a further multiply.
        result = result + savedRotation;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ButtonData(id=");
        sb.append(id);
        sb.append(", buttonSize=");
        sb.append(buttonSize);
        sb.append(", buttonType=");
        sb.append(buttonType);
        sb.append(", imageCenterX=");
        // imageCenterX is appended directly. Each helper below ends with the label of the value
        // the next call writes, so their order matters.
        sb.append(imageCenterX);
        sb.append(", imageCenterY=");
        StringFormatter.appendFloatPair(sb, imageCenterY, ", percentX=", percentX, ", percentY=");
        StringFormatter.appendFloatPair(sb, percentY, ", overlayX=", overlayX, ", overlayY=");
        // The ", overlayY=" label was already written by the helper above.
        sb.append(overlayY);
        sb.append(", overlayWidth=");
        sb.append(overlayWidth);
        sb.append(", overlayHeight=");
        sb.append(overlayHeight);
        sb.append(", isMenuOpen=");
        sb.append(isMenuOpen);
        sb.append(", isGameMode=");
        sb.append(isGameMode);
        sb.append(", isMoveMode=");
        sb.append(isMoveMode);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", text=");
        sb.append(text);
        sb.append(", savedRotation=");
        sb.append(savedRotation);
        sb.append(")");
        return sb.toString();
    }
}
