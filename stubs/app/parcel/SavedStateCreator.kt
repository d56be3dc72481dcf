// Stands for the Parcelable creators that R8 merged into one class with a kind: kind 9 is
// androidx.customview.view.AbsSavedState.CREATOR (customview; reads the empty state back, which
// must carry no parent state), kind 10 is the CREATOR of Material's
// com.google.android.material.bottomsheet.BottomSheetBehavior.SavedState (sheet.state.SheetSavedState).
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.state.AbsSavedState2
import sheet.state.SheetSavedState

@Suppress("UNCHECKED_CAST")
class SavedStateCreator<T>(private val kind: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind) {
        9 -> {
            val superState = source.readParcelable<Parcelable>(loader)
            check(superState == null) { "superState must be null" }
            AbsSavedState2.EMPTY_STATE
        }
        else -> SheetSavedState(source, loader)
    } as T

    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun newArray(size: Int): Array<T?> =
        (if (kind == 9) arrayOfNulls<AbsSavedState2>(size) else arrayOfNulls<SheetSavedState>(size)) as Array<T?>
}
