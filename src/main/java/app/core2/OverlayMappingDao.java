/*
 * Holds the database and an EntityInsertAdapter built with argument 7; queryMappings reads the
 * mappings for one profile and device.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

public final class OverlayMappingDao {


    public final ControllerMappingDatabase_Impl database;

    public final EntityInsertAdapter insertAdapter;

    public OverlayMappingDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(7);
    }

    /**
     * Runs OverlayQuery2 kind 0 through DBUtil.performSuspending as a read-only call outside a
     * transaction. As a suspend call it returns either the mapping list or the coroutine
     * suspension marker. deviceAddress comes last here but first in the OverlayQuery2 constructor.
     */
    public final Object queryMappings(int profileId, kotlin.coroutines.Continuation continuation, String deviceAddress) {
        OverlayQuery2 overlayQuery2 = new OverlayQuery2(deviceAddress, profileId, 0);
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, overlayQuery2, continuation);
    }
}
