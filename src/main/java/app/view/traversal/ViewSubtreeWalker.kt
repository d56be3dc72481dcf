/*
 * Lazily yields the given view, then, if it is a ViewGroup, every descendant in depth-first
 * pre-order through ViewTreeWalker.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup

internal class ViewSubtreeWalker(private val view: View) {
    fun all(): Sequence<View> =
        sequence {
            walk()
        }

    private suspend fun SequenceScope<View>.walk() {
        // 1. 生成自身
        yield(view)

        // 2. 生成子孫
        if (view is ViewGroup) {
            // 再帰的に子に対して全てビューを取得
            yieldAll(ViewTreeWalker(view).all())
        }
    }
}
