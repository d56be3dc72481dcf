package app.rensatra

/** The states the profile editor's view model posts to its screen (LoadingState, ProfileData, UpdateProfileNameState). */
abstract class ProfileUiEvent
