// Stands for androidx.profileinstaller.DexProfileData (profileinstaller, package-private): one
// dex file's entry of the profile that ProfileAssetSource reads.
package app.profile3

class InstallOperation
