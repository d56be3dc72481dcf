package app.db

import app.tasks.TransactionHost
import app.tasks.TransactionScopeLambda
import app.transaction.DisplayScale
import app.transaction.TransactionProvider
import database.SqlConnection

class TransactionRunner(@JvmField val database: Database) : TransactionProvider, TransactionHost {

    override suspend fun <R> transact(mode: DisplayScale, block: suspend (TransactionScopeLambda) -> R): Any? {
        return executeTransaction(mode, block)
    }

    override fun getDatabase(): SqlConnection {
        return database
    }

    override suspend fun <R> withSession(sql: String, block: (DbStatement) -> R): Any? {
        // use closes the statement even when block throws.
        return database.prepare(sql).use { statement -> block(statement) }
    }

    override suspend fun checkState(): Any? {
        return database.db.inTransaction()
    }

    suspend fun <R> executeTransaction(mode: DisplayScale, block: suspend (TransactionScopeLambda) -> R): Any? {
        val engine = database.db
        // Queried before starting; the result is not used.
        engine.inTransaction()

        when (mode) {
            DisplayScale.DEFERRED -> engine.beginTransactionDeferred()
            DisplayScale.IMMEDIATE -> engine.beginTransactionImmediate()
            DisplayScale.EXCLUSIVE -> engine.beginTransactionExclusive()
        }

        try {
            val r = block(TransactionScopeLambda(1, this))
            // Reached only when the block returns normally; a throw skips it, so endTransaction
            // rolls back instead of committing.
            engine.setTransactionSuccessful()
            return r
        } finally {
            // Runs on success and failure alike, so every begun transaction is ended.
            engine.endTransaction()
            // Queried after ending; the result is not used.
            engine.inTransaction()
        }
    }
}
