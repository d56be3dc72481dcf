/*
 * Turns entity objects into SQL inserts for the app's Room tables. One class covers every table,
 * and the `$tableId` chosen at construction selects which one. Room's `EntityInsertAdapter` base
 * prepares the statement returned by `createQuery` and then calls `bind` once for each entity.
 * `bind` must fill the `?` placeholders in exactly the order of the column list in the matching
 * query. Both methods switch on the same `$tableId`, so a given instance always pairs one SQL text
 * with one binding routine.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;

import app.entity.BtDeviceMappingEntity;
import app.entity.DeviceMappingEntity;
import app.entity.GameEntity;
import app.entity.GameMappingEntity;
import app.entity.OverlayDraftEntity;
import app.entity.OverlayMappingEntity;
import app.entity.OverlayProfileEntity;
import app.entity.ProfileMappingEntity;
import app.entity.RemapGameProfileAssignmentEntity;
import app.usage.GameUsageEntity;

/**
 * A single subclass stands in for several per-table adapters. The caller picks the table by
 * passing an id rather than by choosing a class.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    /**
     * Ids 0 to 9 select a specific table. Any other value, including a negative one, falls to the
     * `default` branches, which handle `RemapGameProfileAssignment`.
     */
    public final int $tableId;

    /**
     * The id is final, so an instance is tied to one table for its lifetime. `GameUsageDao`, for
     * example, builds its adapter with 0.
     */
    public EntityInsertAdapter(int i) {
        super();
        this.$tableId = i;
    }

    @Override
    protected final String createQuery() {
        // Each case returns the column list that the case with the same number in `bind` fills.
        // Adding or reordering a column means changing both switches together.
        switch(this.$tableId) {
            case 0: {
                // `INSERT OR REPLACE` makes SQLite delete any existing row that conflicts on a
                // uniqueness constraint and insert the new one, instead of failing. There is no
                // `nullif` here, so all five values are stored exactly as bound.
                return "INSERT OR REPLACE INTO `GameUsage` (`packageName`,`appName`,`isUsed`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            }
            case 1: {
                // `nullif(?, 0)` yields NULL when the bound id is 0. For an integer primary key,
                // SQLite then assigns a new id. Binding 0 gives a fresh row, while binding 7 keeps
                // 7 and replaces any existing row 7.
                return "INSERT OR REPLACE INTO `BTDeviceMapping` (`id`,`DeviceName`,`DeviceAddress`,`DeviceUUID`,`PackageNames`,`ProfileIDs`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            case 2: {
                // This statement is a plain `INSERT` and names `rowid` explicitly with nine
                // placeholders. A uniqueness conflict here raises a constraint error rather than
                // replacing the row.
                return "INSERT INTO `ControllerMapping` (`rowid`,`id`,`buttonName`,`changeId`,`deviceUuid`,`toggleList`,`submenuId`,`toggle`,`page`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                // This uses the same `nullif` id pattern as the other mapping tables, followed by
                // three text columns.
                return "INSERT OR REPLACE INTO `DeviceMapping` (`id`,`DeviceName`,`DeviceAddress`,`DeviceUUID`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 4: {
                // The five placeholders are filled by case 4 of `bind`. The last one takes the
                // aim-assist flag as 0 or 1.
                return "INSERT OR REPLACE INTO `Game` (`packageName`,`label`,`createdAt`,`updatedAt`,`isAimAssistEnabled`) VALUES (?,?,?,?,?)";
            }
            case 5: {
                // The eight columns end with `ProfileIndex` and `onoff`, which case 5 of `bind`
                // fills with 0 and 1.
                return "INSERT OR REPLACE INTO `GameMapping` (`id`,`packageName`,`appName`,`DeviceAddress`,`DeviceUUID`,`ProfileID`,`ProfileIndex`,`onoff`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
            case 6: {
                // None of the six columns goes through `nullif`, so a `profileId` of 0 is stored
                // as 0.
                return "INSERT OR REPLACE INTO `OverlayDraft` (`packageName`,`profileId`,`deviceAddress`,`foldStateKey`,`payloadJson`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }
            case 7: {
                // There are 31 placeholders, and case 7 of `bind` fills parameters 1 through 31 in
                // this order. `foldState` is last, at 31.
                return "INSERT OR REPLACE INTO `OverlayMapping` (`id`,`profileId`,`deviceAddress`,`deviceUUID`,`overlayId`,`overlayType`,`percentX`,`percentY`,`positionX`,`positionY`,`size`,`opacity`,`isVisible`,`centerText`,`mappedButton`,`mappedAxis`,`sensitivity`,`deadZone`,`rotation`,`joystickType`,`joystickSpeed`,`leftButtonX`,`leftButtonY`,`rightButtonX`,`rightButtonY`,`initialDistance`,`overlayX`,`overlayY`,`overlayWidth`,`overlayHeight`,`foldState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 8: {
                // The eleven columns run from the `nullif` id to `foldState` at position 11.
                return "INSERT OR REPLACE INTO `OverlayProfile` (`id`,`profileId`,`profileName`,`deviceAddress`,`deviceUUID`,`packageName`,`appName`,`isActive`,`createdAt`,`updatedAt`,`foldState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            case 9: {
                // The id uses `nullif`, and the remaining five columns are bound from the entity
                // in this order.
                return "INSERT OR REPLACE INTO `ProfileMapping` (`id`,`ProfileName`,`ProfileID`,`GamePackageName`,`DeviceAddress`,`DeviceUUID`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            default: {
                // The `default` branch applies to every id other than 0 to 9. It uses plain
                // `INSERT`, so a nonzero id that already exists fails with a constraint error
                // instead of replacing the row.
                return "INSERT INTO `RemapGameProfileAssignment` (`id`,`packageName`,`deviceAddress`,`profileId`,`deviceUUID`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        }
    }

    @Override
    protected final void bind(SQLiteStatement sqlStatement, Object object) {
        switch(this.$tableId) {
            case 0: {
                // The cast ties table id 0 to `GameUsageEntity`.
                GameUsageEntity gameUsageEntity = (GameUsageEntity)((Object) object);
                String string = gameUsageEntity.packageName;
                if (string == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, string);
                }
                string = gameUsageEntity.appName;
                if (string == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, string);
                }
                // A `true` `isUsed` is stored as 1 and `false` as 0.
                sqlStatement.bindLong(3, (long)(gameUsageEntity.isUsed ? 1 : 0));
                // The timestamps are bound as raw longs with no conversion.
                sqlStatement.bindLong(4, gameUsageEntity.createdAt);
                sqlStatement.bindLong(5, gameUsageEntity.updatedAt);
                return;
            }
            case 1: {
                // Binds fixed default values; the entity itself is only type-checked.
                ((BtDeviceMappingEntity)((Object) object)).getClass();
                // The 0 bound to parameter 1 is turned into NULL by `nullif` in the query. The
                // five text columns receive empty strings, not NULL.
                sqlStatement.bindLong(1, 0);
                sqlStatement.bindText(2, "");
                sqlStatement.bindText(3, "");
                sqlStatement.bindText(4, "");
                sqlStatement.bindText(5, "");
                sqlStatement.bindText(6, "");
                return;
            }
            case 2: {
                // Any non-null entity is rejected with a ClassCastException.
                object.getClass();
                throw new ClassCastException();
            }
            case 3: {
                DeviceMappingEntity deviceMappingEntity = (DeviceMappingEntity)((Object) object);
                // The entity's own id is not read. Binding 0 means `nullif` turns parameter 1 into
                // NULL on every insert.
                sqlStatement.bindLong(1, 0);
                // `DeviceName`, `DeviceAddress` and `DeviceUUID` fill parameters 2 to 4 in the
                // same order as the query's column list.
                String string = deviceMappingEntity.DeviceName;
                if (string == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, string);
                }
                string = deviceMappingEntity.DeviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, string);
                }
                string = deviceMappingEntity.DeviceUUID;
                if (string == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, string);
                }
                return;
            }
            case 4: {
                // The cast ties table id 4 to `GameEntity`. Its `aimAssistEnabled` field feeds the
                // `isAimAssistEnabled` column.
                GameEntity gameEntity = (GameEntity)((Object) object);
                String string = gameEntity.packageName;
                if (string == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, string);
                }
                string = gameEntity.label;
                if (string == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, string);
                }
                sqlStatement.bindLong(3, gameEntity.createdAt);
                sqlStatement.bindLong(4, gameEntity.updatedAt);
                sqlStatement.bindLong(5, (long)(gameEntity.aimAssistEnabled ? 1 : 0));
                return;
            }
            case 5: {
                // Binds fixed default values; the entity itself is only type-checked.
                ((GameMappingEntity)((Object) object)).getClass();
                // A single local 0 serves both the `nullif` id at parameter 1 and `ProfileIndex`
                // at parameter 7.
                long l = 0;
                sqlStatement.bindLong(1, l);
                sqlStatement.bindText(2, "");
                sqlStatement.bindText(3, "");
                sqlStatement.bindText(4, "");
                sqlStatement.bindText(5, "");
                sqlStatement.bindText(6, "");
                sqlStatement.bindLong(7, l);
                // `onoff` is always bound as 1 for this table.
                sqlStatement.bindLong(8, 1);
                return;
            }
            case 6: {
                OverlayDraftEntity overlayDraftEntity = (OverlayDraftEntity)((Object) object);
                String string = overlayDraftEntity.packageName;
                if (string == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, string);
                }
                // `profileId` is bound as given, since the `OverlayDraft` query has no `nullif`.
                long l = overlayDraftEntity.profileId;
                sqlStatement.bindLong(2, l);
                string = overlayDraftEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, string);
                }
                string = overlayDraftEntity.foldStateKey;
                if (string == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, string);
                }
                string = overlayDraftEntity.payloadJson;
                if (string == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, string);
                }
                // `updatedAt` is the sixth and last placeholder.
                sqlStatement.bindLong(6, overlayDraftEntity.updatedAt);
                return;
            }
            case 7: {
                OverlayMappingEntity overlayMappingEntity = (OverlayMappingEntity)((Object) object);
                // The id passes through `nullif`, so 0 becomes NULL and lets SQLite assign an id,
                // while a value such as 12 replaces row 12.
                long l = overlayMappingEntity.id;
                sqlStatement.bindLong(1, l);
                l = overlayMappingEntity.profileId;
                sqlStatement.bindLong(2, l);
                String string = overlayMappingEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, string);
                }
                string = overlayMappingEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, string);
                }
                string = overlayMappingEntity.overlayId;
                if (string == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, string);
                }
                string = overlayMappingEntity.overlayType;
                if (string == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, string);
                }
                // `float` fields are widened to `double` by `bindDouble`. For example, 0.1f is
                // stored as 0.10000000149011612, the exact value of the float, not 0.1.
                float f = overlayMappingEntity.percentX;
                sqlStatement.bindDouble(7, f);
                f = overlayMappingEntity.percentY;
                sqlStatement.bindDouble(8, f);
                f = overlayMappingEntity.positionX;
                sqlStatement.bindDouble(9, f);
                f = overlayMappingEntity.positionY;
                sqlStatement.bindDouble(10, f);
                // `size` is bound as an integer column, unlike the neighbouring float fields.
                l = overlayMappingEntity.size;
                sqlStatement.bindLong(11, l);
                f = overlayMappingEntity.opacity;
                sqlStatement.bindDouble(12, f);
                // `isVisible` is stored as 1 or 0.
                sqlStatement.bindLong(13, (long)(overlayMappingEntity.isVisible ? 1 : 0));
                string = overlayMappingEntity.centerText;
                if (string == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, string);
                }
                string = overlayMappingEntity.mappedButton;
                if (string == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, string);
                }
                string = overlayMappingEntity.mappedAxis;
                if (string == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, string);
                }
                f = overlayMappingEntity.sensitivity;
                sqlStatement.bindDouble(17, f);
                f = overlayMappingEntity.deadZone;
                sqlStatement.bindDouble(18, f);
                // `rotation` is a nullable `Integer`. Null stores SQL NULL, and otherwise the
                // value is unboxed and widened to long.
                Integer n = overlayMappingEntity.rotation;
                if (n == null) {
                    sqlStatement.bindNull(19);
                } else {
                    l = n.intValue();
                    sqlStatement.bindLong(19, l);
                }
                string = overlayMappingEntity.joystickType;
                if (string == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindText(20, string);
                }
                n = overlayMappingEntity.joystickSpeed;
                if (n == null) {
                    sqlStatement.bindNull(21);
                } else {
                    l = n.intValue();
                    sqlStatement.bindLong(21, l);
                }
                // The nullable `Float` fields follow the same rule: null stores NULL, and
                // otherwise the value is unboxed and widened to double. These are the left and
                // right button coordinates, `initialDistance` and the overlay position.
                Float f2 = overlayMappingEntity.leftButtonX;
                if (f2 == null) {
                    sqlStatement.bindNull(22);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(22, f);
                }
                f2 = overlayMappingEntity.leftButtonY;
                if (f2 == null) {
                    sqlStatement.bindNull(23);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(23, f);
                }
                f2 = overlayMappingEntity.rightButtonX;
                if (f2 == null) {
                    sqlStatement.bindNull(24);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(24, f);
                }
                f2 = overlayMappingEntity.rightButtonY;
                if (f2 == null) {
                    sqlStatement.bindNull(25);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(25, f);
                }
                f2 = overlayMappingEntity.initialDistance;
                if (f2 == null) {
                    sqlStatement.bindNull(26);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(26, f);
                }
                f2 = overlayMappingEntity.overlayX;
                if (f2 == null) {
                    sqlStatement.bindNull(27);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(27, f);
                }
                f2 = overlayMappingEntity.overlayY;
                if (f2 == null) {
                    sqlStatement.bindNull(28);
                } else {
                    f = f2.floatValue();
                    sqlStatement.bindDouble(28, f);
                }
                // The overlay width and height are nullable `Integer` values bound as longs at 29
                // and 30.
                n = overlayMappingEntity.overlayWidth;
                if (n == null) {
                    sqlStatement.bindNull(29);
                } else {
                    l = n.intValue();
                    sqlStatement.bindLong(29, l);
                }
                n = overlayMappingEntity.overlayHeight;
                if (n == null) {
                    sqlStatement.bindNull(30);
                } else {
                    l = n.intValue();
                    sqlStatement.bindLong(30, l);
                }
                // `foldState` fills placeholder 31, the last column of the `OverlayMapping` query.
                string = overlayMappingEntity.foldState;
                if (string == null) {
                    sqlStatement.bindNull(31);
                } else {
                    sqlStatement.bindText(31, string);
                }
                return;
            }
            case 8: {
                OverlayProfileEntity overlayProfileEntity = (OverlayProfileEntity)((Object) object);
                // The id passes through `nullif`, as in the other mapping tables, and `profileId`
                // at parameter 2 is stored as given.
                long l = overlayProfileEntity.id;
                sqlStatement.bindLong(1, l);
                l = overlayProfileEntity.profileId;
                sqlStatement.bindLong(2, l);
                String string = overlayProfileEntity.profileName;
                if (string == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, string);
                }
                string = overlayProfileEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, string);
                }
                string = overlayProfileEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, string);
                }
                string = overlayProfileEntity.packageName;
                if (string == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, string);
                }
                string = overlayProfileEntity.appName;
                if (string == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, string);
                }
                // `isActive` becomes 1 or 0 at parameter 8, followed by the two timestamps at 9
                // and 10.
                sqlStatement.bindLong(8, (long)(overlayProfileEntity.isActive ? 1 : 0));
                sqlStatement.bindLong(9, overlayProfileEntity.createdAt);
                sqlStatement.bindLong(10, overlayProfileEntity.updatedAt);
                string = overlayProfileEntity.foldState;
                if (string == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, string);
                }
                return;
            }
            case 9: {
                ProfileMappingEntity profileMappingEntity = (ProfileMappingEntity)((Object) object);
                // The `int` id is widened to long before binding. A value of 0 still becomes NULL
                // through `nullif`.
                int n = profileMappingEntity.id;
                long l = (long)n;
                sqlStatement.bindLong(1, l);
                String string = profileMappingEntity.ProfileName;
                if (string == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, string);
                }
                // `ProfileID` is bound as a long at parameter 3, between the name and the package
                // name.
                l = profileMappingEntity.ProfileID;
                sqlStatement.bindLong(3, l);
                string = profileMappingEntity.GamePackageName;
                if (string == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, string);
                }
                string = profileMappingEntity.DeviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, string);
                }
                string = profileMappingEntity.DeviceUUID;
                if (string == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, string);
                }
                return;
            }
            default: {
                // Every table id outside 0 to 9 reaches this cast. An unexpected id paired with
                // any other entity type therefore fails here with `ClassCastException`.
                RemapGameProfileAssignmentEntity remapGameProfileAssignmentEntity = (RemapGameProfileAssignmentEntity)((Object) object);
                // Because this query is a plain `INSERT`, only an id of 0 (which becomes NULL) or
                // an unused id avoids a constraint error.
                long l = remapGameProfileAssignmentEntity.id;
                sqlStatement.bindLong(1, l);
                String string = remapGameProfileAssignmentEntity.packageName;
                if (string == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, string);
                }
                string = remapGameProfileAssignmentEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, string);
                }
                l = remapGameProfileAssignmentEntity.profileId;
                sqlStatement.bindLong(4, l);
                string = remapGameProfileAssignmentEntity.deviceUUID;
                if (string == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, string);
                }
                // `createdAt` and `updatedAt` are bound unchanged as the last two parameters, 6
                // and 7.
                l = remapGameProfileAssignmentEntity.createdAt;
                sqlStatement.bindLong(6, l);
                l = remapGameProfileAssignmentEntity.updatedAt;
                sqlStatement.bindLong(7, l);
            }
        }
    }
}
