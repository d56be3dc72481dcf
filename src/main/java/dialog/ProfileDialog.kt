/*
 * Wraps an AlertDialog with a single-line text field for naming a profile. Construction builds the
 * field first, then the dialog around it, then applies the starting text and the optional length
 * filter. Confirming trims the text and passes it on only if something is left. Every close,
 * however it happens, removes the dialog from the shared dialogs list and runs onDismiss.
 */
package dialog

import android.content.Context
import android.text.InputFilter
import android.view.Window
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.samsung.android.game.honeyplayplus.R

/** The profile dialogs open at the moment, so a screen can close its own when its view goes. */
val dialogs = mutableListOf<ProfileDialog>()

/**
 * Asks for a profile name. [onRename] gets the entered name when it is confirmed and not blank,
 * [onShown] runs once the dialog is on screen, and [onDismiss] runs whenever it closes. The
 * overlay's form starts from [name], takes at most [maxLength] characters and hands [onMessage]
 * a note when input is cut at that length.
 */
class ProfileDialog(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onRename: ((String) -> Unit)?,
    private val onShown: (() -> Unit)?,
    private val name: String? = null,
    private val maxLength: Int = 0,
    private val onMessage: ((String) -> Unit)? = null,
) {
    // Has no dismiss action and no on-shown callback, but keeps the rename, message and length
    // settings.
    constructor(context: Context, onRename: (String) -> Unit, onMessage: (String) -> Unit, name: String?, maxLength: Int) :
        this(context, {}, onRename, null, name, maxLength, onMessage)

    // Declared before dialog because the builder below reads it; with the order swapped, setView
    // would receive null.
    private val input = EditText(context)

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.edit_profile_update_name)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            val name = input.text.toString().trim()
            // "  Team A " becomes "Team A". Text that is only blank still closes the dialog but
            // never reaches onRename.
            if (name.isNotEmpty()) onRename?.invoke(name)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener {
            // Runs on every close: OK, cancel, back or dismiss(). Removing a dialog not in the
            // list changes nothing.
            dialogs.remove(this)
            onDismiss()
        }
        .create()

    init {
        // Single-line, so Enter cannot put line breaks into a name.
        input.setSingleLine()
        if (name != null) input.setText(name)
        // A maxLength of 0 or less adds no filter, and the name has no length limit.
        if (maxLength > 0) {
            val limit = InputFilter.LengthFilter(maxLength)
            // Replaces any existing filters. LengthFilter returns null when input fits and a
            // shorter or empty result when it cuts. With maxLength 10 and 8 characters typed,
            // pasting 5 keeps 2, and the result is not null.
            input.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                limit.filter(source, start, end, dest, dstart, dend)?.also {
                    // Fires on every cut edit, so each key pressed at the limit sends the message
                    // again.
                    onMessage?.invoke(context.getString(R.string.profile_name_max_length, maxLength))
                }
            })
        }
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun getWindow(): Window? = dialog.window

    fun show() {
        dialog.show()
        // Runs after show() returns, so the dialog's window already exists.
        onShown?.invoke()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
