// Stands for Material's CheckableGroup (h2.b_2 of the obfuscated build: checkInternal a,
// uncheckInternal j, selectionRequired c, onCheckedStateChanged h), as gpu.ui.CheckedChangeListener
// kind 1 updates it when a chip of the group is checked or unchecked.
package h2

import android.widget.CompoundButton

class b_2(private val singleSelection: Boolean, private val onChanged: ((Set<Int>) -> Unit)?) {
    @JvmField var c = false
    private val checkables = HashMap<Int, CompoundButton>()
    private val checkedIds = LinkedHashSet<Int>()

    fun a(child: CompoundButton): Boolean {
        val id = child.id
        if (id in checkedIds) return false
        // Children become known only when checked through a; Material registers each checkable
        // when it is added.
        checkables[id] = child
        if (singleSelection) checkedIds.firstOrNull()?.let { checked -> checkables[checked]?.let { j(it, false) } }
        val changed = checkedIds.add(id)
        if (!child.isChecked) child.isChecked = true
        return changed
    }

    fun j(child: CompoundButton, selectionRequired: Boolean): Boolean {
        val id = child.id
        if (id !in checkedIds) return false
        if (selectionRequired && checkedIds.size == 1) {
            child.isChecked = true
            return false
        }
        val changed = checkedIds.remove(id)
        if (child.isChecked) child.isChecked = false
        return changed
    }

    fun h() {
        onChanged?.invoke(checkedIds.toSet())
    }
}
