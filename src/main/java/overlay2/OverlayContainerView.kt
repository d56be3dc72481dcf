/*
 * Hosts overlay child views in a window-managed FrameLayout and routes touches to them by hand,
 * toggling the window's FLAG_NOT_TOUCHABLE so touches either reach the overlay or pass through to
 * windows beneath. Children added through addOverlayChild are kept in a sorted list. On
 * ACTION_DOWN, the first child in that list whose containsPoint hits and whose dispatchTouch
 * accepts becomes the target for the rest of the gesture. That target receives each event
 * translated to its own screen position. updateTouchability derives the flag from gameFocused and
 * menuOpen, and runs again after each gesture and whenever either setter changes state.
 */
package overlay2

import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.gamepad.callbacks.SortComparator
import app.reflection.Logger

class OverlayContainerView(context: android.content.Context) : FrameLayout(context) {

    /**
     * Mirrors the children added through addOverlayChild, reordered with SortComparator(20) once
     * there are two or more; onTouchEvent hit-tests in this order, so the earliest matching entry
     * wins.
     */
    private val overlayChildren: MutableList<TouchTarget> = mutableListOf<TouchTarget>()
    private var menuOpen: Boolean = false
    /**
     * Callers may write this field directly, but only setGameFocused also recomputes the window
     * flag.
     */
    @JvmField var gameFocused: Boolean = true
    /**
     * The child that accepted the current gesture's ACTION_DOWN; null between gestures or when no
     * child accepted.
     */
    private var touchTarget: View? = null

    /**
     * The focused child gets the first chance at the key; only if it returns false does
     * FrameLayout's normal dispatch run.
     */
    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
        Logger.log(TAG, "dispatchKeyEvent: keyCode=${event.keyCode}, action=${event.action}")

        // ✅ ส่งต่อ event ไปยัง focused child ก่อน
        val focusedChild = getFocusedChild()
        if (focusedChild != null) {
            Logger.log(TAG, "Dispatching key event to focused child: ${focusedChild.javaClass.simpleName}")
            if (focusedChild.dispatchKeyEvent(event)) {
                Logger.log(TAG, "✅ Key event handled by focused child")
                return true
            }
        } else {
            Logger.log(TAG, "No focused child found")
        }

