/*
 * Immutable description of a menu button: an optional icon and text, a button type and a click
 * callback, plus a dropdown list that the constructor always sets to an empty list. equals and
 * hashCode cover all five fields.
 */
package app.ui.overlay;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuButtonConfig {
    public final MenuButtonType buttonType;
    public final List dropdownItems;
    public final Integer iconRes;
    public final Function0 onClick;
    public final String text;

    public MenuButtonConfig(Integer iconRes, String text, MenuButtonType buttonType, Function0 onClick) {
        this.iconRes = iconRes;
        this.text = text;
        this.buttonType = buttonType;
        this.onClick = onClick;
        // dropdownItems is never taken from a caller, so any two configs hold equal empty lists
        // and this field never decides equality.
        this.dropdownItems = CollectionsKt.emptyList();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuButtonConfig)) {
            return false;
        }
        MenuButtonConfig menuButtonConfig = (MenuButtonConfig) obj;
        return Intrinsics.areEqual(this.iconRes, menuButtonConfig.iconRes) && Intrinsics.areEqual(this.text, menuButtonConfig.text) && this.buttonType == menuButtonConfig.buttonType && Intrinsics.areEqual(this.onClick, menuButtonConfig.onClick) && Intrinsics.areEqual(this.dropdownItems, menuButtonConfig.dropdownItems);
    }

    @Override
    public final int hashCode() {
        Integer iconResValue = this.iconRes;
        // Unlike equals, which is null-safe throughout, this calls onClick and buttonType
        // directly, so either one being null makes hashCode throw NullPointerException; a null
        // iconRes or text simply adds 0.
        int hashCode = (iconResValue == null ? 0 : iconResValue.hashCode()) * 31;
        String textValue = this.text;
        return this.dropdownItems.hashCode() + ((this.onClick.hashCode() + ((this.buttonType.hashCode() + ((hashCode + (textValue != null ? textValue.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MenuButtonConfig(iconRes=" + this.iconRes + ", text=" + this.text + ", buttonType=" + this.buttonType + ", onClick=" + this.onClick + ", dropdownItems=" + this.dropdownItems + ")";
    }
}
