// Stands for androidx.customview.view.AbsSavedState.CREATOR (customview; an anonymous
// ClassLoaderCreator): reads the empty state back, which must carry no parent state.
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.state.AbsSavedState2

class SavedStateCreator(@Suppress("UNUSED_PARAMETER") kind: Int) : Parcelable.ClassLoaderCreator<AbsSavedState2> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): AbsSavedState2 {
        val superState = source.readParcelable<Parcelable>(loader)
        check(superState == null) { "superState must be null" }
        return AbsSavedState2.EMPTY_STATE
    }

    override fun createFromParcel(source: Parcel): AbsSavedState2 = createFromParcel(source, null)

    override fun newArray(size: Int): Array<AbsSavedState2?> = arrayOfNulls(size)
}
