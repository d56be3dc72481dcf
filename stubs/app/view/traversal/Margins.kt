// Stand for the Material button-group margin helpers CallbackTask kind 10 uses: the bounds of a child
// in its parent (ViewBounds), bounds with an orientation (OrientedBounds), four margins (Margins)
// and the margins meant for one view (ViewMargins).
package app.view.traversal

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class Margins(@JvmField val start: Int, @JvmField val top: Int, @JvmField val end: Int, @JvmField val bottom: Int) {
    companion object {
        @JvmStatic fun of(start: Int, top: Int, end: Int, bottom: Int) = Margins(start, top, end, bottom)
    }
}

class ViewMargins(@JvmField val view: View, @JvmField val margins: Margins) {
    fun apply() {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(margins.start, margins.top, margins.end, margins.bottom)
        view.layoutParams = params
    }
}

class OrientedBounds(@JvmField val orientation: Int, @JvmField val bounds: Rect)

object ViewBounds {
    @JvmStatic
    fun boundsIn(parent: ViewGroup, child: View): Rect {
        val rect = Rect()
        child.getDrawingRect(rect)
        parent.offsetDescendantRectToMyCoords(child, rect)
        return rect
    }
}
