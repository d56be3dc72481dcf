package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.SavedStateCreator;

/**
 * Saved-state base that chains the parent view's state through superState.
 */
public abstract class AbsSavedState2 implements Parcelable {

    /**
     * Stands in for "no parent state". It is stored as null, and a null read from a parcel becomes
     * this object, so superState is never null after unparceling.
     */
    @NonNull
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public final Parcelable superState;

    public AbsSavedState2() {
        this.superState = null;
    }

    public AbsSavedState2(@NonNull Parcel source, @Nullable ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public AbsSavedState2(@NonNull Parcelable superState) {
        // The annotation is not enforced at runtime, so null is rejected here explicitly.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    @NonNull
    public static final Parcelable.Creator<AbsSavedState2> CREATOR =
            new SavedStateCreator(9);
}
