/*
 * WorkManager coroutine worker that moves onto the IO dispatcher and immediately reports success.
 */
package com.samsung.android.game.honeyplayplus.data.db

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeedDatabaseWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * No work is done, so every run ends in Result.success and WorkManager never retries it.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext Result.success()
    }
}
