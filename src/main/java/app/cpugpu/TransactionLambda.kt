/*
 * Supplies the bodies that TransactionProvider.transaction runs against a TransactionHost. When
 * inTransaction is false, block gets the raw connection with no transaction and no change
 * tracking. Otherwise block runs inside host.withTransaction, in DEFERRED mode for readers and
 * IMMEDIATE mode for writers. Writers sync the change tracker before the outermost transaction and
 * refresh it afterwards. ImmediateTransactionLambda is the writer path with no readOnly choice.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cpugpu

import androidx.room.coroutines.RawConnectionAccessor
import app.tasks.TransactionHost
import app.transaction.TransactionMode
import app.transaction.TransactionProvider
import app.transaction.changeTracker

internal class TransactionLambda(
    private val block: Function1<Any?, Any?>,
    private val database: TransactionProvider,
    private val inTransaction: Boolean,
    private val readOnly: Boolean
) {
    suspend fun invokeSuspend(host: TransactionHost): Any? {
        if (!inTransaction) {
            return block((host as RawConnectionAccessor).rawConnection)
        }
        // In SQLite, DEFERRED takes locks only when first needed, while IMMEDIATE takes the write
        // lock at the start.
        val em = if (readOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        // Writers sync the change tracker before the outermost transaction and refresh it afterwards
        if (!readOnly && !host.inTransaction()) {
            database.changeTracker().sync()
        }
        val result = host.withTransaction(em) { block(this) }
        if (readOnly) {
            return result
        }
        // inTransaction is checked after withTransaction returns, so only the outermost call
        // refreshes the tracker, and nested calls leave it to their caller.
        if (!host.inTransaction()) {
            val tracker = database.changeTracker()
            tracker.refreshAsync()
        }
        return result
    }
}

internal class ImmediateTransactionLambda(
    private val inTransaction: Boolean,
    private val database: TransactionProvider,
    private val block: Function1<Any?, Any?>
) {
    suspend fun invokeSuspend(host: TransactionHost): Any? {
        if (!inTransaction) {
            return block((host as RawConnectionAccessor).rawConnection)
        }
        val em = TransactionMode.IMMEDIATE
        // Checked before opening the transaction, so the sync happens only when this call starts
        // the outermost transaction.
        if (!host.inTransaction()) {
            database.changeTracker().sync()
        }
        val result = host.withTransaction(em) { block(this) }
        if (!host.inTransaction()) {
            val tracker = database.changeTracker()
            tracker.refreshAsync()
        }
        return result
    }
}
