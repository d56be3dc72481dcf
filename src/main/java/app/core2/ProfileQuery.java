/*
 * Runs profile-level reads and writes over the OverlayProfile, GameProfileMapping, ProfileMapping
 * and RemapGameProfileAssignment tables, with queryKind choosing the statement. invoke takes an
 * open SQLiteConnection, prepares the chosen statement, always binds packageName as parameter 1
 * and deviceAddress as parameter 2, maps any result row to an entity and closes the statement in
 * finally. Kinds 0 and 3 return Unit.INSTANCE, kind 2 a list that may be empty, and kind 1 and the
 * default a single entity or null. Because the fields are bound only by position, their names
 * describe the parameters of some kinds and not others.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.entity.OverlayProfileEntity;
import app.entity.RemapGameProfileAssignmentEntity;

public final class ProfileQuery implements Function1<Object, Object> {
    // Selects which statement invoke runs
    public final int queryKind;
    /**
     * Parameter 1 in every kind: the packageName condition in kinds 0, 1, 2 and the default, and
     * the new ProfileName value in kind 3.
     */
    public final String packageName;
    /**
     * Parameter 2 in every kind: the deviceAddress condition in kinds 0, 1 and the default, the
     * foldState condition in kind 2, and the ProfileID condition in kind 3, where it is bound as
     * text.
     */
    public final String deviceAddress;

    /**
     * Any queryKind other than 0 to 3, such as 4 or -1, runs the default
     * RemapGameProfileAssignment lookup.
     */
    public ProfileQuery(int i, String str, String filter) {
        this.queryKind = i;
        this.packageName = str;
        this.deviceAddress = filter;
    }

    /**
     * db must be an SQLiteConnection; any other object throws ClassCastException before a
     * statement is prepared, and each branch closes its statement in finally whether it returns or
     * throws.
     */
    @Override
    public final Object invoke(Object db) {
        switch (queryKind) {
            case 0: {
                // Clears isActive on every row for this package and device whatever its profileId;
                // OverlayQuery kind 0 sets the flag to 1 using the same two conditions plus a
                // single profileId.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("UPDATE GameProfileMapping SET isActive = 0 WHERE packageName = ? AND deviceAddress = ?");
                try {
                    String str = packageName;
                    // A null binds SQL NULL, and since = NULL is never true in SQL, the update
                    // then changes no rows.
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, deviceAddress);
                    }
                    // The result of z() is dropped, and the kind returns Unit.INSTANCE.
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                // LIMIT 1 with no ORDER BY leaves the choice among several profiles for the same
                // package and device to SQLite.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT * FROM OverlayProfile WHERE packageName = ? AND deviceAddress = ? LIMIT 1");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, deviceAddress);
                    }
                    // Indexes are resolved by name before step, so a column absent from the table
                    // throws even when no row matches.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                    int profileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileName");
                    int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceAddress");
                    int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceUUID");
                    int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "packageName");
                    int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "appName");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isActive");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                    int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                    int foldStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "foldState");
                    if (stmt.step()) {
                        // isActive becomes true for any nonzero stored value, and createdAt and
                        // updatedAt are passed as raw longs.
                        return new OverlayProfileEntity((int) stmt.getLong(idIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(profileNameIndex) ? null : stmt.getText(profileNameIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.getText(deviceAddressIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.getText(deviceUuidIndex), stmt.isNull(packageNameIndex) ? null : stmt.getText(packageNameIndex), stmt.isNull(appNameIndex) ? null : stmt.getText(appNameIndex), (int) stmt.getLong(isActiveIndex) != 0, stmt.getLong(createdAtIndex), stmt.getLong(updatedAtIndex), stmt.isNull(foldStateIndex) ? null : stmt.getText(foldStateIndex));
                    }
                    // No match returns null.
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                String deviceAddress = this.deviceAddress;
                // Lists profiles for one package across all devices, since no device condition
                // appears, filtered by fold state and ordered by profileId ascending; the
                // deviceAddress field supplies the fold state here.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT * FROM OverlayProfile WHERE packageName = ? AND foldState = ? ORDER BY profileId ASC");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }
                    stmt.bindText(2, deviceAddress);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                    int profileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileName");
                    int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceAddress");
                    int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceUUID");
                    int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "packageName");
                    int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "appName");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isActive");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                    int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                    int foldStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "foldState");
                    // Stays empty when nothing matches, so this kind returns an empty list, never
                    // null.
                    List list = new ArrayList();
                    while (stmt.step()) {
                        int id = (int) stmt.getLong(idIndex);
                        // id and profileId are narrowed from long to int, keeping only the low 32
                        // bits.
                        int profileId = (int) stmt.getLong(profileIdIndex);
                        String profileName = stmt.isNull(profileNameIndex) ? null : stmt.getText(profileNameIndex);
                        String rowDeviceAddress = stmt.isNull(deviceAddressIndex) ? null : stmt.getText(deviceAddressIndex);
                        String deviceUuid = stmt.isNull(deviceUuidIndex) ? null : stmt.getText(deviceUuidIndex);
                        String rowPackageName = stmt.isNull(packageNameIndex) ? null : stmt.getText(packageNameIndex);
                        String appName = stmt.isNull(appNameIndex) ? null : stmt.getText(appNameIndex);
                        boolean isActive = (int) stmt.getLong(isActiveIndex) != 0;
                        long createdAt = stmt.getLong(createdAtIndex);
                        long updatedAt = stmt.getLong(updatedAtIndex);
                        String foldState = stmt.isNull(foldStateIndex) ? null : stmt.getText(foldStateIndex);
                        list.add(new OverlayProfileEntity(id, profileId, profileName, rowDeviceAddress, deviceUuid, rowPackageName, appName, isActive, createdAt, updatedAt, foldState));
                    }
                    return list;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
            	// Renames a profile: the packageName field carries the new ProfileName and the
            	// deviceAddress field carries the ProfileID, bound as text.
            	SQLiteStatement stmt = ((SQLiteConnection) db).prepare("UPDATE ProfileMapping SET ProfileName = ? WHERE ProfileID = ?");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }
                    String string = deviceAddress;
                    if (string == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, string);
                    }
                    // step runs the update once; the changed-row count is never read.
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            default: {
                String deviceAddress = this.deviceAddress;
                // Fetches the assignment row for one package and device, stopping at the first
                // match.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT * FROM RemapGameProfileAssignment WHERE packageName = ? AND deviceAddress = ? LIMIT 1");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }
                    stmt.bindText(2, deviceAddress);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "packageName");
                    int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceAddress");
                    int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                    int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceUUID");
                    int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                    int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                    if (stmt.step()) {
                        // Arguments follow the order of the index lookups above, with profileId
                        // fourth after the two strings; both timestamps are read as raw longs.
                        return new RemapGameProfileAssignmentEntity((int) stmt.getLong(idIndex), stmt.isNull(packageNameIndex) ? null : stmt.getText(packageNameIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.getText(deviceAddressIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.getText(deviceUuidIndex), stmt.getLong(createdAtIndex), stmt.getLong(updatedAtIndex));
                    }
                    // No matching assignment returns null.
                    return null;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
