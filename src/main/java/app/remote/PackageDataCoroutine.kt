/*
 * Sends a package request through the repository's packageClient, with kind choosing the request
 * name and whether its answer is returned.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope

class PackageDataCoroutine(
    private val repository: LocalRepository,
    private val packageName: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // Kind 0 reads the data, and every kind other than 0 or 1 writes it and returns the
            // answer.
            0 -> repository.packageClient.request("get_package_data", packageName)
            1 -> {
                repository.packageClient.request("set_package_data", packageName)
                Unit
            }

            else -> repository.packageClient.request("set_package_data", packageName)
        }
    }
}
