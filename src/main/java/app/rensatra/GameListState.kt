package app.rensatra

/** The states of the pad detail screen's game list. */
abstract class GameListState

/** The state before the game list is loaded. */
object GameListLoading : GameListState()
