package overlay2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable record of one swipe-button overlay: the two button positions, button size, initial
 * distance, type, overlay bounds, three mode flags, alpha and saved rotation. equals compares
 * every field, and hashCode folds the same fields in the same order. The short constructor fills
 * in the size and the flags with defaults.
 */
public final class SwipeButtonData {
    public final String id;
    public final float leftButtonX;
    public final float leftButtonY;
    public final float rightButtonX;
    public final float rightButtonY;
    public final int buttonSize;
    public final float initialDistance;
    public final String buttonType;
    public final int overlayX;
    public final int overlayY;
    public final int overlayWidth;
    public final int overlayHeight;
    public final boolean isMenuOpen;
    public final boolean isGameMode;
    public final boolean isMoveMode;
    public final float alpha;
    public final int savedRotation;

    /**
     * Only id is null-checked, and it throws at once if id is null. buttonType has no check, and
     * equals compares it with a null-aware test.
     */
    public SwipeButtonData(String id, float leftButtonX, float leftButtonY, float rightButtonX,
                           float rightButtonY, int buttonSize, float initialDistance, String buttonType,
                           int overlayX, int overlayY, int overlayWidth, int overlayHeight,
                           boolean isMenuOpen, boolean isGameMode, boolean isMoveMode, float alpha, int savedRotation) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.leftButtonX = leftButtonX;
        this.leftButtonY = leftButtonY;
        this.rightButtonX = rightButtonX;
        this.rightButtonY = rightButtonY;
        this.buttonSize = buttonSize;
        this.initialDistance = initialDistance;
        this.buttonType = buttonType;
        this.overlayX = overlayX;
        this.overlayY = overlayY;
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
        this.isMenuOpen = isMenuOpen;
        this.isGameMode = isGameMode;
        this.isMoveMode = isMoveMode;
        this.alpha = alpha;
        this.savedRotation = savedRotation;
    }

    /**
     * Short form for data without a size or mode flags: buttonSize becomes 100, and isMenuOpen,
     * isGameMode and isMoveMode all become false.
     */
    public SwipeButtonData(String id, float leftButtonX, float leftButtonY, float rightButtonX,
                           float rightButtonY, float initialDistance, String buttonType, int overlayX, int overlayY,
                           int overlayWidth, int overlayHeight, float alpha, int savedRotation) {
        this(id, leftButtonX, leftButtonY, rightButtonX, rightButtonY, 100, initialDistance, buttonType,
                overlayX, overlayY, overlayWidth, overlayHeight, false, false, false, alpha, savedRotation);
    }

    @Override
    public String toString() {
        return "SwipeButtonData(id=" + id + ", leftButtonX=" + leftButtonX + ", leftButtonY=" + leftButtonY
                + ", rightButtonX=" + rightButtonX + ", rightButtonY=" + rightButtonY + ", buttonSize=" + buttonSize
                + ", initialDistance=" + initialDistance + ", buttonType=" + buttonType + ", overlayX=" + overlayX
                + ", overlayY=" + overlayY + ", overlayWidth=" + overlayWidth + ", overlayHeight=" + overlayHeight
                + ", isMenuOpen=" + isMenuOpen + ", isGameMode=" + isGameMode + ", isMoveMode=" + isMoveMode
                + ", alpha=" + alpha + ", savedRotation=" + savedRotation + ")";
    }

    @Override
    public int hashCode() {
        // Seeds the hash with id, then passes each later field in declaration order, with 31, to
        // the mixing helpers. The hash of savedRotation is added last.
        int result = id.hashCode() * 31;
        result = StringFormatter.mixFloat(result, leftButtonX, 31);
        result = StringFormatter.mixFloat(result, leftButtonY, 31);
        result = StringFormatter.mixFloat(result, rightButtonX, 31);
        result = StringFormatter.mixFloat(result, rightButtonY, 31);
        // The int and string helpers take the field value first and the running hash second, the
        // opposite of mixFloat. Keep each helper's argument order when adding fields.
        result = StringFormatter.mixInt(buttonSize, result, 31);
        result = StringFormatter.mixFloat(result, initialDistance, 31);
        result = StringFormatter.mixString(buttonType, result, 31);
        result = StringFormatter.mixInt(overlayX, result, 31);
        result = StringFormatter.mixInt(overlayY, result, 31);
        result = StringFormatter.mixInt(overlayWidth, result, 31);
        result = StringFormatter.mixInt(overlayHeight, result, 31);
        // The three booleans go through a different helper class than the numeric and string
        // fields.
        result = PaintFactory.mixBoolean(isMenuOpen, result, 31);
        result = PaintFactory.mixBoolean(isGameMode, result, 31);
        result = PaintFactory.mixBoolean(isMoveMode, result, 31);
        result = StringFormatter.mixFloat(result, alpha, 31);
        result = Integer.hashCode(savedRotation) + result;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwipeButtonData)) return false;
        SwipeButtonData other = (SwipeButtonData) o;
        // id and buttonType are compared null-aware. The floats use Float.compare, so NaN equals
        // NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (Float.compare(leftButtonX, other.leftButtonX) != 0) return false;
        if (Float.compare(leftButtonY, other.leftButtonY) != 0) return false;
        if (Float.compare(rightButtonX, other.rightButtonX) != 0) return false;
        if (Float.compare(rightButtonY, other.rightButtonY) != 0) return false;
        if (buttonSize != other.buttonSize) return false;
        if (Float.compare(initialDistance, other.initialDistance) != 0) return false;
        if (!Intrinsics.areEqual(buttonType, other.buttonType)) return false;
        if (overlayX != other.overlayX) return false;
        if (overlayY != other.overlayY) return false;
        if (overlayWidth != other.overlayWidth) return false;
        if (overlayHeight != other.overlayHeight) return false;
        if (isMenuOpen != other.isMenuOpen) return false;
        if (isGameMode != other.isGameMode) return false;
        if (isMoveMode != other.isMoveMode) return false;
        if (Float.compare(alpha, other.alpha) != 0) return false;
        // A new field must be added here, in hashCode and in toString together, or two equal
        // objects could hash differently.
        return savedRotation == other.savedRotation;
    }
}
