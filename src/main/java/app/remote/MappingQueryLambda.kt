package app.remote

private class MappingQueryLambda(
    private val outerSelf: LocalRepository,
    private val captured: String,
    private val variant: Int,
) {

    /**
     * Variant 0 looks up captured by simple name through the lazy database; any other variant
     * looks it up by package.
     */
    suspend fun invoke(): Any? {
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
