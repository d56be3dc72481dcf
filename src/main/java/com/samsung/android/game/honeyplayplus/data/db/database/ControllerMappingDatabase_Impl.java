/*
 * Room database implementation for eleven tables covering controller, profile, device, overlay,
 * game and usage mappings. It builds the tracker that watches those tables, clears them on
 * request, hands open-time handling to RoomSchemaDelegate and declares no auto-migrations or
 * converters. Each DAO accessor caches its object in a volatile field and builds it at most once,
 * using double-checked locking on this. Accessor names do not match the DAO types they return, so
 * the field each one reads is what ties them together.
 */
package com.samsung.android.game.honeyplayplus.data.db.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.db.dao.GameUsageDao;

import app.db.schema.RoomSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core2.GameMappingDao;
import app.core2.ControllerMappingDao;
import app.core2.DeviceMappingDao;
import app.core2.BtDeviceMappingDao;
import app.core2.DatabaseHolder;
import app.core2.OverlayDraftDao;
import app.core2.OverlayMappingDao;
import app.core2.OverlayInsertDao;
import app.core2.ProfileMappingDao;
import app.core2.RemapGameProfileAssignmentDao;


public final class ControllerMappingDatabase_Impl extends ControllerMappingDatabase {
    /**
     * Each field caches what one accessor below returns. Pair them by the field each accessor
     * reads, not by name; for example, keyDao() fills _deviceMappingDao.
     */
    public volatile DeviceMappingDao _deviceMappingDao;
    /**
     * Filled by macroDao(); volatile like every field here, so unlocked reads in the accessors see
     * a fully built DAO.
     */
    public volatile DatabaseHolder _gameProfileMappingDao;
    /**
     * Filled by profileDao().
     */
    public volatile GameUsageDao _gameUsageDao;
    /**
     * Filled by bindingDao().
     */
    public volatile GameMappingDao _gameMappingDao;
    /**
     * Filled by axisDao().
     */
    public volatile BtDeviceMappingDao _btDeviceMappingDao;
    /**
     * Filled by deviceDao().
     */
    public volatile OverlayDraftDao _overlayDraftDao;
    /**
     * Filled by triggerDao(), despite holding an OverlayInsertDao.
     */
    public volatile OverlayInsertDao _overlayProfileDao;
    /**
     * Filled by stickDao().
     */
    public volatile OverlayMappingDao _overlayMappingDao;
    /**
     * Filled by vibrationDao().
     */
    public volatile ProfileMappingDao _profileMappingDao;
    /**
     * Filled by zoneDao().
     */
    public volatile RemapGameProfileAssignmentDao _remapGameProfileAssignmentDao;
    /**
     * Filled by configDao().
     */
    public volatile ControllerMappingDao _controllerMappingDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Watches the same eleven tables, in the same order, that clearAllTables empties. A table
        // left out here would change without notifying observers. The two empty maps declare no
        // shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ControllerMapping", "ProfileMapping", "DeviceMapping", "GameMapping", "BTDeviceMapping", "OverlayMapping", "OverlayDraft", "OverlayProfile", "GameProfileMapping", "GameUsage", "RemapGameProfileAssignment");
    }

    @Override
    public final void clearAllTables() {
        // A table added to the schema must be listed here too, or clearing would leave its rows
        // behind.
        super.performClear(false, "ControllerMapping", "ProfileMapping", "DeviceMapping", "GameMapping", "BTDeviceMapping", "OverlayMapping", "OverlayDraft", "OverlayProfile", "GameProfileMapping", "GameUsage", "RemapGameProfileAssignment");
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
        // No auto-migrations exist, so the spec map passed in is ignored and a fresh empty list is
        // returned.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec object.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // One entry for each of the eleven DAO classes, each with an empty list, meaning no DAO
        // requires a type converter.
        HashMap map = new HashMap();
        map.put(ControllerMappingDao.class, Collections.EMPTY_LIST);
        map.put(ProfileMappingDao.class, Collections.EMPTY_LIST);
        map.put(DeviceMappingDao.class, Collections.EMPTY_LIST);
        map.put(GameMappingDao.class, Collections.EMPTY_LIST);
        map.put(BtDeviceMappingDao.class, Collections.EMPTY_LIST);
        map.put(OverlayMappingDao.class, Collections.EMPTY_LIST);
        map.put(OverlayDraftDao.class, Collections.EMPTY_LIST);
        map.put(OverlayInsertDao.class, Collections.EMPTY_LIST);
        map.put(DatabaseHolder.class, Collections.EMPTY_LIST);
        map.put(GameUsageDao.class, Collections.EMPTY_LIST);
        map.put(RemapGameProfileAssignmentDao.class, Collections.EMPTY_LIST);
        return map;
    }

    @Override
    public final GameMappingDao bindingDao() {
        GameMappingDao gameMappingDao;
        // Unlocked fast path. If two threads both see null, the lock on this lets only one
        // construct the GameMappingDao; the other then reads the stored instance, so both callers
        // share one object.
        if (this._gameMappingDao != null) {
            return this._gameMappingDao;
        }
        synchronized (this) {
            if (this._gameMappingDao == null) {
                this._gameMappingDao = new GameMappingDao(this);
            }
            gameMappingDao = this._gameMappingDao;
        }
        return gameMappingDao;
    }

    @Override
    public final ControllerMappingDao configDao() {
        ControllerMappingDao controllerMappingDao;
        // Same pattern for _controllerMappingDao. Every accessor locks on this, so first calls to
        // different accessors briefly wait on each other, but each field is still built only once.
        if (this._controllerMappingDao != null) {
            return this._controllerMappingDao;
        }
        synchronized (this) {
            if (this._controllerMappingDao == null) {
                this._controllerMappingDao = new ControllerMappingDao(this);
            }
            controllerMappingDao = this._controllerMappingDao;
        }
        return controllerMappingDao;
    }

    @Override
    public final DeviceMappingDao keyDao() {
        DeviceMappingDao deviceMappingDao;
        // Builds and caches a DeviceMappingDao bound to this database in _deviceMappingDao.
        if (this._deviceMappingDao != null) {
            return this._deviceMappingDao;
        }
        synchronized (this) {
            if (this._deviceMappingDao == null) {
                this._deviceMappingDao = new DeviceMappingDao(this);
            }
            deviceMappingDao = this._deviceMappingDao;
        }
        return deviceMappingDao;
    }

    @Override
    public final BtDeviceMappingDao axisDao() {
        BtDeviceMappingDao btDeviceMappingDao;
        // Caches a BtDeviceMappingDao in _btDeviceMappingDao.
        if (this._btDeviceMappingDao != null) {
            return this._btDeviceMappingDao;
        }
        synchronized (this) {
            if (this._btDeviceMappingDao == null) {
                this._btDeviceMappingDao = new BtDeviceMappingDao(this);
            }
            btDeviceMappingDao = this._btDeviceMappingDao;
        }
        return btDeviceMappingDao;
    }

    @Override
    public final OverlayDraftDao deviceDao() {
        OverlayDraftDao overlayDraftDao;
        // Caches an OverlayDraftDao in _overlayDraftDao.
        if (this._overlayDraftDao != null) {
            return this._overlayDraftDao;
        }
        synchronized (this) {
            if (this._overlayDraftDao == null) {
                this._overlayDraftDao = new OverlayDraftDao(this);
            }
            overlayDraftDao = this._overlayDraftDao;
        }
        return overlayDraftDao;
    }

    @Override
    public final OverlayInsertDao triggerDao() {
        OverlayInsertDao overlayInsertDao;
        // Reads and fills _overlayProfileDao, the field holding the OverlayInsertDao.
        if (this._overlayProfileDao != null) {
            return this._overlayProfileDao;
        }
        synchronized (this) {
            if (this._overlayProfileDao == null) {
                this._overlayProfileDao = new OverlayInsertDao(this);
            }
            overlayInsertDao = this._overlayProfileDao;
        }
        return overlayInsertDao;
    }

    @Override
    public final OverlayMappingDao stickDao() {
        OverlayMappingDao overlayMappingDao;
        // Caches an OverlayMappingDao in _overlayMappingDao.
        if (this._overlayMappingDao != null) {
            return this._overlayMappingDao;
        }
        synchronized (this) {
            if (this._overlayMappingDao == null) {
                this._overlayMappingDao = new OverlayMappingDao(this);
            }
            overlayMappingDao = this._overlayMappingDao;
        }
        return overlayMappingDao;
    }

    @Override
    public final ProfileMappingDao vibrationDao() {
        ProfileMappingDao profileMappingDao;
        // Caches a ProfileMappingDao in _profileMappingDao.
        if (this._profileMappingDao != null) {
            return this._profileMappingDao;
        }
        synchronized (this) {
            if (this._profileMappingDao == null) {
                this._profileMappingDao = new ProfileMappingDao(this);
            }
            profileMappingDao = this._profileMappingDao;
        }
        return profileMappingDao;
    }

    @Override
    public final DatabaseHolder macroDao() {
        DatabaseHolder databaseHolder;
        // Reads and fills _gameProfileMappingDao, which holds a DatabaseHolder rather than a DAO
        // named for profiles.
        if (this._gameProfileMappingDao != null) {
            return this._gameProfileMappingDao;
        }
        synchronized (this) {
            if (this._gameProfileMappingDao == null) {
                this._gameProfileMappingDao = new DatabaseHolder(this);
            }
            databaseHolder = this._gameProfileMappingDao;
        }
        return databaseHolder;
    }

    @Override
    public final GameUsageDao profileDao() {
        GameUsageDao gameUsageDao;
        // Caches a GameUsageDao in _gameUsageDao.
        if (this._gameUsageDao != null) {
            return this._gameUsageDao;
        }
        synchronized (this) {
            if (this._gameUsageDao == null) {
                this._gameUsageDao = new GameUsageDao(this);
            }
            gameUsageDao = this._gameUsageDao;
        }
        return gameUsageDao;
    }

    @Override
    public final RemapGameProfileAssignmentDao zoneDao() {
        RemapGameProfileAssignmentDao remapGameProfileAssignmentDao;
        // Caches a RemapGameProfileAssignmentDao in _remapGameProfileAssignmentDao.
        if (this._remapGameProfileAssignmentDao != null) {
            return this._remapGameProfileAssignmentDao;
        }
        synchronized (this) {
            if (this._remapGameProfileAssignmentDao == null) {
                this._remapGameProfileAssignmentDao = new RemapGameProfileAssignmentDao(this);
            }
            remapGameProfileAssignmentDao = this._remapGameProfileAssignmentDao;
        }
        return remapGameProfileAssignmentDao;
    }
}
