/*
 * Supplies Room with the create, drop, open and validation steps for one of two SQLite schemas,
 * chosen by the constructor that was used. Each constructor sets variant and database together: 0
 * gives the eleven-table mapping schema and any other value gives the single Game table. Room
 * drives the overrides as it creates, migrates, validates and opens the file, and every override
 * branches on variant. The SQL in createAllTables, the table list in dropAllTables and the
 * TableInfo layouts in onValidateSchema must all describe the same tables. The hash that
 * createAllTables stores in room_master_table must equal the identity hash that the constructor
 * passes to the superclass.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;

import com.samsung.android.game.honeyplayplus.data.db.GameDatabase_Impl;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.work2.ContextUtils;


public final class RoomSchemaDelegate extends RoomOpenDelegate {

    // 0 for the controller mapping database, 1 for the game database
    public final int variant;

    /**
     * Stored as the base type. onOpen downcasts it based on variant. Both are final and are only
     * set as a matched pair in the two constructors, so case 0 always holds a
     * ControllerMappingDatabase_Impl and the default branch always holds a GameDatabase_Impl.
     */
    public final RoomDatabase database;

    /**
     * Selects the single-table schema at version 1. Setting variant to 1 is enough to reach every
     * default branch below, because those branches match any value other than 0.
     */
    public RoomSchemaDelegate(GameDatabase_Impl db) {
        // The superclass receives the schema version, the identity hash and a legacy hash. The
        // first hash is the same literal that createAllTables writes into room_master_table for
        // this variant. If one is changed without the other, later opens of an existing file
        // compare against a different stored value.
        super(1, "699dd8fc8e0500d651114d65448cadb4", "abd210ce6ac3a543dd649194aebe0ce7");
        this.variant = 1;
        this.database = db;
    }


    /**
     * Selects the mapping schema, whose stored version is 16, so files written under earlier
     * versions go through Room's migration path before validation.
     */
    public RoomSchemaDelegate(ControllerMappingDatabase_Impl db) {
        // The first hash here is the literal inserted by the case 0 branch of createAllTables, and
        // the two must stay identical.
        super(16, "3ec95dc449465f5fd3a40a987db21ee6", "cb433fef85d9dc29e642d108ac83e44b");
        this.variant = 0;
        this.database = db;
    }


    private void reserveStepOne(SQLiteConnection connection) {
    }

    private void reserveStepTwo(SQLiteConnection connection) {
    }

    private void reserveStepThree(SQLiteConnection connection) {
    }

    private void reserveStepFour(SQLiteConnection connection) {
    }

    /**
     * Builds the full schema on a new file. Tables are created before room_master_table, and the
     * identity row is written last.
     */
    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Only the value 0 selects the mapping schema. Any other value, not just 1, creates the
        // Game table.
        switch (variant) {
            case 0: {
                // Every statement uses IF NOT EXISTS, so running it against a file that already
                // holds a table of that name neither fails nor alters it. A stale layout is caught
                // later by onValidateSchema, not here. This table's key is a TEXT column named
                // rowid, declared explicitly in PRIMARY KEY.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `ControllerMapping` (`rowid` TEXT NOT NULL, `id` INTEGER NOT NULL, `buttonName` TEXT NOT NULL, `changeId` INTEGER NOT NULL, `deviceUuid` TEXT NOT NULL, `toggleList` TEXT NOT NULL, `submenuId` INTEGER NOT NULL, `toggle` TEXT NOT NULL, `page` TEXT NOT NULL, PRIMARY KEY(`rowid`))");
                // The id columns declared INTEGER PRIMARY KEY AUTOINCREMENT get SQLite-assigned
                // values. onValidateSchema expects each one as INTEGER, not null, primary key
                // position 1.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `ProfileMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProfileName` TEXT NOT NULL, `ProfileID` INTEGER NOT NULL, `GamePackageName` TEXT NOT NULL, `DeviceAddress` TEXT NOT NULL, `DeviceUUID` TEXT NOT NULL)");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `DeviceMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DeviceName` TEXT NOT NULL, `DeviceAddress` TEXT NOT NULL, `DeviceUUID` TEXT NOT NULL)");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `GameMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `DeviceAddress` TEXT NOT NULL, `DeviceUUID` TEXT NOT NULL, `ProfileID` TEXT NOT NULL, `ProfileIndex` INTEGER NOT NULL, `onoff` INTEGER NOT NULL)");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `BTDeviceMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DeviceName` TEXT NOT NULL, `DeviceAddress` TEXT NOT NULL, `DeviceUUID` TEXT NOT NULL, `PackageNames` TEXT NOT NULL, `ProfileIDs` TEXT NOT NULL)");
                // The columns declared without NOT NULL, from centerText onward except sensitivity
                // and deadZone, are the ones onValidateSchema marks as nullable. Adding or
                // removing NOT NULL here needs the matching flag change there.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `OverlayMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL, `deviceUUID` TEXT NOT NULL, `overlayId` TEXT NOT NULL, `overlayType` TEXT NOT NULL, `percentX` REAL NOT NULL, `percentY` REAL NOT NULL, `positionX` REAL NOT NULL, `positionY` REAL NOT NULL, `size` INTEGER NOT NULL, `opacity` REAL NOT NULL, `isVisible` INTEGER NOT NULL, `centerText` TEXT, `mappedButton` TEXT, `mappedAxis` TEXT, `sensitivity` REAL NOT NULL, `deadZone` REAL NOT NULL, `rotation` INTEGER, `joystickType` TEXT, `joystickSpeed` INTEGER, `leftButtonX` REAL, `leftButtonY` REAL, `rightButtonX` REAL, `rightButtonY` REAL, `initialDistance` REAL, `overlayX` REAL, `overlayY` REAL, `overlayWidth` INTEGER, `overlayHeight` INTEGER, `foldState` TEXT)");
                // The unique index includes the nullable foldState. SQLite treats NULLs as
                // distinct in unique indexes, so two rows with profileId 1, the same deviceAddress
                // and overlayId, and foldState NULL in both do not collide. The same values with
                // foldState set to the same text do collide.
                ContextUtils.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_OverlayMapping_profileId_deviceAddress_overlayId_foldState` ON `OverlayMapping` (`profileId`, `deviceAddress`, `overlayId`, `foldState`)");
                // This table has no surrogate id. Its four-column composite key means one draft
                // per package, profile, device address and fold-state key. The order inside
                // PRIMARY KEY fixes the key positions 1 to 4 that validation expects.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `OverlayDraft` (`packageName` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL, `foldStateKey` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `profileId`, `deviceAddress`, `foldStateKey`))");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `OverlayProfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `deviceAddress` TEXT NOT NULL, `deviceUUID` TEXT NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `foldState` TEXT)");
                // Same NULL-distinct rule as the OverlayMapping index: rows with equal profileId,
                // deviceAddress and deviceUUID and a NULL foldState can repeat.
                ContextUtils.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_OverlayProfile_profileId_deviceAddress_deviceUUID_foldState` ON `OverlayProfile` (`profileId`, `deviceAddress`, `deviceUUID`, `foldState`)");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `GameProfileMapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `deviceAddress` TEXT NOT NULL, `deviceUUID` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
                // Keyed only by packageName, so each package has at most one usage row.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `GameUsage` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `RemapGameProfileAssignment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `deviceAddress` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `deviceUUID` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
                // Allows at most one assignment row per packageName and deviceAddress pair. Both
                // columns are NOT NULL, so no NULL exemption applies here.
                ContextUtils.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_RemapGameProfileAssignment_packageName_deviceAddress` ON `RemapGameProfileAssignment` (`packageName`, `deviceAddress`)");
                // Room's bookkeeping table is created after the schema tables, so the identity row
                // exists only once the tables have been issued.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key keeps exactly one identity row and
                // overwrites its hash on each call instead of failing on a duplicate key.
                ContextUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ec95dc449465f5fd3a40a987db21ee6')");
                return;
            } default: {
                // The default schema is one table keyed by packageName. Each package appears once.
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `Game` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isAimAssistEnabled` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                ContextUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash is the first hash passed to super in the GameDatabase_Impl
                // constructor.
                ContextUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '699dd8fc8e0500d651114d65448cadb4')");
                return;
            }
        }
    }

    /**
     * Drops the same tables that createAllTables creates for the variant. room_master_table is
     * left in place. The indexes go with their tables in SQLite, so they need no statements of
     * their own. A table added to createAllTables but not here would survive a destructive reset
     * with its old layout.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // None of these tables declare foreign keys (every foreign key set in onValidateSchema is
        // empty), so the drop order carries no dependency.
        switch (variant) {
            case 0: {
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `ControllerMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `ProfileMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `DeviceMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `GameMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `BTDeviceMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `OverlayMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `OverlayDraft`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `OverlayProfile`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `GameProfileMapping`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `GameUsage`");
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `RemapGameProfileAssignment`");
                return;
            } default: {
                // Game is the only table in the default schema, so this one statement clears it.
                ContextUtils.execSql(connection, "DROP TABLE IF EXISTS `Game`");
                return;
            }
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
            } default: {
            }
        }
    }

    /**
     * Hands the open connection to the concrete database object. The cast is chosen by variant,
     * which the constructors guarantee matches the type held in database.
     */
    @Override
    public void onOpen(SQLiteConnection connection) {
        // A nonzero variant paired with a ControllerMappingDatabase_Impl cannot arise, because
        // both fields are final and set only together.
        switch (variant) {
            case 0: {
                ((ControllerMappingDatabase_Impl)database).initialize(connection);
                // Without this return, control would fall into the default branch and cast the
                // controller database to GameDatabase_Impl, which would throw ClassCastException.
                return;
            } default: {
                ((GameDatabase_Impl)database).initialize(connection);
            }
        }
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
            } default: {
            }
        }
    }

    /**
     * Both branches make the same helper call, so post-migration behaviour does not depend on
     * variant. The switch only keeps the shape of the other overrides.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                ContextUtils.ensureMetadataTable(connection);
                return;
            } default: {
                ContextUtils.ensureMetadataTable(connection);
            }
        }
    }

    /**
     * For each table, the expected layout is built as a TableInfo from name, columns, foreign keys
     * and indices, the live layout is read from the connection with TableInfo.read, and the two
     * are compared with equals. The first mismatch returns a failed result, so a broken table
     * early in the list hides any later broken ones. A success result with a null message is
     * returned only after every table of the variant matches. room_master_table is not checked.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(
            SQLiteConnection connection) {
        // The branch split mirrors createAllTables: case 0 checks the eleven mapping tables in
        // creation order, and the default branch checks Game.
        switch (variant) {
            case 0: {
                // The initial capacity matches the column count, nine here, as the map is sized
                // per table throughout.
                final HashMap<String, TableInfo.Column> _columnsControllerMapping = new HashMap<String, TableInfo.Column>(9);
                // The Column arguments are name, declared type, not-null flag, primary key
                // position, default value and source flag. Position 0 means not in the key, and 1
                // or more is the column's place in the key. rowid gets 1 because it is the sole
                // PRIMARY KEY column in the CREATE statement.
                _columnsControllerMapping.put("rowid", new TableInfo.Column("rowid", "TEXT", true, 1, null, 1));
                _columnsControllerMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsControllerMapping.put("buttonName", new TableInfo.Column("buttonName", "TEXT", true, 0, null, 1));
                _columnsControllerMapping.put("changeId", new TableInfo.Column("changeId", "INTEGER", true, 0, null, 1));
                _columnsControllerMapping.put("deviceUuid", new TableInfo.Column("deviceUuid", "TEXT", true, 0, null, 1));
                _columnsControllerMapping.put("toggleList", new TableInfo.Column("toggleList", "TEXT", true, 0, null, 1));
                _columnsControllerMapping.put("submenuId", new TableInfo.Column("submenuId", "INTEGER", true, 0, null, 1));
                _columnsControllerMapping.put("toggle", new TableInfo.Column("toggle", "TEXT", true, 0, null, 1));
                _columnsControllerMapping.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, 1));
                // Empty sets because the CREATE statement for this table declares no REFERENCES
                // clause and no index. Adding either to the SQL without adding it here would make
                // equals fail.
                final HashSet _foreignKeysControllerMapping = new HashSet(0);
                final HashSet _indicesControllerMapping = new HashSet(0);
                final TableInfo _infoControllerMapping = new TableInfo("ControllerMapping", _columnsControllerMapping, _foreignKeysControllerMapping, _indicesControllerMapping);
                // Reads the live column, foreign key and index layout of the named table through
                // the open connection.
                final TableInfo _existingControllerMapping = TableInfo.read(connection, "ControllerMapping");
                // Any difference in column name, type, nullability or key position fails the
                // check. For example, declaring buttonName as INTEGER in one place and TEXT in the
                // other.
                if (!_infoControllerMapping.equals(_existingControllerMapping)) {
                    // The message names the table and its entity class, then prints the expected
                    // and the found TableInfo one after the other, so the differing field can be
                    // spotted in the log.
                    return new RoomOpenDelegate.ValidationResult(false, "ControllerMapping(com.samsung.android.game.honeyplayplus.data.db.data.ControllerMappingEntity).\n"
                            + " Expected:\n" + _infoControllerMapping + "\n"
                            + " Found:\n" + _existingControllerMapping);
                }
                // ProfileMapping follows the same pattern: six columns, the autoincrement id at
                // key position 1, and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsProfileMapping = new HashMap<String, TableInfo.Column>(6);
                _columnsProfileMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfileMapping.put("ProfileName", new TableInfo.Column("ProfileName", "TEXT", true, 0, null, 1));
                _columnsProfileMapping.put("ProfileID", new TableInfo.Column("ProfileID", "INTEGER", true, 0, null, 1));
                _columnsProfileMapping.put("GamePackageName", new TableInfo.Column("GamePackageName", "TEXT", true, 0, null, 1));
                _columnsProfileMapping.put("DeviceAddress", new TableInfo.Column("DeviceAddress", "TEXT", true, 0, null, 1));
                _columnsProfileMapping.put("DeviceUUID", new TableInfo.Column("DeviceUUID", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProfileMapping = new HashSet(0);
                final HashSet _indicesProfileMapping = new HashSet(0);
                final TableInfo _infoProfileMapping = new TableInfo("ProfileMapping", _columnsProfileMapping, _foreignKeysProfileMapping, _indicesProfileMapping);
                final TableInfo _existingProfileMapping = TableInfo.read(connection, "ProfileMapping");
                if (!_infoProfileMapping.equals(_existingProfileMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "ProfileMapping(com.samsung.android.game.honeyplayplus.data.db.data.ProfileMappingEntity).\n"
                            + " Expected:\n" + _infoProfileMapping + "\n"
                            + " Found:\n" + _existingProfileMapping);
                }
                final HashMap<String, TableInfo.Column> _columnsDeviceMapping = new HashMap<String, TableInfo.Column>(4);
                _columnsDeviceMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceMapping.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, 1));
                _columnsDeviceMapping.put("DeviceAddress", new TableInfo.Column("DeviceAddress", "TEXT", true, 0, null, 1));
                _columnsDeviceMapping.put("DeviceUUID", new TableInfo.Column("DeviceUUID", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysDeviceMapping = new HashSet(0);
                final HashSet _indicesDeviceMapping = new HashSet(0);
                final TableInfo _infoDeviceMapping = new TableInfo("DeviceMapping", _columnsDeviceMapping, _foreignKeysDeviceMapping, _indicesDeviceMapping);
                final TableInfo _existingDeviceMapping = TableInfo.read(connection, "DeviceMapping");
                if (!_infoDeviceMapping.equals(_existingDeviceMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DeviceMapping(com.samsung.android.game.honeyplayplus.data.db.data.DeviceMappingEntity).\n"
                            + " Expected:\n" + _infoDeviceMapping + "\n"
                            + " Found:\n" + _existingDeviceMapping);
                }
                // ProfileID is checked as TEXT here, matching its TEXT declaration in
                // GameMapping's CREATE statement, although the same name is INTEGER in
                // ProfileMapping.
                final HashMap<String, TableInfo.Column> _columnsGameMapping = new HashMap<String, TableInfo.Column>(8);
                _columnsGameMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGameMapping.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsGameMapping.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                _columnsGameMapping.put("DeviceAddress", new TableInfo.Column("DeviceAddress", "TEXT", true, 0, null, 1));
                _columnsGameMapping.put("DeviceUUID", new TableInfo.Column("DeviceUUID", "TEXT", true, 0, null, 1));
                _columnsGameMapping.put("ProfileID", new TableInfo.Column("ProfileID", "TEXT", true, 0, null, 1));
                _columnsGameMapping.put("ProfileIndex", new TableInfo.Column("ProfileIndex", "INTEGER", true, 0, null, 1));
                _columnsGameMapping.put("onoff", new TableInfo.Column("onoff", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysGameMapping = new HashSet(0);
                final HashSet _indicesGameMapping = new HashSet(0);
                final TableInfo _infoGameMapping = new TableInfo("GameMapping", _columnsGameMapping, _foreignKeysGameMapping, _indicesGameMapping);
                final TableInfo _existingGameMapping = TableInfo.read(connection, "GameMapping");
                if (!_infoGameMapping.equals(_existingGameMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GameMapping(com.samsung.android.game.honeyplayplus.data.db.data.GameMappingEntity).\n"
                            + " Expected:\n" + _infoGameMapping + "\n"
                            + " Found:\n" + _existingGameMapping);
                }
                // BTDeviceMapping's six columns are all NOT NULL, so every entry carries true for
                // the not-null flag.
                final HashMap<String, TableInfo.Column> _columnsBTDeviceMapping = new HashMap<String, TableInfo.Column>(6);
                _columnsBTDeviceMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBTDeviceMapping.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, 1));
                _columnsBTDeviceMapping.put("DeviceAddress", new TableInfo.Column("DeviceAddress", "TEXT", true, 0, null, 1));
                _columnsBTDeviceMapping.put("DeviceUUID", new TableInfo.Column("DeviceUUID", "TEXT", true, 0, null, 1));
                _columnsBTDeviceMapping.put("PackageNames", new TableInfo.Column("PackageNames", "TEXT", true, 0, null, 1));
                _columnsBTDeviceMapping.put("ProfileIDs", new TableInfo.Column("ProfileIDs", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBTDeviceMapping = new HashSet(0);
                final HashSet _indicesBTDeviceMapping = new HashSet(0);
                final TableInfo _infoBTDeviceMapping = new TableInfo("BTDeviceMapping", _columnsBTDeviceMapping, _foreignKeysBTDeviceMapping, _indicesBTDeviceMapping);
                final TableInfo _existingBTDeviceMapping = TableInfo.read(connection, "BTDeviceMapping");
                if (!_infoBTDeviceMapping.equals(_existingBTDeviceMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "BTDeviceMapping(com.samsung.android.game.honeyplayplus.data.db.data.BTDeviceMappingEntity).\n"
                            + " Expected:\n" + _infoBTDeviceMapping + "\n"
                            + " Found:\n" + _existingBTDeviceMapping);
                }
                // Sized for the 31 columns of the OverlayMapping CREATE statement, from id through
                // foldState.
                final HashMap<String, TableInfo.Column> _columnsOverlayMapping = new HashMap<String, TableInfo.Column>(31);
                _columnsOverlayMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOverlayMapping.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsOverlayMapping.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                _columnsOverlayMapping.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", true, 0, null, 1));
                _columnsOverlayMapping.put("overlayId", new TableInfo.Column("overlayId", "TEXT", true, 0, null, 1));
                _columnsOverlayMapping.put("overlayType", new TableInfo.Column("overlayType", "TEXT", true, 0, null, 1));
                _columnsOverlayMapping.put("percentX", new TableInfo.Column("percentX", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("percentY", new TableInfo.Column("percentY", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("positionX", new TableInfo.Column("positionX", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("positionY", new TableInfo.Column("positionY", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsOverlayMapping.put("opacity", new TableInfo.Column("opacity", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
                // false in the not-null position marks this column as nullable, matching its
                // declaration without NOT NULL. The same holds for every later entry with false.
                _columnsOverlayMapping.put("centerText", new TableInfo.Column("centerText", "TEXT", false, 0, null, 1));
                _columnsOverlayMapping.put("mappedButton", new TableInfo.Column("mappedButton", "TEXT", false, 0, null, 1));
                _columnsOverlayMapping.put("mappedAxis", new TableInfo.Column("mappedAxis", "TEXT", false, 0, null, 1));
                // sensitivity and deadZone sit among the nullable columns but are declared NOT
                // NULL, so they carry true.
                _columnsOverlayMapping.put("sensitivity", new TableInfo.Column("sensitivity", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("deadZone", new TableInfo.Column("deadZone", "REAL", true, 0, null, 1));
                _columnsOverlayMapping.put("rotation", new TableInfo.Column("rotation", "INTEGER", false, 0, null, 1));
                _columnsOverlayMapping.put("joystickType", new TableInfo.Column("joystickType", "TEXT", false, 0, null, 1));
                _columnsOverlayMapping.put("joystickSpeed", new TableInfo.Column("joystickSpeed", "INTEGER", false, 0, null, 1));
                _columnsOverlayMapping.put("leftButtonX", new TableInfo.Column("leftButtonX", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("leftButtonY", new TableInfo.Column("leftButtonY", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("rightButtonX", new TableInfo.Column("rightButtonX", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("rightButtonY", new TableInfo.Column("rightButtonY", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("initialDistance", new TableInfo.Column("initialDistance", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("overlayX", new TableInfo.Column("overlayX", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("overlayY", new TableInfo.Column("overlayY", "REAL", false, 0, null, 1));
                _columnsOverlayMapping.put("overlayWidth", new TableInfo.Column("overlayWidth", "INTEGER", false, 0, null, 1));
                _columnsOverlayMapping.put("overlayHeight", new TableInfo.Column("overlayHeight", "INTEGER", false, 0, null, 1));
                _columnsOverlayMapping.put("foldState", new TableInfo.Column("foldState", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysOverlayMapping = new HashSet(0);
                // Capacity 1 for the single unique index this table declares.
                final HashSet _indicesOverlayMapping = new HashSet(1);
                // The Index arguments are index name, unique flag, ordered column list and sort
                // orders. The name, the column order (profileId, deviceAddress, overlayId,
                // foldState) and ASC for each must match the CREATE UNIQUE INDEX statement, or
                // equals fails.
                _indicesOverlayMapping.add(new TableInfo.Index("index_OverlayMapping_profileId_deviceAddress_overlayId_foldState", true, Arrays.asList("profileId", "deviceAddress", "overlayId", "foldState"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoOverlayMapping = new TableInfo("OverlayMapping", _columnsOverlayMapping, _foreignKeysOverlayMapping, _indicesOverlayMapping);
                final TableInfo _existingOverlayMapping = TableInfo.read(connection, "OverlayMapping");
                if (!_infoOverlayMapping.equals(_existingOverlayMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "OverlayMapping(com.samsung.android.game.honeyplayplus.data.db.data.OverlayMappingEntity).\n"
                            + " Expected:\n" + _infoOverlayMapping + "\n"
                            + " Found:\n" + _existingOverlayMapping);
                }
                // OverlayDraft has no id column, so every key column carries a nonzero key
                // position.
                final HashMap<String, TableInfo.Column> _columnsOverlayDraft = new HashMap<String, TableInfo.Column>(6);
                // Key positions 1 to 4 follow the order of the PRIMARY KEY clause. Swapping
                // profileId and deviceAddress in that clause would give them positions 3 and 2,
                // and this check would fail.
                _columnsOverlayDraft.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsOverlayDraft.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 2, null, 1));
                _columnsOverlayDraft.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 3, null, 1));
                _columnsOverlayDraft.put("foldStateKey", new TableInfo.Column("foldStateKey", "TEXT", true, 4, null, 1));
                // payloadJson and updatedAt are not part of the key, so their position is 0.
                _columnsOverlayDraft.put("payloadJson", new TableInfo.Column("payloadJson", "TEXT", true, 0, null, 1));
                _columnsOverlayDraft.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysOverlayDraft = new HashSet(0);
                final HashSet _indicesOverlayDraft = new HashSet(0);
                final TableInfo _infoOverlayDraft = new TableInfo("OverlayDraft", _columnsOverlayDraft, _foreignKeysOverlayDraft, _indicesOverlayDraft);
                final TableInfo _existingOverlayDraft = TableInfo.read(connection, "OverlayDraft");
                if (!_infoOverlayDraft.equals(_existingOverlayDraft)) {
                    return new RoomOpenDelegate.ValidationResult(false, "OverlayDraft(com.samsung.android.game.honeyplayplus.data.db.data.OverlayDraftEntity).\n"
                            + " Expected:\n" + _infoOverlayDraft + "\n"
                            + " Found:\n" + _existingOverlayDraft);
                }
                // Eleven columns. foldState is the only nullable one, and it takes part in the
                // unique index added below.
                final HashMap<String, TableInfo.Column> _columnsOverlayProfile = new HashMap<String, TableInfo.Column>(11);
                _columnsOverlayProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOverlayProfile.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsOverlayProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, 1));
                _columnsOverlayProfile.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                _columnsOverlayProfile.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", true, 0, null, 1));
                _columnsOverlayProfile.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsOverlayProfile.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                _columnsOverlayProfile.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsOverlayProfile.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsOverlayProfile.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsOverlayProfile.put("foldState", new TableInfo.Column("foldState", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysOverlayProfile = new HashSet(0);
                final HashSet _indicesOverlayProfile = new HashSet(1);
                // The column order here (profileId, deviceAddress, deviceUUID, foldState) must
                // follow the CREATE UNIQUE INDEX statement for OverlayProfile exactly.
                _indicesOverlayProfile.add(new TableInfo.Index("index_OverlayProfile_profileId_deviceAddress_deviceUUID_foldState", true, Arrays.asList("profileId", "deviceAddress", "deviceUUID", "foldState"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoOverlayProfile = new TableInfo("OverlayProfile", _columnsOverlayProfile, _foreignKeysOverlayProfile, _indicesOverlayProfile);
                final TableInfo _existingOverlayProfile = TableInfo.read(connection, "OverlayProfile");
                if (!_infoOverlayProfile.equals(_existingOverlayProfile)) {
                    return new RoomOpenDelegate.ValidationResult(false, "OverlayProfile(com.samsung.android.game.honeyplayplus.data.db.data.OverlayProfileEntity).\n"
                            + " Expected:\n" + _infoOverlayProfile + "\n"
                            + " Found:\n" + _existingOverlayProfile);
                }
                // GameProfileMapping has eight not-null columns and no index, unlike
                // RemapGameProfileAssignment, which has similar columns but a unique pair index.
                final HashMap<String, TableInfo.Column> _columnsGameProfileMapping = new HashMap<String, TableInfo.Column>(8);
                _columnsGameProfileMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGameProfileMapping.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsGameProfileMapping.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsGameProfileMapping.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                _columnsGameProfileMapping.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", true, 0, null, 1));
                _columnsGameProfileMapping.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsGameProfileMapping.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsGameProfileMapping.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysGameProfileMapping = new HashSet(0);
                final HashSet _indicesGameProfileMapping = new HashSet(0);
                final TableInfo _infoGameProfileMapping = new TableInfo("GameProfileMapping", _columnsGameProfileMapping, _foreignKeysGameProfileMapping, _indicesGameProfileMapping);
                final TableInfo _existingGameProfileMapping = TableInfo.read(connection, "GameProfileMapping");
                if (!_infoGameProfileMapping.equals(_existingGameProfileMapping)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GameProfileMapping(com.samsung.android.game.honeyplayplus.data.db.data.GameProfileMappingEntity).\n"
                            + " Expected:\n" + _infoGameProfileMapping + "\n"
                            + " Found:\n" + _existingGameProfileMapping);
                }
                // packageName is the sole key column, at position 1, and no autoincrement id
                // exists.
                final HashMap<String, TableInfo.Column> _columnsGameUsage = new HashMap<String, TableInfo.Column>(5);
                _columnsGameUsage.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsGameUsage.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                _columnsGameUsage.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, 1));
                _columnsGameUsage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsGameUsage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysGameUsage = new HashSet(0);
                final HashSet _indicesGameUsage = new HashSet(0);
                final TableInfo _infoGameUsage = new TableInfo("GameUsage", _columnsGameUsage, _foreignKeysGameUsage, _indicesGameUsage);
                final TableInfo _existingGameUsage = TableInfo.read(connection, "GameUsage");
                if (!_infoGameUsage.equals(_existingGameUsage)) {
                    return new RoomOpenDelegate.ValidationResult(false, "GameUsage(com.samsung.android.game.honeyplayplus.gamepad.data.db.data.GameUsageEntity).\n"
                            + " Expected:\n" + _infoGameUsage + "\n"
                            + " Found:\n" + _existingGameUsage);
                }
                // Seven columns, with the autoincrement id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsRemapGameProfileAssignment = new HashMap<String, TableInfo.Column>(7);
                _columnsRemapGameProfileAssignment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRemapGameProfileAssignment.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsRemapGameProfileAssignment.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                _columnsRemapGameProfileAssignment.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                _columnsRemapGameProfileAssignment.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", true, 0, null, 1));
                _columnsRemapGameProfileAssignment.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsRemapGameProfileAssignment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRemapGameProfileAssignment = new HashSet(0);
                final HashSet _indicesRemapGameProfileAssignment = new HashSet(1);
                // A two-column unique index whose name and column order match the CREATE UNIQUE
                // INDEX statement for this table.
                _indicesRemapGameProfileAssignment.add(new TableInfo.Index("index_RemapGameProfileAssignment_packageName_deviceAddress", true, Arrays.asList("packageName", "deviceAddress"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoRemapGameProfileAssignment = new TableInfo("RemapGameProfileAssignment", _columnsRemapGameProfileAssignment, _foreignKeysRemapGameProfileAssignment, _indicesRemapGameProfileAssignment);
                final TableInfo _existingRemapGameProfileAssignment = TableInfo.read(connection, "RemapGameProfileAssignment");
                if (!_infoRemapGameProfileAssignment.equals(_existingRemapGameProfileAssignment)) {
                    return new RoomOpenDelegate.ValidationResult(false, "RemapGameProfileAssignment(com.samsung.android.game.honeyplayplus.data.db.data.RemapGameProfileAssignmentEntity).\n"
                            + " Expected:\n" + _infoRemapGameProfileAssignment + "\n"
                            + " Found:\n" + _existingRemapGameProfileAssignment);
                }
                // Reached only after all eleven mapping tables have matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            } default: {
                // The Game table's five columns, with packageName as the only key column.
                final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(5);
                _columnsGame.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsGame.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsGame.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsGame.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsGame.put("isAimAssistEnabled", new TableInfo.Column("isAimAssistEnabled", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysGame = new HashSet(0);
                final HashSet _indicesGame = new HashSet(0);
                final TableInfo _infoGame = new TableInfo("Game", _columnsGame, _foreignKeysGame, _indicesGame);
                final TableInfo _existingGame = TableInfo.read(connection, "Game");
                // A single comparison decides the result for this schema, because Game is its only
                // table.
                if (!_infoGame.equals(_existingGame)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Game(com.samsung.android.game.honeyplayplus.data.db.data.GameEntity).\n"
                            + " Expected:\n" + _infoGame + "\n"
                            + " Found:\n" + _existingGame);
                }
                // Success with no message, once the Game table matches.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }
}
