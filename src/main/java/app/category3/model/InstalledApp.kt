package app.category3.model

/** An installed app as the category list is built from it; category is resolved afterwards. */
data class InstalledApp(
    val label: String,
    val packageName: String,
    var category: Int,
    val isGame: Boolean,
)
