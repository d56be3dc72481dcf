/*
 * Immutable value pairing a required display label with an optional device address, compared,
 * hashed and printed by both fields together. The constructor rejects a null label, while the
 * address may be null.
 */
package app.ui.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedControllerListItem {
    public final String deviceAddress;
    public final String displayLabel;

    public ConnectedControllerListItem(String displayLabel, String deviceAddress) {
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        this.displayLabel = displayLabel;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedControllerListItem)) {
            return false;
        }
        ConnectedControllerListItem connectedControllerListItem = (ConnectedControllerListItem) obj;
        if (Intrinsics.areEqual(this.displayLabel, connectedControllerListItem.displayLabel)) {
            return Intrinsics.areEqual(this.deviceAddress, connectedControllerListItem.deviceAddress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null address adds 0, so a label whose hashCode is 65 with no address hashes to 65 * 31
        // = 2015; equal items always hash alike because equals compares the same two fields.
        return (this.deviceAddress == null ? 0 : this.deviceAddress.hashCode()) + (this.displayLabel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("ConnectedControllerListItem(displayLabel=", this.displayLabel, ", deviceAddress=", this.deviceAddress, ")");
    }
}
