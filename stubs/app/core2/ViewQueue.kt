// Stands for the Material button-group list of pending margin changes (CallbackTask kind 10).
package app.core2

import android.view.View
import java.util.LinkedList

class ViewQueue(@JvmField val root: View) {
    @JvmField val entries: LinkedList<app.view.traversal.ViewMargins> = LinkedList()
}
