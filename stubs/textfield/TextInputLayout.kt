// Stands for Material's TextInputLayout and its input frame (field g) that CallbackTask kind 19 lays out.
package textfield

import android.view.View

class TextInputLayout(@JvmField val g: View)
