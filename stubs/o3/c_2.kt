// Stands for one fused class of the obfuscated build (o3.c_2) in two library roles:
// sqlite-framework's DBRefHolder (the wrapped database of an OpenHelper), built as c_2(14) by
// AppTaskDispatcher kind 6, and appcompat's AppCompatEmojiEditTextHelper (its EmojiEditTextHelper e),
// built as c_2(editText) by app.work.ConfigHelper.
package o3

import android.widget.EditText

class c_2(@JvmField val kind: Int) {
    @JvmField var db: Any? = null
    @JvmField var e: Any? = null

    constructor(editText: EditText) : this(0) {
        e = y5.a_2(editText)
    }
}
