/*
 * A parcelable snapshot of a BottomSheetBehavior's peek height, state and three flags. One
 * constructor takes the snapshot from a behavior; the other restores it from a Parcel.
 */
package sheet.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new app.parcel.SavedStateCreator(10);
    public final int collapsedHeight;
    public final int stateValue;
    public final boolean hideable;
    public final boolean fitToContents;
    public final boolean skipCollapsed;

    /**
     * Reads must mirror writeToParcel exactly: superclass data first, then the two ints and three
     * flags in the same order. Any flag value other than 1 reads as false.
     */
    public SheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.collapsedHeight = parcel.readInt();
        this.stateValue = parcel.readInt();
        this.hideable = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.collapsedHeight);
        dest.writeInt(this.stateValue);
        // Flags are written as 1 or 0 because the reader compares them with 1.
        dest.writeInt(this.hideable ? 1 : 0);
        dest.writeInt(this.fitToContents ? 1 : 0);
        dest.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public SheetSavedState(BottomSheetBehavior behavior) {
        // Starts with an empty superclass state because this snapshot comes from the behavior, not
        // from a saved parcel.
        super(AbsSavedState.EMPTY_STATE);
        this.collapsedHeight = behavior.getPeekHeight();
        this.stateValue = behavior.getState();
        this.hideable = behavior.isHideable();
        this.fitToContents = behavior.isFitToContents();
        this.skipCollapsed = behavior.getSkipCollapsed();
    }
}
