package app.work2

import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

/** The context a database job runs in: the transaction executor's for a transaction, else the query executor's. */
fun RoomDatabase.getCoroutineContext(inTransaction: Boolean): CoroutineContext =
    (if (inTransaction) transactionExecutor else queryExecutor).asCoroutineDispatcher()
