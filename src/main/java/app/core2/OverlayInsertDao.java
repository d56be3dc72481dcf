/*
 * Holds the database plus two writers built once in the constructor: an EntityInsertAdapter with
 * argument 8 and a DbStatementHelper with argument 2. OverlayWriteTask picks between them by kind.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

public final class OverlayInsertDao {

    public final ControllerMappingDatabase_Impl database;

    public final EntityInsertAdapter draftAdapter;

    public final DbStatementHelper profileInserter;

    public OverlayInsertDao(ControllerMappingDatabase_Impl database) {
        this.database = database;
        this.draftAdapter = new EntityInsertAdapter(8);
        this.profileInserter = new DbStatementHelper(2);
    }
}
