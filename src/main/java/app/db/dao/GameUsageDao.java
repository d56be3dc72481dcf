/*
 * Exposes game-usage writes on the controller-mapping database, and holds an insert adapter fixed
 * to table id 0, the `GameUsage` statement.
 */
package app.db.dao;

import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

import util.text.IdMatcher;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class GameUsageDao {

    public final ControllerMappingDatabase_Impl database;
    public final EntityInsertAdapter usageInsertAdapter;

    public GameUsageDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        this.usageInsertAdapter = new EntityInsertAdapter(0);
    }

    /**
     * Hands `packageName`, wrapped in an `IdMatcher`, to `DBUtil.performSuspending` with the flags
     * `true` and `false`, and returns whatever that suspending call yields.
     */
    public final Object upsertUsage(String packageName, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new IdMatcher(packageName, 1), continuation);
    }
}
