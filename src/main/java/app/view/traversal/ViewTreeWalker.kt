/*
 * Lazily yields every descendant of root but not root itself, in depth-first pre-order: children
 * are taken by index from 0, and each one comes right before its own subtree.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup

internal class ViewTreeWalker(private val root: ViewGroup) {

    fun all(): Sequence<View> =
        sequence {
            walk(root)
        }

    private suspend fun SequenceScope<View>.walk(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // 1. 生成自身
            yield(child)

            // 2. 生成子孫
            if (child is ViewGroup) {
                // 再帰的に子に対して全てビューを取得
                yieldAll(ViewTreeWalker(child).all())
            }
        }
    }
}
