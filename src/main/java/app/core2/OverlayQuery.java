/*
 * Reads and updates overlay mapping and overlay profile rows through prepared SQLite statements
 * and turns each result row into an entity object. A caller builds an instance with one of the two
 * constructors and hands it, as a Function1, to code that supplies an open SQLiteConnection.
 * invoke casts that argument, prepares the statement for the kind, binds parameters by 1-based
 * position, steps through the result and closes the statement in a finally block. All fields are
 * final and invoke keeps no state between calls, so each call reruns its statement against the
 * data as it stands then.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.entity.OverlayMappingEntity;
import app.entity.OverlayProfileEntity;

/**
 * Runs one of four statements against db, chosen by queryKind, and returns Unit.INSTANCE, a list, a single
 * entity or null. The three value fields change meaning from kind to kind, so check the kind
 * before reading what a field holds.
 */
public final class OverlayQuery implements Function1<Object, Object> {
    // Selects which statement invoke runs
    public final int queryKind;
    /**
     * Fills the packageName parameter in kind 0 and the deviceAddress parameter in kinds 1, 2 and
     * the default. A null is bound as SQL NULL, and a comparison with NULL is never true in SQL,
     * so the UPDATE then changes no rows and the SELECTs return an empty list or null.
     */
    public final String deviceAddress;
    /**
     * Bound with bindLong as the profileId condition in every kind, widened from int to long
     * without loss.
     */
    public final int profileId;
    /**
     * Fills the deviceAddress parameter in kind 0, the foldState parameter in kind 1 and the
     * default kind, and the overlayId parameter in kind 2.
     */
    public final String filter;

    /**
     * Always yields kind 0, the UPDATE. The int comes first here, while the four-argument
     * constructor takes the profile id third and the kind last, so the two argument orders are
     * easy to mix up.
     */
    public OverlayQuery(int i, String str, String filter) {
        this.queryKind = 0;
        this.deviceAddress = str;
        this.filter = filter;
        this.profileId = i;
    }

    /**
     * Any kind other than 0, 1 or 2 reaches the default branch, so 3, 7 and -1 all run the
     * OverlayProfile lookup.
     */
    public OverlayQuery(String str, String filter, int i, int i2) {
        this.queryKind = i2;
        this.deviceAddress = str;
        this.filter = filter;
        this.profileId = i;
    }

