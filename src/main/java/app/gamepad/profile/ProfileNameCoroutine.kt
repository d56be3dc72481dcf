/*
 * Resolves a profile's display name and sends a Loading intent with its id to the fragment's view
 * model. The name comes from the repository record stored under the id's string form, falling back
 * to the "profile_name" argument and then to an empty string.
 */
package app.gamepad.profile

import android.os.Bundle
import app.model.ProfileEntry
import app.rensatra.Loading
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment

suspend fun loadProfileName(frag: EditProfileFragment, profile_id: Int, args: Bundle) {
    // Throws ClassCastException if the repository returns anything other than a ProfileEntry.
    val pkgInfo = frag.viewModel.localRepo.fetchPackageData(profile_id.toString()) as ProfileEntry
    // Example: a record name "" and argument "Race" give "Race", and with both missing the result
    // is "".
    val name = pkgInfo.name.ifEmpty { args.getString("profile_name") ?: "" }
    frag.viewModel.handleIntent(Loading(profile_id, name))
}

// Same as loadProfileName, but also stores the resolved name back into the arguments
suspend fun loadAndSaveProfileName(frag: EditProfileFragment, profile_id: Int, args: Bundle) {
    val pkgInfo = frag.viewModel.localRepo.fetchPackageData(profile_id.toString()) as ProfileEntry
    val name = pkgInfo.name.ifEmpty { args.getString("profile_name") ?: "" }
    // Later reads of the arguments then see the resolved name even when it came from the
    // repository.
    args.putString("profile_name", name)
    frag.viewModel.handleIntent(Loading(profile_id, name))
}
