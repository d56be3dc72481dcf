package cursor

/** The intents the profile editor sends to its view model (Loading, RemapPadKeyIntent, RemapPadStickIntent, UpdateProfileName). */
abstract class CursorUtil
