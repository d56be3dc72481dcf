// Stands for androidx.emoji2's EmojiEditTextHelper internals (y5.a_2: the edit text d and its
// EmojiTextWatcher e), as the AppCompatEmojiEditTextHelper role of app.work.ConfigHelper reads them.
package y5

import android.widget.EditText

class a_2(@JvmField val d: EditText) {
    @JvmField val e = c1.i_2(d)
}
