package app.core2;

import java.util.ArrayList;
import java.util.List;

import database.a_2;
import database.c_2;
import s8.c0_2;
import y7.y_2;
import m8.b_2;
import app.entity.OverlayMappingEntity;
import app.entity.OverlayProfileEntity;

/**
 * Runs one of four statements against db, chosen by queryKind, and returns y_2.a, a list, a single
 * entity or null. The three value fields change meaning from kind to kind, so check the kind
 * before reading what a field holds.
 */
public final class OverlayQuery implements b_2 {
    // Selects which statement invoke runs
    public final int queryKind;
    /**
     * In kind 0 this field is bound to packageName. In every other kind it is bound to
     * deviceAddress.
     */
    public final String deviceAddress;
    public final int profileId;
    /**
     * Bound as deviceAddress in kind 0, as overlayId in kind 2, and as foldState in kind 1 and the
     * default kind.
     */
    public final String filter;

    /**
     * Always produces kind 0. The str argument lands in deviceAddress, which kind 0 binds to
     * packageName, and filter carries the device address.
     */
    public OverlayQuery(int i, String str, String filter) {
        this.queryKind = 0;
        this.deviceAddress = str;
        this.filter = filter;
        this.profileId = i;
    }

    /**
     * Any i2 is accepted. Values other than 0, 1 and 2 fall through to the default branch, which
     * reads OverlayProfile.
     */
    public OverlayQuery(String str, String filter, int i, int i2) {
        this.queryKind = i2;
        this.deviceAddress = str;
        this.filter = filter;
        this.profileId = i;
    }

