package app.rensatra

import app.work2.ContextUtils

/** The paired-gamepads intents without data. */
abstract class PadListEvent : ContextUtils() {
    /** Back or Home leaves the remove mode. */
    object CLOSE_REMOVE_MODE : PadListEvent()
}

/** The menu's "remove all" intent. */
object RemoveAllProfiles : ContextUtils()
