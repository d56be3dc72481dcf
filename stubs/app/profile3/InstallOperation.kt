// Stand-in for the profileinstaller library's DexProfileData (one dex file's profile entry), the
// element type of ProfileAssetSource.profileOps.
package app.profile3

class InstallOperation(@JvmField val dexName: String)
