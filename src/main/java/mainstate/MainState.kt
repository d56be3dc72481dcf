package mainstate

/** What the main menu shows besides its rows. */
sealed class MainState

/** Nothing to show. */
object MainIdleState : MainState()

/** The Bluetooth permission changed: [changeType] 2 shows the second description, any other the first. */
class BtPermissionChangedState(@JvmField val changeType: Int, @JvmField val message: String) : MainState()
