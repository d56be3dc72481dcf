package app.rensatra

/** The states the paired-gamepads view model posts to its screen. */
abstract class ProfileScreenEvent

/** The state before the first pad list arrives. */
object EmptyPadList : ProfileScreenEvent()
