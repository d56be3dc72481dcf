/*
 * Closes every dialog held in the shared dialogs collection.
 */
@file:JvmName("OverlayController")

package app.gamepad.callbacks

import dialog.dialogs

/** Closes every profile dialog still open, as an overlay button does after its own action. */
fun dismiss() {
    // The copy lets each dismissal change dialogs without disturbing the loop.
    dialogs.toList().forEach { it.dismiss() }
}
