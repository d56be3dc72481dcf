/*
 * Groups the generated game database with two helpers built in the constructor. DatabaseAction
 * sends kind 0 writes through pool and every other kind through statementHelper.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;

import com.samsung.android.game.honeyplayplus.data.db.GameDatabase_Impl;

/**
 * Holder for the game database and its statement helpers.
 */
public final class DaoHolder {
    public final GameDatabase_Impl database;

    public final EntityInsertAdapter pool;

    public final DbStatementHelper statementHelper;

    public DaoHolder(GameDatabase_Impl database) {
        this.database = database;
        this.pool = new EntityInsertAdapter(4);
        this.statementHelper = new DbStatementHelper(1);
    }
}
