package app.installed

/**
 * One row of the installed-games list: the game's package, its label and the icon resource of its
 * ApplicationInfo.
 */
class InstalledGameInfo(
    @JvmField val packageName: String,
    @JvmField val appName: String,
    @JvmField val icon: Int
)
