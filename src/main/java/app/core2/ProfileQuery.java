package app.core2;

import java.util.ArrayList;
import java.util.List;

import database.a_2;
import database.c_2;
import s8.c0_2;
import y7.y_2;
import m8.b_2;
import app.entity.OverlayProfileEntity;
import app.entity.RemapGameProfileAssignmentEntity;

/**
 * queryKind picks one of five statements, and the two string fields change meaning from kind to
 * kind.
 */
public final class ProfileQuery implements b_2 {
    // Selects which statement invoke runs
    public final int queryKind;
    /**
     * Bound as packageName in kinds 0, 1, 2 and the default kind. In kind 3 it is the new
     * ProfileName.
     */
    public final String packageName;
    /**
     * Bound as deviceAddress in kinds 0, 1 and the default kind, as foldState in kind 2, and as
     * ProfileID in kind 3.
     */
    public final String deviceAddress;

    public ProfileQuery(int i, String str, String filter) {
        this.queryKind = i;
        this.packageName = str;
        this.deviceAddress = filter;
    }

    @Override
    public final Object invoke(Object db) {
        switch (queryKind) {
            case 0: {
                // There is no profileId condition, so every row for the package and device gets
                // isActive = 0. OverlayQuery kind 0 sets a single profile back to 1.
                c_2 stmt = ((a_2) db).F("UPDATE GameProfileMapping SET isActive = 0 WHERE packageName = ? AND deviceAddress = ?");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, deviceAddress);
                    }
                    // The result of z() is dropped, and the kind returns y_2.a.
                    stmt.z();
                    return y_2.a;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                // LIMIT 1 has no ORDER BY, so with several matches the query does not fix which
                // row is returned. Returns null when none match.
                c_2 stmt = ((a_2) db).F("SELECT * FROM OverlayProfile WHERE packageName = ? AND deviceAddress = ? LIMIT 1");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, deviceAddress);
                    }
                    int idIndex = c0_2.w(stmt, "id");
                    int profileIdIndex = c0_2.w(stmt, "profileId");
                    int profileNameIndex = c0_2.w(stmt, "profileName");
                    int deviceAddressIndex = c0_2.w(stmt, "deviceAddress");
                    int deviceUuidIndex = c0_2.w(stmt, "deviceUUID");
                    int packageNameIndex = c0_2.w(stmt, "packageName");
                    int appNameIndex = c0_2.w(stmt, "appName");
                    int isActiveIndex = c0_2.w(stmt, "isActive");
                    int createdAtIndex = c0_2.w(stmt, "createdAt");
                    int updatedAtIndex = c0_2.w(stmt, "updatedAt");
                    int foldStateIndex = c0_2.w(stmt, "foldState");
                    if (stmt.z()) {
                        return new OverlayProfileEntity((int) stmt.getLong(idIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(profileNameIndex) ? null : stmt.j(profileNameIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.j(deviceAddressIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.j(deviceUuidIndex), stmt.isNull(packageNameIndex) ? null : stmt.j(packageNameIndex), stmt.isNull(appNameIndex) ? null : stmt.j(appNameIndex), (int) stmt.getLong(isActiveIndex) != 0, stmt.getLong(createdAtIndex), stmt.getLong(updatedAtIndex), stmt.isNull(foldStateIndex) ? null : stmt.j(foldStateIndex));
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                String deviceAddress = this.deviceAddress;
                // Filters by fold state rather than address, so profiles from every device are
                // returned, ordered by profileId. The list is empty when nothing matches.
                c_2 stmt = ((a_2) db).F("SELECT * FROM OverlayProfile WHERE packageName = ? AND foldState = ? ORDER BY profileId ASC");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }
                    // The deviceAddress field holds the fold state here. It is bound with t only
                    // and has no b branch for null.
                    stmt.t(2, deviceAddress);
                    int idIndex = c0_2.w(stmt, "id");
                    int profileIdIndex = c0_2.w(stmt, "profileId");
                    int profileNameIndex = c0_2.w(stmt, "profileName");
                    int deviceAddressIndex = c0_2.w(stmt, "deviceAddress");
                    int deviceUuidIndex = c0_2.w(stmt, "deviceUUID");
                    int packageNameIndex = c0_2.w(stmt, "packageName");
                    int appNameIndex = c0_2.w(stmt, "appName");
                    int isActiveIndex = c0_2.w(stmt, "isActive");
                    int createdAtIndex = c0_2.w(stmt, "createdAt");
                    int updatedAtIndex = c0_2.w(stmt, "updatedAt");
                    int foldStateIndex = c0_2.w(stmt, "foldState");
                    List list = new ArrayList();
                    while (stmt.z()) {
                        int id = (int) stmt.getLong(idIndex);
                        int profileId = (int) stmt.getLong(profileIdIndex);
                        String profileName = stmt.isNull(profileNameIndex) ? null : stmt.j(profileNameIndex);
                        String rowDeviceAddress = stmt.isNull(deviceAddressIndex) ? null : stmt.j(deviceAddressIndex);
                        String deviceUuid = stmt.isNull(deviceUuidIndex) ? null : stmt.j(deviceUuidIndex);
                        String rowPackageName = stmt.isNull(packageNameIndex) ? null : stmt.j(packageNameIndex);
                        String appName = stmt.isNull(appNameIndex) ? null : stmt.j(appNameIndex);
                        // The int cast runs before the nonzero test, so a stored 4294967296 reads
                        // as false.
                        boolean isActive = (int) stmt.getLong(isActiveIndex) != 0;
                        long createdAt = stmt.getLong(createdAtIndex);
                        long updatedAt = stmt.getLong(updatedAtIndex);
                        String foldState = stmt.isNull(foldStateIndex) ? null : stmt.j(foldStateIndex);
                        list.add(new OverlayProfileEntity(id, profileId, profileName, rowDeviceAddress, deviceUuid, rowPackageName, appName, isActive, createdAt, updatedAt, foldState));
                    }
                    return list;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
            	// Targets ProfileMapping, not OverlayProfile. packageName carries the new name,
            	// and deviceAddress carries the id, bound as a string.
            	c_2 stmt = ((a_2) db).F("UPDATE ProfileMapping SET ProfileName = ? WHERE ProfileID = ?");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }
                    String string = deviceAddress;
                    if (string == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, string);
                    }
                    stmt.z();
                    return y_2.a;
                } finally {
                    stmt.close();
                }
            }
            // Any queryKind other than 0 to 3 lands here and reads RemapGameProfileAssignment.
            // LIMIT 1 has no ORDER BY, and the result is null when nothing matches.
            default: {
                String deviceAddress = this.deviceAddress;
                c_2 stmt = ((a_2) db).F("SELECT * FROM RemapGameProfileAssignment WHERE packageName = ? AND deviceAddress = ? LIMIT 1");
                try {
                    String str = packageName;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }
                    // deviceAddress is bound with t only and has no b branch for null.
                    stmt.t(2, deviceAddress);
                    int idIndex = c0_2.w(stmt, "id");
                    int packageNameIndex = c0_2.w(stmt, "packageName");
                    int deviceAddressIndex = c0_2.w(stmt, "deviceAddress");
                    int profileIdIndex = c0_2.w(stmt, "profileId");
                    int deviceUuidIndex = c0_2.w(stmt, "deviceUUID");
                    int createdAtIndex = c0_2.w(stmt, "createdAt");
                    int updatedAtIndex = c0_2.w(stmt, "updatedAt");
                    if (stmt.z()) {
                        // The constructor order differs from the column lookup order: profileId
                        // comes after deviceAddress and before deviceUUID.
                        return new RemapGameProfileAssignmentEntity((int) stmt.getLong(idIndex), stmt.isNull(packageNameIndex) ? null : stmt.j(packageNameIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.j(deviceAddressIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.j(deviceUuidIndex), stmt.getLong(createdAtIndex), stmt.getLong(updatedAtIndex));
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
