/*
 * Gathers stateless static helpers used from several screens: blocking Room calls that hand a
 * statement block to performBlocking, raw SQL and trigger cleanup on an open connection, the
 * update check and download of the GPU control panel app, and drawing one reticle shape on a
 * canvas. The download reports back through callbacks posted to the main thread.
 */
package app.work2

import aim.model.ReticleType
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.reticle.ReticleRenderParams
import app.remote.SharedPrefsStore
import app.gpu.downloadGpuDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Superclass of the gamepad intents and holder of static helpers that several areas share. The
 * data members run a statement block on a Room database or on an open connection.
 */
abstract class ContextUtils {
    companion object {
        /** Runs [block] on a connection of [db], blocking; the result of the block is returned. */
        @JvmStatic
        fun execute(block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
            performBlocking(db, isReadOnly, inTransaction, block)

        /** Same as [execute]; the name the loaders use for their writes in one transaction. */
        @JvmStatic
        fun runInTransaction(block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
            performBlocking(db, isReadOnly, inTransaction, block)

        /**
         * Runs one statement text as it is, with no bound arguments and nothing returned.
         */
        @JvmStatic
        fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

        /** Drops stale full-text-search sync triggers, as Room does around a migration. */
        @JvmStatic
        fun ensureMetadataTable(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        // Other areas add their members below.

        // GPU control panel (GpuWatch) update and download
        private const val GPU_WATCH_PACKAGE_NAME = "com.samsung.gpuwatchapp"

        /**
         * True when the last update check of the GPU control panel app stored result code 2
         * (an update is available in the store).
         */
        @JvmStatic
        fun isGpuWatchUpdateAvailable(context: Context): Boolean {
            // The key holds the package name. -1 is the default when no check has stored a code.
            val resultCode = SharedPrefsStore(context).readInt(-1, "last_update_check_result_code_$GPU_WATCH_PACKAGE_NAME")
            Log.i("HPP:GpuWatchAppUpdateHelper", "isUpdateAvailable: lastUpdateCheckResultCode=$resultCode")
            // Any other code, including the -1 default of a device never checked, counts as no
            // update.
            return resultCode == 2
        }

        /** For a type 1 device the panel is only offered through its update. */
        @JvmStatic
        fun isGpuControlPanelAvailable(context: Context): Boolean = isGpuWatchUpdateAvailable(context)

        /**
         * Runs onStart, then asks the update server for the GPU control panel download link and
         * downloads and installs it; onSuccess or onFailure then run on the main thread.
         */
        @JvmStatic
        fun startDownload(context: Context, onStart: () -> Any?, onSuccess: () -> Any?, onFailure: () -> Any?) {
            // onStart runs at once on the caller's thread, before any network work starts.
            onStart()
            // The result callbacks are posted through this handler, so they reach the main thread
            // whatever thread downloadGpuDriver calls them on.
            val main = Handler(Looper.getMainLooper())
            // The scope is not kept, so nothing here cancels the download once it has started.
            CoroutineScope(Dispatchers.IO).launch {
                downloadGpuDriver(context, { main.post { onSuccess() } }, { main.post { onFailure() } })
            }
        }

        /**
         * Draws one reticle centred on (cx, cy). params.size is the base radius in dp, scaled by
         * scale; the paints already carry colour and stroke width in pixels.
         */
        @JvmStatic
        fun drawReticle(canvas: Canvas, context: Context, type: ReticleType, cx: Float, cy: Float, params: ReticleRenderParams, scale: Float) {
            // Example: size 10 dp at density 2.75 and scale 1 gives r = 27.5 px, so gap is about
            // 9.17 px and the dot radius is 5.5 px.
            val r = params.size * context.resources.displayMetrics.density * scale
            val stroke = params.strokePaint
            val gap = r / 3f
            // A type not listed below draws nothing.
            when (type) {
                // Only the dot shapes use the fill paint. The lines and rings use the stroke
                // paint.
                ReticleType.DOT -> canvas.drawCircle(cx, cy, r / 5f, params.fillPaint)
                ReticleType.CROSS -> {
                    canvas.drawLine(cx - r, cy, cx + r, cy, stroke)
                    canvas.drawLine(cx, cy - r, cx, cy + r, stroke)
                }
                ReticleType.CROSS_GAP -> {
                    // Each arm runs from gap out to r, leaving an empty centre of radius r / 3.
                    canvas.drawLine(cx - r, cy, cx - gap, cy, stroke)
                    canvas.drawLine(cx + gap, cy, cx + r, cy, stroke)
                    canvas.drawLine(cx, cy - r, cx, cy - gap, stroke)
                    canvas.drawLine(cx, cy + gap, cx, cy + r, stroke)
                }
                ReticleType.CIRCLE -> canvas.drawCircle(cx, cy, r, stroke)
                ReticleType.CIRCLE_DOT -> {
                    canvas.drawCircle(cx, cy, r, stroke)
                    // The centre dot has a sixth of r and is drawn after the ring, so it sits on
                    // top.
                    canvas.drawCircle(cx, cy, r / 6f, params.fillPaint)
                }
            }
        }
    }
}