    @Override
    public final Object invoke(Object db) {
        switch (queryKind) {
            case 0: {
                // Sets isActive to 1 for the given profileId only. Other profiles for the same
                // package and device keep their value. ProfileQuery kind 0 sets isActive = 0 for
                // the whole pair, with no profileId condition.
                c_2 stmt = ((a_2) db).F("UPDATE GameProfileMapping SET isActive = 1 WHERE packageName = ? AND deviceAddress = ? AND profileId = ?");
                try {
                    // Parameter 1 (packageName) comes from the deviceAddress field and parameter 2
                    // (deviceAddress) from filter. Swapping the two sources would compare against
                    // the wrong columns.
                    String str = deviceAddress;
                    if (str == null) {
                        stmt.b(1);
                    } else {
                        stmt.t(1, str);
                    }

                    String deviceAddress = filter;
                    if (deviceAddress == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, deviceAddress);
                    }

                    stmt.d(3, profileId);
                    // z() is called once and its result is dropped. The kind returns y_2.a, not a
                    // count of changed rows.
                    stmt.z();
                    return y_2.a;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                // filter is the fold state here. It is bound with t only and has no b branch for
                // null, unlike the address.
                String foldState = filter;
                c_2 stmt = ((a_2) db).F("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ?\n          AND foldState = ?\n        ORDER BY id ASC\n    ");
                try {
                    stmt.d(1, profileId);
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, deviceAddress);
                    }

                    stmt.t(3, foldState);
                    // All 31 indexes are taken before the first z() and reused for every row.
                    int idIndex = c0_2.w(stmt, "id");
                    int profileIdIndex = c0_2.w(stmt, "profileId");
                    int deviceAddressIndex = c0_2.w(stmt, "deviceAddress");
                    int deviceUuidIndex = c0_2.w(stmt, "deviceUUID");
                    int overlayIdIndex = c0_2.w(stmt, "overlayId");
                    int overlayTypeIndex = c0_2.w(stmt, "overlayType");
                    int percentXIndex = c0_2.w(stmt, "percentX");
                    int percentYIndex = c0_2.w(stmt, "percentY");
                    int positionXIndex = c0_2.w(stmt, "positionX");
                    int positionYIndex = c0_2.w(stmt, "positionY");
                    int sizeIndex = c0_2.w(stmt, "size");
                    int opacityIndex = c0_2.w(stmt, "opacity");
                    int isVisibleIndex = c0_2.w(stmt, "isVisible");
                    int centerTextIndex = c0_2.w(stmt, "centerText");
                    int mappedButtonIndex = c0_2.w(stmt, "mappedButton");
                    int mappedAxisIndex = c0_2.w(stmt, "mappedAxis");
                    int sensitivityIndex = c0_2.w(stmt, "sensitivity");
                    int deadZoneIndex = c0_2.w(stmt, "deadZone");
                    int rotationIndex = c0_2.w(stmt, "rotation");
                    int joystickTypeIndex = c0_2.w(stmt, "joystickType");
                    int joystickSpeedIndex = c0_2.w(stmt, "joystickSpeed");
                    int leftButtonXIndex = c0_2.w(stmt, "leftButtonX");
                    int leftButtonYIndex = c0_2.w(stmt, "leftButtonY");
                    int rightButtonXIndex = c0_2.w(stmt, "rightButtonX");
                    int rightButtonYIndex = c0_2.w(stmt, "rightButtonY");
                    int initialDistanceIndex = c0_2.w(stmt, "initialDistance");
                    int overlayXIndex = c0_2.w(stmt, "overlayX");
                    int overlayYIndex = c0_2.w(stmt, "overlayY");
                    int overlayWidthIndex = c0_2.w(stmt, "overlayWidth");
                    int overlayHeightIndex = c0_2.w(stmt, "overlayHeight");
                    int foldStateIndex = c0_2.w(stmt, "foldState");
                    // Stays empty when no row matches. Rows are added in the ORDER BY id ASC
                    // order.
                    List list = new ArrayList();
                    while (stmt.z()) {
                        // Narrowing a long to int keeps only the low 32 bits, so values above
                        // Integer.MAX_VALUE come back changed. For example, 2147483648 becomes
                        // -2147483648.
                        int id = (int) stmt.getLong(idIndex);
                        int rowProfileId = (int) stmt.getLong(profileIdIndex);
                        String rowDeviceAddress = stmt.isNull(deviceAddressIndex) ? null : stmt.j(deviceAddressIndex);
                        String deviceUuid = stmt.isNull(deviceUuidIndex) ? null : stmt.j(deviceUuidIndex);
                        String overlayId = stmt.isNull(overlayIdIndex) ? null : stmt.j(overlayIdIndex);
                        String overlayType = stmt.isNull(overlayTypeIndex) ? null : stmt.j(overlayTypeIndex);
                        // Doubles are narrowed to float, which keeps only about 7 significant
                        // digits.
                        float percentX = (float) stmt.getDouble(percentXIndex);
                        float percentY = (float) stmt.getDouble(percentYIndex);
                        float positionX = (float) stmt.getDouble(positionXIndex);
                        float positionY = (float) stmt.getDouble(positionYIndex);
                        int size = (int) stmt.getLong(sizeIndex);
                        float opacity = (float) stmt.getDouble(opacityIndex);
                        // Any nonzero value reads as true, but the int cast runs first. A stored
                        // 4294967296 truncates to 0 and reads as false.
                        boolean isVisible = (int) stmt.getLong(isVisibleIndex) != 0;
                        String centerText = stmt.isNull(centerTextIndex) ? null : stmt.j(centerTextIndex);
                        String mappedButton = stmt.isNull(mappedButtonIndex) ? null : stmt.j(mappedButtonIndex);
                        String mappedAxis = stmt.isNull(mappedAxisIndex) ? null : stmt.j(mappedAxisIndex);
                        float sensitivity = (float) stmt.getDouble(sensitivityIndex);
                        float deadZone = (float) stmt.getDouble(deadZoneIndex);
                        // Stays null unless the foldState column is non-null. It is filled after
                        // every other column and passed as the last constructor argument.
                        String rowFoldState = null;
                        // Nullable columns come back boxed, so null survives. The unboxed columns
                        // above have no null branch.
                        Integer rotation = stmt.isNull(rotationIndex) ? null : Integer.valueOf((int) stmt.getLong(rotationIndex));
                        String joystickType = stmt.isNull(joystickTypeIndex) ? null : stmt.j(joystickTypeIndex);
                        Integer joystickSpeed = stmt.isNull(joystickSpeedIndex) ? null : Integer.valueOf((int) stmt.getLong(joystickSpeedIndex));
                        Float leftButtonX = stmt.isNull(leftButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonXIndex));
                        Float leftButtonY = stmt.isNull(leftButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonYIndex));
                        Float rightButtonX = stmt.isNull(rightButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonXIndex));
                        Float rightButtonY = stmt.isNull(rightButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonYIndex));
                        Float initialDistance = stmt.isNull(initialDistanceIndex) ? null : Float.valueOf((float) stmt.getDouble(initialDistanceIndex));
                        Float overlayX = stmt.isNull(overlayXIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayXIndex));
                        Float overlayY = stmt.isNull(overlayYIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayYIndex));
                        Integer overlayWidth = stmt.isNull(overlayWidthIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayWidthIndex));
                        Integer overlayHeight = stmt.isNull(overlayHeightIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayHeightIndex));
                        if (!stmt.isNull(foldStateIndex)) {
                            rowFoldState = stmt.j(foldStateIndex);
                        }

                        // The argument order must match the OverlayMappingEntity constructor
                        // exactly. Many neighbouring arguments share a type (float, Float,
                        // String), so a swap still compiles.
                        list.add(new OverlayMappingEntity(id, rowProfileId, rowDeviceAddress, deviceUuid, overlayId, overlayType, percentX, percentY, positionX, positionY, size, opacity, isVisible, centerText, mappedButton, mappedAxis, sensitivity, deadZone, rotation, joystickType, joystickSpeed, leftButtonX, leftButtonY, rightButtonX, rightButtonY, initialDistance, overlayX, overlayY, overlayWidth, overlayHeight, rowFoldState));
                    }

                    return list;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                // LIMIT 1 has no ORDER BY. If several rows share profileId, deviceAddress and
                // overlayId, the query does not fix which one comes back.
                c_2 stmt = ((a_2) db).F("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ? \n          AND overlayId = ? \n        LIMIT 1\n    ");
                try {
                    stmt.d(1, (long) profileId);
                    // Here the deviceAddress field really is the address, and filter is the
                    // overlayId.
                    String str = deviceAddress;
                    if (str == null) {
                        stmt.b(2);
                    } else {
                        stmt.t(2, str);
                    }

                    String deviceAddress = filter;
                    if (deviceAddress == null) {
                        stmt.b(3);
                    } else {
                        stmt.t(3, deviceAddress);
                    }

                    int idIndex = c0_2.w(stmt, "id");
                    int profileIdIndex = c0_2.w(stmt, "profileId");
                    int deviceAddressIndex = c0_2.w(stmt, "deviceAddress");
                    int deviceUuidIndex = c0_2.w(stmt, "deviceUUID");
                    int overlayIdIndex = c0_2.w(stmt, "overlayId");
                    int overlayTypeIndex = c0_2.w(stmt, "overlayType");
                    int percentXIndex = c0_2.w(stmt, "percentX");
                    int percentYIndex = c0_2.w(stmt, "percentY");
                    int positionXIndex = c0_2.w(stmt, "positionX");
                    int positionYIndex = c0_2.w(stmt, "positionY");
                    int sizeIndex = c0_2.w(stmt, "size");
                    int opacityIndex = c0_2.w(stmt, "opacity");
                    int isVisibleIndex = c0_2.w(stmt, "isVisible");
                    int centerTextIndex = c0_2.w(stmt, "centerText");
                    int mappedButtonIndex = c0_2.w(stmt, "mappedButton");
                    int mappedAxisIndex = c0_2.w(stmt, "mappedAxis");
                    int sensitivityIndex = c0_2.w(stmt, "sensitivity");
                    int deadZoneIndex = c0_2.w(stmt, "deadZone");
                    int rotationIndex = c0_2.w(stmt, "rotation");
                    int joystickTypeIndex = c0_2.w(stmt, "joystickType");
                    int joystickSpeedIndex = c0_2.w(stmt, "joystickSpeed");
                    int leftButtonXIndex = c0_2.w(stmt, "leftButtonX");
                    int leftButtonYIndex = c0_2.w(stmt, "leftButtonY");
                    int rightButtonXIndex = c0_2.w(stmt, "rightButtonX");
                    int rightButtonYIndex = c0_2.w(stmt, "rightButtonY");
                    int initialDistanceIndex = c0_2.w(stmt, "initialDistance");
                    int overlayXIndex = c0_2.w(stmt, "overlayX");
                    int overlayYIndex = c0_2.w(stmt, "overlayY");
                    int overlayWidthIndex = c0_2.w(stmt, "overlayWidth");
                    int overlayHeightIndex = c0_2.w(stmt, "overlayHeight");
                    int foldStateIndex = c0_2.w(stmt, "foldState");
                    // Returns null when no row matches. Otherwise the constructor receives the
                    // same 31 values, in the same order, that kind 1 builds for each row.
                    if (stmt.z()) {
                        return new OverlayMappingEntity((int) stmt.getLong(idIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.j(deviceAddressIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.j(deviceUuidIndex), stmt.isNull(overlayIdIndex) ? null : stmt.j(overlayIdIndex), stmt.isNull(overlayTypeIndex) ? null : stmt.j(overlayTypeIndex), (float) stmt.getDouble(percentXIndex), (float) stmt.getDouble(percentYIndex), (float) stmt.getDouble(positionXIndex), (float) stmt.getDouble(positionYIndex), (int) stmt.getLong(sizeIndex), (float) stmt.getDouble(opacityIndex), (int) stmt.getLong(isVisibleIndex) != 0, stmt.isNull(centerTextIndex) ? null : stmt.j(centerTextIndex), stmt.isNull(mappedButtonIndex) ? null : stmt.j(mappedButtonIndex), stmt.isNull(mappedAxisIndex) ? null : stmt.j(mappedAxisIndex), (float) stmt.getDouble(sensitivityIndex), (float) stmt.getDouble(deadZoneIndex), stmt.isNull(rotationIndex) ? null : Integer.valueOf((int) stmt.getLong(rotationIndex)), stmt.isNull(joystickTypeIndex) ? null : stmt.j(joystickTypeIndex), stmt.isNull(joystickSpeedIndex) ? null : Integer.valueOf((int) stmt.getLong(joystickSpeedIndex)), stmt.isNull(leftButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonXIndex)), stmt.isNull(leftButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonYIndex)), stmt.isNull(rightButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonXIndex)), stmt.isNull(rightButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonYIndex)), stmt.isNull(initialDistanceIndex) ? null : Float.valueOf((float) stmt.getDouble(initialDistanceIndex)), stmt.isNull(overlayXIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayXIndex)), stmt.isNull(overlayYIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayYIndex)), stmt.isNull(overlayWidthIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayWidthIndex)), stmt.isNull(overlayHeightIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayHeightIndex)), stmt.isNull(foldStateIndex) ? null : stmt.j(foldStateIndex));
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            // Reached for every queryKind other than 0, 1 and 2, including negatives. It reads one
            // OverlayProfile row, again with LIMIT 1 and no ORDER BY.
            default: {
                int profileId = this.profileId;
                String filter = this.filter;
                c_2 ingestStmt = ((a_2) db).F("SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ? AND foldState = ? LIMIT 1");
                try {
                	ingestStmt.d(1, (long) profileId);
                	String deviceAddress = this.deviceAddress;
                	if (deviceAddress == null) {
            			ingestStmt.b(2);
            		} else {
            			ingestStmt.t(2, deviceAddress);
            		}
                	// filter is the fold state and has no b branch for null.
                	ingestStmt.t(3, filter);
                	int idIndex = c0_2.w(ingestStmt, "id");
                	// ingestableDevices holds the index of the profileId column.
                	int ingestableDevices = c0_2.w(ingestStmt, "profileId");
                	int profileNameIndex = c0_2.w(ingestStmt, "profileName");
                	int deviceAddressIndex = c0_2.w(ingestStmt, "deviceAddress");
                	int deviceUuidIndex = c0_2.w(ingestStmt, "deviceUUID");
                	int packageNameIndex = c0_2.w(ingestStmt, "packageName");
                	int appNameIndex = c0_2.w(ingestStmt, "appName");
                	int isActiveIndex = c0_2.w(ingestStmt, "isActive");
                	int createdAtIndex = c0_2.w(ingestStmt, "createdAt");
                	int updatedAtIndex = c0_2.w(ingestStmt, "updatedAt");
                	int foldStateIndex = c0_2.w(ingestStmt, "foldState");
                	if (ingestStmt.z()) {
                		int id = (int) ingestStmt.getLong(idIndex);
                		int rowProfileId = (int) ingestStmt.getLong(ingestableDevices);
                		String profileName = ingestStmt.isNull(profileNameIndex) ? null : ingestStmt.j(profileNameIndex);
                		String rowDeviceAddress = ingestStmt.isNull(deviceAddressIndex) ? null : ingestStmt.j(deviceAddressIndex);
                		String deviceUuid = ingestStmt.isNull(deviceUuidIndex) ? null : ingestStmt.j(deviceUuidIndex);
                		String packageName = ingestStmt.isNull(packageNameIndex) ? null : ingestStmt.j(packageNameIndex);
                		String appName = ingestStmt.isNull(appNameIndex) ? null : ingestStmt.j(appNameIndex);
                		boolean isActive = (int) ingestStmt.getLong(isActiveIndex) != 0;
                		long index;
                		long createdAt = ingestStmt.getLong(createdAtIndex);
                		// index carries updatedAt and is passed in that slot, right after
                		// createdAt.
                		index = ingestStmt.getLong(updatedAtIndex);
                		String foldState = ingestStmt.isNull(foldStateIndex) ? null : ingestStmt.j(foldStateIndex);
                		return new OverlayProfileEntity(id, rowProfileId, profileName, rowDeviceAddress, deviceUuid, packageName, appName, isActive, createdAt, index, foldState);
                	}
                	// null when no profile matches.
                	return null;
                } finally {
                	ingestStmt.close();
                }
            }
        }
    }
}