        // ✅ ถ้า child ไม่handle ให้ส่งต่อปกติ
        return super.dispatchKeyEvent(event)
    }

    /**
     * Builds a new list in the current sort order, so changing the result does not change the
     * container's children.
     */
    fun getOverlayChildren(): List<View> {
        return overlayChildren.map { it as View }
    }

    /**
     * The container takes no focus and draws nothing itself; turning off clipping lets children
     * draw outside their own bounds and the container's padding.
     */
    init {
        isFocusable = false
        setWillNotDraw(true)
        fitsSystemWindows = false
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Returning false keeps standard dispatch to child views in place, so this container's
     * onTouchEvent sees an event only when no child consumed it that way.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * While either of these is null, removeNotTouchableFlag and updateTouchability leave the
     * window flags untouched.
     */
    var windowManager: android.view.WindowManager? = null
    var overlayLayoutParams: android.view.WindowManager.LayoutParams? = null

    fun addOverlayChild(view: View, zOrder: Int) {
        Logger.log(TAG, "addOverlayChild: ${view.javaClass.simpleName}, zOrder=$zOrder")

        // Existing params must already be FrameLayout.LayoutParams or the cast throws; a view
        // without params gets WRAP_CONTENT in both directions.
        val layoutParams = if (view.layoutParams != null) {
            view.layoutParams as android.widget.FrameLayout.LayoutParams
        } else {
            android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        addView(view, layoutParams)

        // The view is stored unchecked; children are treated as TouchTarget when iterated
        @Suppress("UNCHECKED_CAST")
        val children = overlayChildren as MutableList<View>
        children.add(view)

        // A single child needs no ordering; from two children on, the whole list is re-sorted
        // after every add.
        if (overlayChildren.size > 1) {
            overlayChildren.sortWith(SortComparator(20))
        }

        Logger.log(TAG, "Child overlay added, total: ${overlayChildren.size}")
    }

    fun removeOverlayChild(view: View) {
        // These debug logs appear only on eng or userdebug builds, while the Logger.log calls
        // elsewhere have no such gate.
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "removeOverlayChild: ${view.javaClass.simpleName}")
        }

        if (view is TouchTarget) {
            overlayChildren.remove(view)
        }
        removeView(view)
    }

    /**
     * Only gameFocused and menuOpen both true makes the window touchable; the other three
     * combinations set FLAG_NOT_TOUCHABLE.
     */
    fun updateTouchability() {
        // ✅ Logic:
        // - ถ้าเกมยังมี focus อยู่ และ menu ไม่ได้เปิด → ทำ FLAG_NOT_TOUCHABLE (touch ผ่านไปเกม)
        // - ถ้าเกมยังมี focus อยู่ และ menu เปิดอยู่ → remove FLAG_NOT_TOUCHABLE (รับ touch เมนู)
        // - ถ้าเกมไม่มี focus → ทำ FLAG_NOT_TOUCHABLE

        if (gameFocused && menuOpen) {
            // ✅ CASE 1: เกมมี focus AND เมนูเปิดอยู่ → รับ touch เมนู (ทำให้ touchable)
            removeNotTouchableFlag()
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:" + TAG, "Container made touchable (gameFocused=$gameFocused, menuOpen=$menuOpen)")
            }
        } else {
            // ✅ CASE 2, 3, 4: เกมไม่มี focus OR เมนูไม่เปิด → ทำ FLAG_NOT_TOUCHABLE (ผ่าน touch ไปเกม)
            if (windowManager != null && overlayLayoutParams != null) {
                val params = overlayLayoutParams!!
                // Testing the bit first means updateViewLayout runs only on a real change: flags
                // without the bit gain it once, and later calls with the bit already set do
                // nothing.
                if ((params.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                    params.flags = params.flags or android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    try {
                        // The same params object is changed and passed back, so
                        // overlayLayoutParams holds the last flags written even if this call
                        // throws.
                        windowManager!!.updateViewLayout(this, params)
                        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                            Log.d("HPP:" + TAG, "✅ FLAG_NOT_TOUCHABLE added")
                        }
                    } catch (e: Exception) {
                        Log.e("HPP:" + TAG, "Failed to add FLAG_NOT_TOUCHABLE", e)
                    }
                }
            }
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:" + TAG, "Container made non-touchable (gameFocused=$gameFocused, menuOpen=$menuOpen)")
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are used because each child's position is read with
        // getLocationOnScreen, not from its offset inside this container.
        val touchX = ev.rawX
        val touchY = ev.rawY
        val action = ev.actionMasked

        Logger.log(TAG, "onTouchEvent: action=$action, touch=($touchX, $touchY), children=${overlayChildren.size}, gameFocused=$gameFocused")

        // ✅ If game doesn't have focus, don't process touch events
        if (!gameFocused) {
            Logger.log(TAG, "Game not focused, ignoring touch event")
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // ✅ New touch sequence: make the container touchable
                removeNotTouchableFlag()

                // ✅ Check which child contains the touch point
                for (child in overlayChildren) {
                    if (child.containsPoint(touchX, touchY)) {
                        val view = child as View
                        Logger.log(TAG, "✅ Child ${view.javaClass.simpleName} hit at ($touchX, $touchY)")

                        val intArray = IntArray(2)
                        view.getLocationOnScreen(intArray)

                        // Dispatching a recycled copy leaves the original event's coordinates
                        // untouched for the next child and for the caller.
                        val transformed = MotionEvent.obtain(ev)
                        // Translates into the child's frame; for example, a raw touch at (500,
                        // 300) on a child whose screen origin is (400, 250) arrives as (100, 50).
                        transformed.setLocation(touchX - intArray[0], touchY - intArray[1])
                        val handled = child.dispatchTouch(transformed)
                        transformed.recycle()

                        // A child that contains the point but returns false does not end the loop;
                        // the next matching child is tried.
                        if (handled) {
                            touchTarget = view
                            Logger.log(TAG, "✅ Child consumed touch, container will handle sequence")
                            return true
                        }
                    }
                }

                // ✅ No child consumed: restore FLAG_NOT_TOUCHABLE or RESET depending on menuOpen
                updateTouchability()
                touchTarget = null
                return false
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val target = touchTarget
                // MOVE, UP and CANCEL go only to the child chosen on DOWN, whether or not the
                // point is still inside it.
                if (target != null && target is TouchTarget) {
                    // ✅ Continue sending to same child
                    val intArray = IntArray(2)
                    target.getLocationOnScreen(intArray)

                    val transformed = MotionEvent.obtain(ev)
                    transformed.setLocation(touchX - intArray[0], touchY - intArray[1])
                    val handled = (target as TouchTarget).dispatchTouch(transformed)
                    transformed.recycle()

                    // ✅ End of sequence: restore non-touchable state or reset based on menuOpen
                    if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                        Logger.log(TAG, "Touch sequence ended, clearing target")
                        touchTarget = null
                        updateTouchability()
                    }
                    return handled
                } else {
                    // ✅ No target: pass through to game/menu
                    Logger.log(TAG, "No target, passing MOVE/UP to game/menu (should not reach here)")
                    return false
                }
            }
        }
        return false
    }

    // ✅ Clears FLAG_NOT_TOUCHABLE so the container receives touches
    fun removeNotTouchableFlag() {
        // Clearing with the inverted mask removes only FLAG_NOT_TOUCHABLE and keeps every other
        // flag; nothing happens if the bit is already clear.
        if (windowManager != null && overlayLayoutParams != null) {
            val params = overlayLayoutParams!!
            if (params.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) {
                params.flags = params.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
                try {
                    windowManager!!.updateViewLayout(this, params)
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + TAG, "✅ FLAG_NOT_TOUCHABLE removed")
                    }
                } catch (e: Exception) {
                    Log.e("HPP:" + TAG, "Failed to remove FLAG_NOT_TOUCHABLE", e)
                }
            }
        }
    }

    // ✅ setGameFocused: tell overlay if game has focus
    fun setGameFocused(focused: Boolean) {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setGameFocused: $focused")
        }
        gameFocused = focused
        updateTouchability()
    }

    /**
     * Opening the menu while the game is focused is the only change that makes the window
     * touchable; closing it sets FLAG_NOT_TOUCHABLE again.
     */
    fun setMenuOpen(isOpen: Boolean) {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setMenuOpen: $isOpen")
        }
        menuOpen = isOpen
        updateTouchability()
    }

    fun setGameMode(enabled: Boolean) {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setGameMode: $enabled")
        }
    }

    companion object {
        private const val TAG = "OverlayContainerView"
    }
}
