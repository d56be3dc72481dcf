/*
 * A suspend lambda that loads a mapping entity for the captured string from the repository's DAO
 * and converts it with toModel. Variant 0 searches by simple name through databaseLazy; any other
 * variant searches by package through getDatabase.
 */
package app.remote

import app.core2.findByPackage
import app.core2.findBySimpleName
import kotlinx.coroutines.CoroutineScope

internal class MappingQueryLambda(
    private val outerSelf: LocalRepository,
    private val captured: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (variant == 0) {
            val repo = outerSelf
            val dao = repo.databaseLazy.value
            val entity = dao.findBySimpleName(captured)
            return repo.toModel(entity)
        }

        val repo = outerSelf
        val dao = repo.getDatabase()
        val entity = dao.findByPackage(captured)
        return repo.toModel(entity)
    }
}
