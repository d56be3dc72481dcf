package app.category3.model

/** One row of the category list: the app and whether its category is the game category (0). */
data class AppInfo(
    val label: String,
    val packageName: String,
    val isGameCategory: Boolean,
    val isGame: Boolean,
) {
    /** The row's identity in the list. */
    @JvmField
    val id: String = packageName
}
