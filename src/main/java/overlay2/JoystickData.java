package overlay2;


import kotlin.jvm.internal.Intrinsics;

/**
 * Value type; equality and hash cover all eighteen fields.
 */
public final class JoystickData {
    public final String id;
    public final int imageSize;
    public final float imageCenterX;
    public final float imageCenterY;
    public final float overlayX;
    public final float overlayY;
    public final int overlayWidth;
    public final int overlayHeight;
    public final String centerText;
    public final String bottomText;
    public final float deadZone;
    public final float sensitivity;
    public final int speed;
    public final boolean isMenuOpen;
    public final boolean isGameMode;
    public final boolean isMoveMode;
    public final float alpha;
    public final int savedRotation;

    public JoystickData(String id, int imageSize, float imageCenterX, float imageCenterY, float overlayX, float overlayY, int overlayWidth, int overlayHeight, String centerText, String bottomText, float deadZone, float sensitivity, int speed, boolean isMenuOpen, boolean isGameMode, boolean isMoveMode, float alpha, int savedRotation) {
        // Only id is checked. centerText and bottomText may be null, and all other values are
        // stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.imageSize = imageSize;
        this.imageCenterX = imageCenterX;
        this.imageCenterY = imageCenterY;
        this.overlayX = overlayX;
        this.overlayY = overlayY;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
        this.centerText = centerText;
        this.bottomText = bottomText;
        this.deadZone = deadZone;
        this.sensitivity = sensitivity;
        this.speed = speed;
        this.isMenuOpen = isMenuOpen;
        this.isGameMode = isGameMode;
        this.isMoveMode = isMoveMode;
        this.alpha = alpha;
        this.savedRotation = savedRotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof JoystickData)) return false;
        JoystickData other = (JoystickData) obj;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (imageSize != other.imageSize) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(imageCenterX, other.imageCenterX) != 0) return false;
        if (Float.compare(imageCenterY, other.imageCenterY) != 0) return false;
        if (Float.compare(overlayX, other.overlayX) != 0) return false;
        if (Float.compare(overlayY, other.overlayY) != 0) return false;
        if (overlayWidth != other.overlayWidth) return false;
        if (overlayHeight != other.overlayHeight) return false;
        if (!Intrinsics.areEqual(centerText, other.centerText)) return false;
        if (!Intrinsics.areEqual(bottomText, other.bottomText)) return false;
        if (Float.compare(deadZone, other.deadZone) != 0) return false;
        if (Float.compare(sensitivity, other.sensitivity) != 0) return false;
        if (speed != other.speed) return false;
        if (isMenuOpen != other.isMenuOpen) return false;
        if (this.isGameMode != other.isGameMode) return false;
        if (isMoveMode != other.isMoveMode) return false;
        if (Float.compare(alpha, other.alpha) != 0) return false;
        return savedRotation == other.savedRotation;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with factor 31 in the same order as equals. A field added to one
        // method must be added to the other so that equal objects keep equal hashes.
        int result = id.hashCode() * 31;
        result = StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashFloat(StringFormatter.combineHashInt(imageSize, result, 31), imageCenterX, 31), imageCenterY, 31), overlayX, 31), overlayY, 31);
        result = StringFormatter.combineHashInt(overlayWidth, result, 31);
        result = StringFormatter.combineHashInt(overlayHeight, result, 31);
        // A null text contributes 0 before the multiply.
        result = (result + (centerText == null ? 0 : centerText.hashCode())) * 31;
        result = StringFormatter.combineHashFloat(StringFormatter.combineHashFloat((result + (bottomText == null ? 0 : bottomText.hashCode())) * 31, deadZone, 31), sensitivity, 31);
        result = StringFormatter.combineHashInt(speed, result, 31);
        result = PaintFactory.combineHashBoolean(isMenuOpen, result, 31);
        result = PaintFactory.combineHashBoolean(isGameMode, result, 31);
        result = StringFormatter.combineHashFloat(PaintFactory.combineHashBoolean(isMoveMode, result, 31), alpha, 31);
        // savedRotation is added last without a further multiply.
        return result + savedRotation;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JoystickData(id=");
        sb.append(id);
        sb.append(", imageSize=");
        sb.append(imageSize);
        sb.append(", imageCenterX=");
        // The last label passed to each helper introduces the value the next call starts with, so
        // these calls must stay in this order.
        StringFormatter.appendFloatPair(sb, imageCenterX, ", imageCenterY=", imageCenterY, ", overlayX=");
        StringFormatter.appendFloatPair(sb, overlayX, ", overlayY=", overlayY, ", overlayWidth=");
        PaintFactory.appendIntPair(sb, overlayWidth, ", overlayHeight=", overlayHeight, ", centerText=");
        PaintFactory.appendStringPair(sb, centerText, ", bottomText=", bottomText, ", deadZone=");
        StringFormatter.appendFloatPair(sb, deadZone, ", sensitivity=", sensitivity, ", speed=");
        sb.append(speed);
        sb.append(", isMenuOpen=");
        sb.append(isMenuOpen);
        sb.append(", isGameMode=");
        sb.append(isGameMode);
        sb.append(", isMoveMode=");
        sb.append(isMoveMode);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", savedRotation=");
        sb.append(savedRotation);
        sb.append(")");
        return sb.toString();
    }
}
