/*
 * Room database implementation with a single tracked table, Game. It builds the invalidation
 * tracker for that table, clears it on request, hands open-time handling to RoomSchemaDelegate and
 * declares no auto-migrations. It also creates one DaoHolder lazily and caches it for every later
 * gameDao() call.
 */
package com.samsung.android.game.honeyplayplus.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.db.schema.RoomSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.core2.DaoHolder;

public final class GameDatabase_Impl extends GameDatabase {
    /**
     * Volatile so that the unlocked read in gameDao() sees a fully constructed DaoHolder published
     * by another thread.
     */
    public volatile DaoHolder _gameDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the Game table is watched; the two empty maps declare no shadow tables and no views
        // tied to tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Game");
    }

    @Override
    public final void clearAllTables() {
        super.performClear(false, "Game");
    }

    /** Called by the open delegate once the connection is open: starts table-change tracking. */
    public final void initialize(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps each DAO class to the converters it needs; the empty list says DaoHolder needs
        // none.
        map.put(DaoHolder.class, Collections.EMPTY_LIST);
        return map;
    }

    @Override
    public final DaoHolder gameDao() {
        DaoHolder daoHolder;
        // Fast path without the lock. Two threads that both see null here are then serialized by
        // the lock: the first creates the holder, the second finds it set, and both return the
        // same instance.
        if (this._gameDao != null) {
            return this._gameDao;
        }
        synchronized (this) {
            if (this._gameDao == null) {
                this._gameDao = new DaoHolder(this);
            }
            daoHolder = this._gameDao;
        }
        return daoHolder;
    }
}
