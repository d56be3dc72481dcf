// Room roles the transaction copies (app.cpugpu.TransactionLambda, ReadTransactionLambda,
// app.db.TransactionRunner) name in this package, on the real Room runtime: TransactionMode and
// DisplayScale are Transactor.SQLiteTransactionType; TransactionProvider is RoomDatabase, whose
// invalidation tracker the copies reach as changeTracker() and whose useConnection as transaction().
package app.transaction

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.Transactor

typealias TransactionMode = Transactor.SQLiteTransactionType

typealias DisplayScale = Transactor.SQLiteTransactionType

typealias TransactionProvider = RoomDatabase

fun RoomDatabase.changeTracker(): InvalidationTracker = invalidationTracker

suspend fun <R> RoomDatabase.transaction(readOnly: Boolean, block: suspend (Transactor) -> R): R =
    useConnection(readOnly, block)
