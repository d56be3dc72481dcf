/*
 * Runs block through the database's transaction helper, wrapped in a TransactionLambda that
 * carries the same readOnly and inTransaction flags.
 */
package app.cpugpu

import app.transaction.TransactionProvider
import app.transaction.transaction

class ReadTransactionLambda(
    private val database: TransactionProvider,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val block: Function1<Any?, Any?>
) {
    suspend fun invoke(): Any? {
        return database.transaction(readOnly, TransactionLambda(block, database, inTransaction, readOnly)::invokeSuspend)
    }
}
