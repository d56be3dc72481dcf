/*
 * Holds the database that the ControllerMapping DAO's work runs on, together with an insert
 * adapter of its own.
 */
package app.core2;

import app.db.dao.EntityInsertAdapter;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

/**
 * ControllerMapping DAO: pairs the database with the insert adapter built with number 2.
 */
public final class ControllerMappingDao {

    public final ControllerMappingDatabase_Impl database;

    public final EntityInsertAdapter insertAdapter;

    /**
     * Each construction makes a new adapter, so two DAO instances over one database do not share
     * one.
     */
    public ControllerMappingDao(ControllerMappingDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(2);
    }
}
