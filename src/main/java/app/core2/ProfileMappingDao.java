/*
 * Pairs the database with an EntityInsertAdapter built with argument 9; both are fixed in the
 * constructor and exposed as public final fields.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

public final class ProfileMappingDao {

    public final ControllerMappingDatabase_Impl database;

    public final EntityInsertAdapter insertAdapter;

    public ProfileMappingDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(9);
    }

}
