/*
 * Holds the database and an upsert adapter for RemapGameProfileAssignment rows, which the upsert
 * in DaoQueries runs in a write transaction.
 */
package app.core2;

import androidx.room.EntityUpsertAdapter;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

/**
 * RemapGameProfileAssignment DAO: the plain insert (adapter 10, aborting on a conflict) and the
 * update by id together make the upsert.
 */
public final class RemapGameProfileAssignmentDao {

    public final ControllerMappingDatabase_Impl database;

    public final EntityUpsertAdapter<Object> upsertAdapter;

    public RemapGameProfileAssignmentDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        // DbStatementHelper(3) takes its default branch, the update of RemapGameProfileAssignment
        // by id, which runs when the insert fails on a unique constraint.
        this.upsertAdapter = new EntityUpsertAdapter<Object>(new EntityInsertAdapter(10), new DbStatementHelper(3));
    }
}
