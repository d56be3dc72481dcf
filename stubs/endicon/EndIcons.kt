// Stand for Material's ClearTextEndIconDelegate and DropdownMenuEndIconDelegate: the members
// CallbackTask kinds 17 and 18 call.
package endicon

import android.widget.AutoCompleteTextView

class ClearTextDelegate {
    @JvmField var iconShown = false
    /**
     * Only records the flag; Material's delegate animates the icon.
     */
    fun animateIcon(show: Boolean) { iconShown = show }
}

class DropdownDelegate(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField var dropdownShowing = false
    @JvmField var arrowUp = false
    fun setArrowState(up: Boolean) { arrowUp = up }
}
