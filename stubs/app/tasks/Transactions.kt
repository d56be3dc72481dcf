// Room roles of the transaction copies (app.db.TransactionRunner, app.cpugpu.TransactionLambda):
// TransactionHost is Room's Transactor; TransactionScopeLambda stands for the transaction scope Room's
// pooled connection over a SupportSQLiteConnection hands its block (a private inner class of Room,
// kind 1 being that scope): statements and nested transactions go to the runner, rollback ends the
// transaction with the given result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.coroutines.ConnectionPool
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.TransactionRunner

typealias TransactionHost = Transactor

class TransactionScopeLambda<T>(private val kind: Int, private val runner: TransactionRunner) :
    TransactionScope<T>, RawConnectionAccessor {

    override val rawConnection: SQLiteConnection
        get() = runner.rawConnection

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
        runner.usePrepared(sql, block)

    // The runner keeps no type for the transaction under way, so a nested one begins deferred: it
    // joins the outer transaction and takes no lock of its own.
    override suspend fun <R> withNestedTransaction(block: suspend (TransactionScope<R>) -> R): R =
        runner.executeTransaction(Transactor.SQLiteTransactionType.DEFERRED) { block(this) }

    override suspend fun rollback(result: T): Nothing {
        throw ConnectionPool.RollbackException(result)
    }
}
