/*
 * Runs a suspend block inside a transaction on the wrapped Database, and exposes that same
 * database as a raw connection and a prepared-statement helper. withTransaction delegates to
 * executeTransaction, which picks the begin call from the mode and runs the block with a
 * TransactionScopeLambda bound to this runner. It marks the transaction successful only after the
 * block returns, and ends it in finally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db

import androidx.room.TransactionScope
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.tasks.TransactionHost
import app.tasks.TransactionScopeLambda
import app.transaction.DisplayScale
import app.transaction.TransactionProvider
import database.SqlConnection

class TransactionRunner(@JvmField val database: Database) : RawConnectionAccessor, TransactionHost {

    override suspend fun <R> withTransaction(mode: DisplayScale, block: suspend TransactionScope<R>.() -> R): R {
        return executeTransaction(mode, block)
    }

    override val rawConnection: SQLiteConnection get() {
        return database
    }

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R {
        return database.prepare(sql).use { statement -> block(statement) }
    }

    override suspend fun inTransaction(): Boolean {
        return database.db.inTransaction()
    }

    suspend fun <R> executeTransaction(mode: DisplayScale, block: suspend TransactionScope<R>.() -> R): R {
        val engine = database.db
        // Queried before starting; the result is not used.
        engine.inTransaction()

        // Each mode maps to its own begin call: DEFERRED to read-only, IMMEDIATE to non-exclusive,
        // and EXCLUSIVE to plain beginTransaction.
        when (mode) {
            DisplayScale.DEFERRED -> engine.beginTransactionReadOnly()
            DisplayScale.IMMEDIATE -> engine.beginTransactionNonExclusive()
            DisplayScale.EXCLUSIVE -> engine.beginTransaction()
        }

        // If the block throws, setTransactionSuccessful is skipped, so endTransaction closes the
        // transaction without the success mark and the exception propagates.
        try {
            val r = block(TransactionScopeLambda(1, this))
            engine.setTransactionSuccessful()
            return r
        } finally {
            engine.endTransaction()
            // Queried after ending; the result is not used.
            engine.inTransaction()
        }
    }
}
