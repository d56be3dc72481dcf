// Stand for emoji2-views-helper's package-private classes (package c1 of the obfuscated build) as the
// AppCompatEmojiEditTextHelper role of app.work.ConfigHelper uses them: EmojiKeyListener (e_2),
// EmojiInputConnection (b_2), EmojiTextWatcher (i_2: edit text d, init callback e, enabled f,
// processTextOnEnabledChanged a) and its EmojiCompat.InitCallback (h_2).
package c1

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText

class e_2(private val keyListener: KeyListener) : KeyListener {
    override fun getInputType() = keyListener.inputType
    /**
     * Key downs go straight to the wrapped listener; emoji2's EmojiKeyListener first lets
     * EmojiCompat delete a whole emoji on backspace or forward delete.
     */
    override fun onKeyDown(view: View, content: Editable, keyCode: Int, event: KeyEvent) = keyListener.onKeyDown(view, content, keyCode, event)
    override fun onKeyUp(view: View, content: Editable, keyCode: Int, event: KeyEvent) = keyListener.onKeyUp(view, content, keyCode, event)
    override fun onKeyOther(view: View, content: Editable, event: KeyEvent) = keyListener.onKeyOther(view, content, event)
    override fun clearMetaKeyState(view: View, content: Editable, states: Int) = keyListener.clearMetaKeyState(view, content, states)
}

class b_2(@JvmField val editText: EditText, inputConnection: InputConnection, @JvmField val editorInfo: EditorInfo?) :
    InputConnectionWrapper(inputConnection, false)

open class h_2

class i_2(@JvmField val d: EditText) {
    @JvmField var e: h_2? = null
    @JvmField var f = true

    companion object {
        /** Re-processes the text once emoji data has loaded; the stand-in EmojiCompat never loads any. */
        @JvmStatic
        fun a(editText: EditText?, loadState: Int) {
        }
    }
}
