package app.db.dao;

import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

import util.text.IdMatcher;

import e8.i_2;

import app.work2.s_2;

public final class GameUsageDao {

    public final ControllerMappingDatabase_Impl database;
    public final EntityInsertAdapter usageInsertAdapter;

    public GameUsageDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        // Table id 0 selects the GameUsage statement, which replaces a conflicting row instead of
        // failing.
        this.usageInsertAdapter = new EntityInsertAdapter(0);
    }

    public final Object upsertUsage(String packageName, i_2 continuation) {
        return s_2.I(continuation, new IdMatcher(packageName, 1), database, true, false);
    }
}
