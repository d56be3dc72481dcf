package aim.intent

/** Base of the states the aim-assist view model posts to its screens. */
abstract class AimAssistUiState

/** Initial state, before anything was loaded. */
object AimAssistState : AimAssistUiState()

/** Search mode was entered: the screen shows the search field. */
object SetSearchModeOnAction : AimAssistUiState()
