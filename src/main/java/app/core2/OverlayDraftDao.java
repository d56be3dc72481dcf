/*
 * Pairs the database with an EntityInsertAdapter created with the argument 6; both are set once in
 * the constructor and exposed as public final fields.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

public final class OverlayDraftDao {


    public final ControllerMappingDatabase_Impl database;

    public final EntityInsertAdapter insertAdapter;

    public OverlayDraftDao(ControllerMappingDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(6);
    }
}
