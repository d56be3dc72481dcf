package app.work2

/** The monitor that guards the one-time opening of the game database. */
class KeyKind