    /**
     * db must be an androidx.sqlite SQLiteConnection; any other object throws ClassCastException
     * before a statement is prepared. Every branch closes its statement in finally, so it is
     * released on a normal return and also when a bind, step or column read throws.
     */
    @Override
    public final Object invoke(Object db) {
        switch (queryKind) {
            case 0: {
                // Sets isActive = 1 only on rows matching all three conditions and leaves every
                // other row as it was; field deviceAddress goes to packageName, filter to
                // deviceAddress and profileId to profileId.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("UPDATE GameProfileMapping SET isActive = 1 WHERE packageName = ? AND deviceAddress = ? AND profileId = ?");
                try {
                    String str = deviceAddress;
                    if (str == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, str);
                    }

                    // The local named deviceAddress holds filter, not the field of that name, and
                    // fills the second parameter.
                    String deviceAddress = filter;
                    if (deviceAddress == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, deviceAddress);
                    }

                    stmt.bindLong(3, profileId);
                    // z() is called once and its result is dropped. The kind returns Unit.INSTANCE, not a
                    // count of changed rows.
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                String foldState = filter;
                // Returns every mapping for one profile, device and fold state in ascending id
                // order; for example stored ids 7, 3 and 12 come back as 3, 7, 12.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ?\n          AND foldState = ?\n        ORDER BY id ASC\n    ");
                try {
                    stmt.bindLong(1, profileId);
                    String deviceAddress = this.deviceAddress;
                    if (deviceAddress == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, deviceAddress);
                    }

                    // filter supplies the fold state compared against the foldState column.
                    stmt.bindText(3, foldState);
                    // Each column index is resolved by name once, before the loop, so rows are
                    // read by index and nothing depends on the column order SELECT * returns. A
                    // column absent from the table makes getColumnIndexOrThrow throw before any
                    // row is read.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                    int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceAddress");
                    int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceUUID");
                    int overlayIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayId");
                    int overlayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayType");
                    int percentXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percentX");
                    int percentYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percentY");
                    int positionXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionX");
                    int positionYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionY");
                    int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "size");
                    int opacityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "opacity");
                    int isVisibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isVisible");
                    int centerTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "centerText");
                    int mappedButtonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mappedButton");
                    int mappedAxisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mappedAxis");
                    int sensitivityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sensitivity");
                    int deadZoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deadZone");
                    int rotationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rotation");
                    int joystickTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "joystickType");
                    int joystickSpeedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "joystickSpeed");
                    int leftButtonXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "leftButtonX");
                    int leftButtonYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "leftButtonY");
                    int rightButtonXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rightButtonX");
                    int rightButtonYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rightButtonY");
                    int initialDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "initialDistance");
                    int overlayXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayX");
                    int overlayYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayY");
                    int overlayWidthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayWidth");
                    int overlayHeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayHeight");
                    int foldStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "foldState");
                    // Stays empty when no row matches, so this kind returns an empty list rather
                    // than null.
                    List list = new ArrayList();
                    while (stmt.step()) {
                        // INTEGER values come back as long and are cast to int, which keeps only
                        // the low 32 bits: a stored 4294967297 would read as 1.
                        int id = (int) stmt.getLong(idIndex);
                        int rowProfileId = (int) stmt.getLong(profileIdIndex);
                        // Nullable text columns are tested with isNull first so SQL NULL becomes
                        // Java null; the primitive columns such as percentX and size are read
                        // without that test.
                        String rowDeviceAddress = stmt.isNull(deviceAddressIndex) ? null : stmt.getText(deviceAddressIndex);
                        String deviceUuid = stmt.isNull(deviceUuidIndex) ? null : stmt.getText(deviceUuidIndex);
                        String overlayId = stmt.isNull(overlayIdIndex) ? null : stmt.getText(overlayIdIndex);
                        String overlayType = stmt.isNull(overlayTypeIndex) ? null : stmt.getText(overlayTypeIndex);
                        // REAL values are read as double and narrowed to float, so a stored 0.1
                        // becomes the nearest float, 0.1f.
                        float percentX = (float) stmt.getDouble(percentXIndex);
                        float percentY = (float) stmt.getDouble(percentYIndex);
                        float positionX = (float) stmt.getDouble(positionXIndex);
                        float positionY = (float) stmt.getDouble(positionYIndex);
                        int size = (int) stmt.getLong(sizeIndex);
                        float opacity = (float) stmt.getDouble(opacityIndex);
                        // The stored integer becomes a boolean by != 0: 0 gives false, while 1 or
                        // any other nonzero value such as 2 gives true.
                        boolean isVisible = (int) stmt.getLong(isVisibleIndex) != 0;
                        String centerText = stmt.isNull(centerTextIndex) ? null : stmt.getText(centerTextIndex);
                        String mappedButton = stmt.isNull(mappedButtonIndex) ? null : stmt.getText(mappedButtonIndex);
                        String mappedAxis = stmt.isNull(mappedAxisIndex) ? null : stmt.getText(mappedAxisIndex);
                        float sensitivity = (float) stmt.getDouble(sensitivityIndex);
                        float deadZone = (float) stmt.getDouble(deadZoneIndex);
                        // Starts as null and is replaced only when the foldState column is not
                        // NULL, the same result the ternaries give for the other nullable columns.
                        String rowFoldState = null;
                        // Boxed Integer and Float locals keep SQL NULL as Java null, which a
                        // primitive int or float could not hold.
                        Integer rotation = stmt.isNull(rotationIndex) ? null : Integer.valueOf((int) stmt.getLong(rotationIndex));
                        String joystickType = stmt.isNull(joystickTypeIndex) ? null : stmt.getText(joystickTypeIndex);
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
                            rowFoldState = stmt.getText(foldStateIndex);
                        }

                        // The 31 arguments are positional and follow the order of the index
                        // lookups above; swapping two of the same type, such as percentX and
                        // percentY, would still compile and store the values in the wrong fields.
                        list.add(new OverlayMappingEntity(id, rowProfileId, rowDeviceAddress, deviceUuid, overlayId, overlayType, percentX, percentY, positionX, positionY, size, opacity, isVisible, centerText, mappedButton, mappedAxis, sensitivity, deadZone, rotation, joystickType, joystickSpeed, leftButtonX, leftButtonY, rightButtonX, rightButtonY, initialDistance, overlayX, overlayY, overlayWidth, overlayHeight, rowFoldState));
                    }

                    // Returned once step reports no further row, so the list holds every match in
                    // id order.
                    return list;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                // Finds a single mapping by profile, device and overlay id, with field
                // deviceAddress as the device. LIMIT 1 without ORDER BY leaves the choice among
                // several matching rows to SQLite.
                SQLiteStatement stmt = ((SQLiteConnection) db).prepare("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ? \n          AND overlayId = ? \n        LIMIT 1\n    ");
                try {
                    stmt.bindLong(1, (long) profileId);
                    String str = deviceAddress;
                    if (str == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, str);
                    }

                    // Here the local deviceAddress again holds filter, which fills the overlayId
                    // parameter.
                    String deviceAddress = filter;
                    if (deviceAddress == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindText(3, deviceAddress);
                    }

                    // The same 31 lookups as kind 1 are repeated, because the indexes from kind 1
                    // are locals of that branch and this statement resolves its own columns.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                    int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceAddress");
                    int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceUUID");
                    int overlayIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayId");
                    int overlayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayType");
                    int percentXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percentX");
                    int percentYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "percentY");
                    int positionXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionX");
                    int positionYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionY");
                    int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "size");
                    int opacityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "opacity");
                    int isVisibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isVisible");
                    int centerTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "centerText");
                    int mappedButtonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mappedButton");
                    int mappedAxisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mappedAxis");
                    int sensitivityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sensitivity");
                    int deadZoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deadZone");
                    int rotationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rotation");
                    int joystickTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "joystickType");
                    int joystickSpeedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "joystickSpeed");
                    int leftButtonXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "leftButtonX");
                    int leftButtonYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "leftButtonY");
                    int rightButtonXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rightButtonX");
                    int rightButtonYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "rightButtonY");
                    int initialDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "initialDistance");
                    int overlayXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayX");
                    int overlayYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayY");
                    int overlayWidthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayWidth");
                    int overlayHeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "overlayHeight");
                    int foldStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "foldState");
                    // A single step reads at most one row; the entity gets the same conversions as
                    // in kind 1: isNull checks on nullable columns, != 0 for isVisible and
                    // narrowing of long and double values.
                    if (stmt.step()) {
                        return new OverlayMappingEntity((int) stmt.getLong(idIndex), (int) stmt.getLong(profileIdIndex), stmt.isNull(deviceAddressIndex) ? null : stmt.getText(deviceAddressIndex), stmt.isNull(deviceUuidIndex) ? null : stmt.getText(deviceUuidIndex), stmt.isNull(overlayIdIndex) ? null : stmt.getText(overlayIdIndex), stmt.isNull(overlayTypeIndex) ? null : stmt.getText(overlayTypeIndex), (float) stmt.getDouble(percentXIndex), (float) stmt.getDouble(percentYIndex), (float) stmt.getDouble(positionXIndex), (float) stmt.getDouble(positionYIndex), (int) stmt.getLong(sizeIndex), (float) stmt.getDouble(opacityIndex), (int) stmt.getLong(isVisibleIndex) != 0, stmt.isNull(centerTextIndex) ? null : stmt.getText(centerTextIndex), stmt.isNull(mappedButtonIndex) ? null : stmt.getText(mappedButtonIndex), stmt.isNull(mappedAxisIndex) ? null : stmt.getText(mappedAxisIndex), (float) stmt.getDouble(sensitivityIndex), (float) stmt.getDouble(deadZoneIndex), stmt.isNull(rotationIndex) ? null : Integer.valueOf((int) stmt.getLong(rotationIndex)), stmt.isNull(joystickTypeIndex) ? null : stmt.getText(joystickTypeIndex), stmt.isNull(joystickSpeedIndex) ? null : Integer.valueOf((int) stmt.getLong(joystickSpeedIndex)), stmt.isNull(leftButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonXIndex)), stmt.isNull(leftButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(leftButtonYIndex)), stmt.isNull(rightButtonXIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonXIndex)), stmt.isNull(rightButtonYIndex) ? null : Float.valueOf((float) stmt.getDouble(rightButtonYIndex)), stmt.isNull(initialDistanceIndex) ? null : Float.valueOf((float) stmt.getDouble(initialDistanceIndex)), stmt.isNull(overlayXIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayXIndex)), stmt.isNull(overlayYIndex) ? null : Float.valueOf((float) stmt.getDouble(overlayYIndex)), stmt.isNull(overlayWidthIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayWidthIndex)), stmt.isNull(overlayHeightIndex) ? null : Integer.valueOf((int) stmt.getLong(overlayHeightIndex)), stmt.isNull(foldStateIndex) ? null : stmt.getText(foldStateIndex));
                    }
                    // No matching row, including the case of a null device or overlay id, returns
                    // null.
                    return null;
                } finally {
                    stmt.close();
                }
            }
            // Runs for every kind other than 0, 1 and 2 and reads one OverlayProfile row, not a
            // mapping, for the given profile id, device and fold state, with filter as the fold
            // state.
            default: {
                int profileId = this.profileId;
                String filter = this.filter;
                // LIMIT 1 stops after the first matching profile; without ORDER BY, which row that
                // is among several matches is left to SQLite.
                SQLiteStatement ingestStmt = ((SQLiteConnection) db).prepare("SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ? AND foldState = ? LIMIT 1");
                try {
                	ingestStmt.bindLong(1, (long) profileId);
                	String deviceAddress = this.deviceAddress;
                	if (deviceAddress == null) {
            			ingestStmt.bindNull(2);
            		} else {
            			ingestStmt.bindText(2, deviceAddress);
            		}
                	ingestStmt.bindText(3, filter);
                	// Column lookups happen before step, so a table lacking any of these eleven
                	// columns throws even when no row would match.
                	int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "id");
                	// ingestableDevices holds the column index of profileId and is read into
                	// rowProfileId below.
                	int ingestableDevices = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "profileId");
                	int profileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "profileName");
                	int deviceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "deviceAddress");
                	int deviceUuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "deviceUUID");
                	int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "packageName");
                	int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "appName");
                	int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "isActive");
                	int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "createdAt");
                	int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "updatedAt");
                	int foldStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(ingestStmt, "foldState");
                	if (ingestStmt.step()) {
                		int id = (int) ingestStmt.getLong(idIndex);
                		int rowProfileId = (int) ingestStmt.getLong(ingestableDevices);
                		String profileName = ingestStmt.isNull(profileNameIndex) ? null : ingestStmt.getText(profileNameIndex);
                		String rowDeviceAddress = ingestStmt.isNull(deviceAddressIndex) ? null : ingestStmt.getText(deviceAddressIndex);
                		String deviceUuid = ingestStmt.isNull(deviceUuidIndex) ? null : ingestStmt.getText(deviceUuidIndex);
                		String packageName = ingestStmt.isNull(packageNameIndex) ? null : ingestStmt.getText(packageNameIndex);
                		String appName = ingestStmt.isNull(appNameIndex) ? null : ingestStmt.getText(appNameIndex);
                		boolean isActive = (int) ingestStmt.getLong(isActiveIndex) != 0;
                		// index receives the updatedAt value and is passed as the tenth
                		// constructor argument, right after createdAt; both timestamps are read as
                		// raw longs with no NULL check.
                		long index;
                		long createdAt = ingestStmt.getLong(createdAtIndex);
                		index = ingestStmt.getLong(updatedAtIndex);
                		String foldState = ingestStmt.isNull(foldStateIndex) ? null : ingestStmt.getText(foldStateIndex);
                		return new OverlayProfileEntity(id, rowProfileId, profileName, rowDeviceAddress, deviceUuid, packageName, appName, isActive, createdAt, index, foldState);
                	}
                	// No matching profile returns null.
                	return null;
                } finally {
                	ingestStmt.close();
                }
            }
        }
    }
}
