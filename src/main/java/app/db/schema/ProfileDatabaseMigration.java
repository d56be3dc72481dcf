/*
 * Room schema migration whose version field, not the start and end numbers passed to Migration,
 * picks the SQL that migrate runs. Step 1 creates the controller, device, profile and game mapping
 * tables. Step 2 creates the overlay mapping, overlay profile, game profile mapping and game usage
 * tables. Step 3 adds only OverlayDraft. Step 4 adds RemapGameProfileAssignment with its unique
 * index and then copies rows from GameMapping. Step 0 extends OverlayProfile and then does the
 * work of steps 3 and 4; any other value runs nothing.
 */
package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDatabaseMigration extends Migration {
    // Selects which of the migration steps below this instance runs
    public final int version;

    /**
     * start and end go to Migration as the schema versions this step moves between, while kind is
     * stored on its own and alone picks the SQL in migrate.
     */
    public ProfileDatabaseMigration(int start, int end, int kind) {
        super(start, end);
        this.version = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "database");
                // Existing rows get an empty string in these two NOT NULL columns through their
                // DEFAULT, since SQLite needs a default to add a NOT NULL column to a table that
                // already holds rows; foldState is nullable and starts as NULL.
                db.execSQL("ALTER TABLE OverlayProfile ADD COLUMN packageName TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE OverlayProfile ADD COLUMN appName TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE OverlayProfile ADD COLUMN foldState TEXT");
                // The three-column unique index is dropped and replaced by a four-column one that
                // includes foldState, so rows with the same profile, address and UUID may now
                // differ by fold state; SQLite treats NULLs as distinct in a unique index, so rows
                // with a NULL foldState never collide on it.
                db.execSQL("DROP INDEX IF EXISTS index_OverlayProfile_profileId_deviceAddress_deviceUUID");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_OverlayProfile_profileId_deviceAddress_deviceUUID_foldState\nON OverlayProfile (profileId, deviceAddress, deviceUUID, foldState)");
                // These are the same OverlayDraft and RemapGameProfileAssignment statements as
                // steps 3 and 4; IF NOT EXISTS lets them run on a database that already has those
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS OverlayDraft (\n    packageName TEXT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    foldStateKey TEXT NOT NULL,\n    payloadJson TEXT NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    PRIMARY KEY(packageName, profileId, deviceAddress, foldStateKey)\n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS RemapGameProfileAssignment (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    packageName TEXT NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceUUID TEXT NOT NULL DEFAULT '',\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL\n)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RemapGameProfileAssignment_packageName_deviceAddress\nON RemapGameProfileAssignment (packageName, deviceAddress)");
                // Runs after the unique index exists, so INSERT OR IGNORE skips any copied row
                // that clashes on package and address.
                applyRemapAssignmentMigration(db);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(db, "database");
                db.execSQL("CREATE TABLE IF NOT EXISTS ControllerMapping (rowid TEXT PRIMARY KEY, id INTEGER NOT NULL, buttonName TEXT NOT NULL, changeId INTEGER NOT NULL, deviceUuid TEXT NOT NULL, toggleList TEXT NOT NULL, submenuId INTEGER NOT NULL, toggle TEXT NOT NULL, page TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS DeviceMapping (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, DeviceName TEXT NOT NULL, DeviceAddress TEXT NOT NULL, DeviceUUID TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS BTDeviceMapping (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, DeviceName TEXT NOT NULL, DeviceAddress TEXT NOT NULL, DeviceUUID TEXT NOT NULL, PackageNames TEXT NOT NULL, ProfileIDs TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS ProfileMapping (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ProfileName TEXT NOT NULL, ProfileID INTEGER NOT NULL, GamePackageName TEXT NOT NULL, DeviceAddress TEXT NOT NULL, DeviceUUID TEXT NOT NULL)");
                // GameMapping stores ProfileID as TEXT and onoff as an integer flag;
                // applyRemapAssignmentMigration reads only rows with onoff = 1 and casts ProfileID
                // to INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS GameMapping (id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT NOT NULL, appName TEXT NOT NULL, DeviceAddress TEXT NOT NULL, DeviceUUID TEXT NOT NULL, ProfileID TEXT NOT NULL, ProfileIndex INTEGER NOT NULL, onoff INTEGER NOT NULL)");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(db, "database");
                // Only the core columns are NOT NULL; centerText through foldState may be NULL, so
                // inserts need not supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS OverlayMapping (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    deviceUUID TEXT NOT NULL,\n    overlayId TEXT NOT NULL,\n    overlayType TEXT NOT NULL,\n    percentX REAL NOT NULL,\n    percentY REAL NOT NULL,\n    positionX REAL NOT NULL,\n    positionY REAL NOT NULL,\n    size INTEGER NOT NULL,\n    opacity REAL NOT NULL,\n    isVisible INTEGER NOT NULL,\n    centerText TEXT,\n    mappedButton TEXT,\n    mappedAxis TEXT,\n    sensitivity REAL NOT NULL,\n    deadZone REAL NOT NULL,\n    rotation INTEGER,\n    joystickType TEXT,\n    joystickSpeed INTEGER,\n    leftButtonX REAL,\n    leftButtonY REAL,\n    rightButtonX REAL,\n    rightButtonY REAL,\n    initialDistance REAL,\n    overlayX REAL,\n    overlayY REAL,\n    overlayWidth INTEGER,\n    overlayHeight INTEGER,\n    foldState TEXT\n)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_OverlayMapping_profileId_deviceAddress_overlayId_foldState \nON OverlayMapping (profileId, deviceAddress, overlayId, foldState)");
                db.execSQL("CREATE TABLE IF NOT EXISTS OverlayProfile (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    profileId INTEGER NOT NULL,\n    profileName TEXT NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    deviceUUID TEXT NOT NULL,\n    packageName TEXT NOT NULL,\n    appName TEXT NOT NULL,\n    isActive INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    foldState TEXT\n)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_OverlayProfile_profileId_deviceAddress_deviceUUID_foldState \nON OverlayProfile (profileId, deviceAddress, deviceUUID, foldState)");
                db.execSQL("CREATE TABLE IF NOT EXISTS GameProfileMapping (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    packageName TEXT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    deviceUUID TEXT NOT NULL,\n    isActive INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL\n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS GameUsage (\n    packageName TEXT PRIMARY KEY NOT NULL,\n    appName TEXT NOT NULL,\n    isUsed INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL\n)");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(db, "database");
                // The composite primary key allows one draft per package, profile, address and
                // foldStateKey; unlike foldState elsewhere, foldStateKey is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS OverlayDraft (\n    packageName TEXT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    foldStateKey TEXT NOT NULL,\n    payloadJson TEXT NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    PRIMARY KEY(packageName, profileId, deviceAddress, foldStateKey)\n)");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(db, "database");
                // deviceUUID defaults to the empty string, so inserts may leave it out.
                db.execSQL("CREATE TABLE IF NOT EXISTS RemapGameProfileAssignment (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    packageName TEXT NOT NULL,\n    deviceAddress TEXT NOT NULL,\n    profileId INTEGER NOT NULL,\n    deviceUUID TEXT NOT NULL DEFAULT '',\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL\n)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RemapGameProfileAssignment_packageName_deviceAddress\nON RemapGameProfileAssignment (packageName, deviceAddress)");
                applyRemapAssignmentMigration(db);
                return;
            default:
                // Unknown selector: migrate returns without touching the schema.
                Intrinsics.checkNotNullParameter(db, "database");
                return;
        }
    }

    /**
     * Carries the enabled game-to-pad profile choices of the older GameMapping table into
     * RemapGameProfileAssignment, with the pad address trimmed and upper-cased; one row per package
     * and pad, existing rows are kept.
     */
    private static void applyRemapAssignmentMigration(SupportSQLiteDatabase db) {
        // One timestamp is bound to both createdAt and updatedAt, so every row copied in this call
        // shares it.
        long now = System.currentTimeMillis();
        // Worked case: an enabled row with DeviceAddress ' aa:bb ' and ProfileID '7' becomes
        // deviceAddress 'AA:BB' and profileId 7. A second enabled row for the same package whose
        // address also normalises to 'AA:BB' is ignored by the unique index. Rows with a blank
        // address are skipped.
        db.execSQL("INSERT OR IGNORE INTO RemapGameProfileAssignment (packageName, deviceAddress, profileId, deviceUUID, createdAt, updatedAt) SELECT packageName, UPPER(TRIM(DeviceAddress)), CAST(ProfileID AS INTEGER), DeviceUUID, ?, ? FROM GameMapping WHERE onoff = 1 AND TRIM(DeviceAddress) != ''", new Object[] {now, now});
    }
}
