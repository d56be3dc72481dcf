package app.category3

/** Base of what CategoryViewModel posts to the category screen (uiEvents). */
abstract class CategoryState

/** The value uiEvents holds before the first state is posted; the screen draws nothing for it. */
object CategoryUiState : CategoryState()

/** Search mode turned on (the search view opens). */
object SearchingState : CategoryState()
