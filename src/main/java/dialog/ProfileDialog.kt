package dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.samsung.android.game.honeyplayplus.R

/** The profile dialogs open at the moment, so a screen can close its own when its view goes. */
val dialogs = mutableListOf<ProfileDialog>()

/**
 * Asks for a profile name. [onRename] gets the entered name when it is confirmed and not blank,
 * [onShown] runs once the dialog is on screen, and [onDismiss] runs whenever it closes.
 */
class ProfileDialog(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onRename: ((String) -> Unit)?,
    private val onShown: (() -> Unit)?,
) {
    private var dialog: AlertDialog? = null

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show() {
        val input = EditText(context)
        input.setSingleLine()
        val shown = AlertDialog.Builder(context)
            .setTitle(R.string.edit_profile_update_name)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) onRename?.invoke(name)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener {
                dialogs.remove(this)
                onDismiss()
            }
            .show()
        dialog = shown
        onShown?.invoke()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
