package app.db.dao;

import y1.c_2;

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
 * Picks one of eleven insert statements by $tableId. b() returns the SQL and a() fills its
 * placeholders, so both switches must keep the same case numbers. Placeholders are numbered from 1
 * in the order of the column list.
 */
public final class EntityInsertAdapter extends c_2 {
    /**
     * Values 0 to 9 each pick one table. Every other value, including negatives, falls to the
     * RemapGameProfileAssignment default in both switches.
     */
    public final int $tableId;

    public EntityInsertAdapter(int i) {
        super();
        this.$tableId = i;
    }

    @Override
    public final String b() {
        switch(this.$tableId) {
            case 0: {
                return "INSERT OR REPLACE INTO `GameUsage` (`packageName`,`appName`,`isUsed`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            }
            case 1: {
                // nullif(?, 0) turns a bound id of 0 into NULL, so the database chooses the key.
                // Any nonzero id is kept as given.
                return "INSERT OR REPLACE INTO `BTDeviceMapping` (`id`,`DeviceName`,`DeviceAddress`,`DeviceUUID`,`PackageNames`,`ProfileIDs`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            case 2: {
                return "INSERT INTO `ControllerMapping` (`rowid`,`id`,`buttonName`,`changeId`,`deviceUuid`,`toggleList`,`submenuId`,`toggle`,`page`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `DeviceMapping` (`id`,`DeviceName`,`DeviceAddress`,`DeviceUUID`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `Game` (`packageName`,`label`,`createdAt`,`updatedAt`,`isAimAssistEnabled`) VALUES (?,?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `GameMapping` (`id`,`packageName`,`appName`,`DeviceAddress`,`DeviceUUID`,`ProfileID`,`ProfileIndex`,`onoff`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `OverlayDraft` (`packageName`,`profileId`,`deviceAddress`,`foldStateKey`,`payloadJson`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }
            case 7: {
                // The column list has 31 entries, matching positions 1 to 31 bound in case 7. A
                // new column needs both a placeholder here and a binding at the same index.
                return "INSERT OR REPLACE INTO `OverlayMapping` (`id`,`profileId`,`deviceAddress`,`deviceUUID`,`overlayId`,`overlayType`,`percentX`,`percentY`,`positionX`,`positionY`,`size`,`opacity`,`isVisible`,`centerText`,`mappedButton`,`mappedAxis`,`sensitivity`,`deadZone`,`rotation`,`joystickType`,`joystickSpeed`,`leftButtonX`,`leftButtonY`,`rightButtonX`,`rightButtonY`,`initialDistance`,`overlayX`,`overlayY`,`overlayWidth`,`overlayHeight`,`foldState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 8: {
                return "INSERT OR REPLACE INTO `OverlayProfile` (`id`,`profileId`,`profileName`,`deviceAddress`,`deviceUUID`,`packageName`,`appName`,`isActive`,`createdAt`,`updatedAt`,`foldState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            case 9: {
                return "INSERT OR REPLACE INTO `ProfileMapping` (`id`,`ProfileName`,`ProfileID`,`GamePackageName`,`DeviceAddress`,`DeviceUUID`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            default: {
                return "INSERT INTO `RemapGameProfileAssignment` (`id`,`packageName`,`deviceAddress`,`profileId`,`deviceUUID`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void a(g2.c_2 sqlStatement, Object object) {
        switch(this.$tableId) {
            case 0: {
                GameUsageEntity gameUsageEntity = (GameUsageEntity)((Object) object);
                String string = gameUsageEntity.packageName;
                // Each nullable field is checked and handled in its own branch, so every
                // placeholder position gets exactly one call whether or not the field is null.
                if (string == null) {
                    sqlStatement.b(1);
                } else {
                    sqlStatement.t(1, string);
                }
                string = gameUsageEntity.appName;
                if (string == null) {
                    sqlStatement.b(2);
                } else {
                    sqlStatement.t(2, string);
                }
                // Booleans are written as the long 1 or 0.
                sqlStatement.d(3, (long)(gameUsageEntity.isUsed ? 1 : 0));
                sqlStatement.d(4, gameUsageEntity.createdAt);
                sqlStatement.d(5, gameUsageEntity.updatedAt);
                return;
            }
            case 1: {
                // Binds fixed default values; the entity itself is only type-checked.
                ((BtDeviceMappingEntity)((Object) object)).getClass();
                // Position 1 is the id, and this 0 becomes NULL through the nullif in the SQL.
                sqlStatement.d(1, 0);
                sqlStatement.t(2, "");
                sqlStatement.t(3, "");
                sqlStatement.t(4, "");
                sqlStatement.t(5, "");
                sqlStatement.t(6, "");
                return;
            }
            case 2: {
                // Any non-null entity is rejected with a ClassCastException.
                object.getClass();
                // A null object never gets here, because getClass on the line above throws
                // NullPointerException first.
                throw new ClassCastException();
            }
            case 3: {
                DeviceMappingEntity deviceMappingEntity = (DeviceMappingEntity)((Object) object);
                // The entity's own id is never read. Position 1 is always 0, which nullif turns
                // into NULL.
                sqlStatement.d(1, 0);
                String string = deviceMappingEntity.deviceName;
                if (string == null) {
                    sqlStatement.b(2);
                } else {
                    sqlStatement.t(2, string);
                }
                string = deviceMappingEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(3);
                } else {
                    sqlStatement.t(3, string);
                }
                string = deviceMappingEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.b(4);
                } else {
                    sqlStatement.t(4, string);
                }
                return;
            }
            case 4: {
                GameEntity gameEntity = (GameEntity)((Object) object);
                String string = gameEntity.packageName;
                if (string == null) {
                    sqlStatement.b(1);
                } else {
                    sqlStatement.t(1, string);
                }
                string = gameEntity.label;
                if (string == null) {
                    sqlStatement.b(2);
                } else {
                    sqlStatement.t(2, string);
                }
                sqlStatement.d(3, gameEntity.createdAt);
                sqlStatement.d(4, gameEntity.updatedAt);
                sqlStatement.d(5, (long)(gameEntity.aimAssistEnabled ? 1 : 0));
                return;
            }
            case 5: {
                // Binds fixed default values; the entity itself is only type-checked.
                ((GameMappingEntity)((Object) object)).getClass();
                // This 0 fills both the id at position 1, which nullif turns into NULL, and
                // ProfileIndex at position 7. onoff at position 8 gets 1.
                long l = 0;
                sqlStatement.d(1, l);
                sqlStatement.t(2, "");
                sqlStatement.t(3, "");
                sqlStatement.t(4, "");
                sqlStatement.t(5, "");
                sqlStatement.t(6, "");
                sqlStatement.d(7, l);
                sqlStatement.d(8, 1);
                return;
            }
            case 6: {
                OverlayDraftEntity overlayDraftEntity = (OverlayDraftEntity)((Object) object);
                String string = overlayDraftEntity.packageName;
                if (string == null) {
                    sqlStatement.b(1);
                } else {
                    sqlStatement.t(1, string);
                }
                // profileId is a primitive long, so it is always written as a number, never
                // through the null branch.
                long l = overlayDraftEntity.profileId;
                sqlStatement.d(2, l);
                string = overlayDraftEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(3);
                } else {
                    sqlStatement.t(3, string);
                }
                string = overlayDraftEntity.foldStateKey;
                if (string == null) {
                    sqlStatement.b(4);
                } else {
                    sqlStatement.t(4, string);
                }
                string = overlayDraftEntity.payloadJson;
                if (string == null) {
                    sqlStatement.b(5);
                } else {
                    sqlStatement.t(5, string);
                }
                sqlStatement.d(6, overlayDraftEntity.updatedAt);
                return;
            }
            case 7: {
                OverlayMappingEntity overlayMappingEntity = (OverlayMappingEntity)((Object) object);
                // A zero id becomes NULL through nullif. A nonzero id reaches the table unchanged
                // and can collide with an existing row, which INSERT OR REPLACE then overwrites.
                long l = overlayMappingEntity.id;
                sqlStatement.d(1, l);
                l = overlayMappingEntity.profileId;
                sqlStatement.d(2, l);
                String string = overlayMappingEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(3);
                } else {
                    sqlStatement.t(3, string);
                }
                string = overlayMappingEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.b(4);
                } else {
                    sqlStatement.t(4, string);
                }
                string = overlayMappingEntity.overlayId;
                if (string == null) {
                    sqlStatement.b(5);
                } else {
                    sqlStatement.t(5, string);
                }
                string = overlayMappingEntity.overlayType;
                if (string == null) {
                    sqlStatement.b(6);
                } else {
                    sqlStatement.t(6, string);
                }
                float f = overlayMappingEntity.percentX;
                sqlStatement.c(7, f);
                f = overlayMappingEntity.percentY;
                sqlStatement.c(8, f);
                f = overlayMappingEntity.positionX;
                sqlStatement.c(9, f);
                f = overlayMappingEntity.positionY;
                sqlStatement.c(10, f);
                // size is written as an integer, unlike the float coordinates bound around it.
                l = overlayMappingEntity.size;
                sqlStatement.d(11, l);
                f = overlayMappingEntity.opacity;
                sqlStatement.c(12, f);
                sqlStatement.d(13, (long)(overlayMappingEntity.isVisible ? 1 : 0));
                string = overlayMappingEntity.centerText;
                if (string == null) {
                    sqlStatement.b(14);
                } else {
                    sqlStatement.t(14, string);
                }
                string = overlayMappingEntity.mappedButton;
                if (string == null) {
                    sqlStatement.b(15);
                } else {
                    sqlStatement.t(15, string);
                }
                string = overlayMappingEntity.mappedAxis;
                if (string == null) {
                    sqlStatement.b(16);
                } else {
                    sqlStatement.t(16, string);
                }
                f = overlayMappingEntity.sensitivity;
                sqlStatement.c(17, f);
                f = overlayMappingEntity.deadZone;
                sqlStatement.c(18, f);
                // rotation, joystickSpeed, overlayWidth and overlayHeight are boxed Integers. They
                // are checked for null before intValue(), which would throw NullPointerException
                // on null, and are widened to long when present.
                Integer n = overlayMappingEntity.rotation;
                if (n == null) {
                    sqlStatement.b(19);
                } else {
                    l = n.intValue();
                    sqlStatement.d(19, l);
                }
                string = overlayMappingEntity.joystickType;
                if (string == null) {
                    sqlStatement.b(20);
                } else {
                    sqlStatement.t(20, string);
                }
                n = overlayMappingEntity.joystickSpeed;
                if (n == null) {
                    sqlStatement.b(21);
                } else {
                    l = n.intValue();
                    sqlStatement.d(21, l);
                }
                // The boxed Float fields from leftButtonX to overlayY follow the same rule: null
                // is checked before floatValue() so unboxing never throws.
                Float f2 = overlayMappingEntity.leftButtonX;
                if (f2 == null) {
                    sqlStatement.b(22);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(22, f);
                }
                f2 = overlayMappingEntity.leftButtonY;
                if (f2 == null) {
                    sqlStatement.b(23);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(23, f);
                }
                f2 = overlayMappingEntity.rightButtonX;
                if (f2 == null) {
                    sqlStatement.b(24);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(24, f);
                }
                f2 = overlayMappingEntity.rightButtonY;
                if (f2 == null) {
                    sqlStatement.b(25);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(25, f);
                }
                f2 = overlayMappingEntity.initialDistance;
                if (f2 == null) {
                    sqlStatement.b(26);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(26, f);
                }
                f2 = overlayMappingEntity.overlayX;
                if (f2 == null) {
                    sqlStatement.b(27);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(27, f);
                }
                f2 = overlayMappingEntity.overlayY;
                if (f2 == null) {
                    sqlStatement.b(28);
                } else {
                    f = f2.floatValue();
                    sqlStatement.c(28, f);
                }
                n = overlayMappingEntity.overlayWidth;
                if (n == null) {
                    sqlStatement.b(29);
                } else {
                    l = n.intValue();
                    sqlStatement.d(29, l);
                }
                n = overlayMappingEntity.overlayHeight;
                if (n == null) {
                    sqlStatement.b(30);
                } else {
                    l = n.intValue();
                    sqlStatement.d(30, l);
                }
                string = overlayMappingEntity.foldState;
                if (string == null) {
                    sqlStatement.b(31);
                } else {
                    sqlStatement.t(31, string);
                }
                return;
            }
            case 8: {
                OverlayProfileEntity overlayProfileEntity = (OverlayProfileEntity)((Object) object);
                // As in case 7, a zero id becomes NULL through nullif and a nonzero id is kept.
                long l = overlayProfileEntity.id;
                sqlStatement.d(1, l);
                l = overlayProfileEntity.profileId;
                sqlStatement.d(2, l);
                String string = overlayProfileEntity.profileName;
                if (string == null) {
                    sqlStatement.b(3);
                } else {
                    sqlStatement.t(3, string);
                }
                string = overlayProfileEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(4);
                } else {
                    sqlStatement.t(4, string);
                }
                string = overlayProfileEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.b(5);
                } else {
                    sqlStatement.t(5, string);
                }
                string = overlayProfileEntity.packageName;
                if (string == null) {
                    sqlStatement.b(6);
                } else {
                    sqlStatement.t(6, string);
                }
                string = overlayProfileEntity.appName;
                if (string == null) {
                    sqlStatement.b(7);
                } else {
                    sqlStatement.t(7, string);
                }
                sqlStatement.d(8, (long)(overlayProfileEntity.isActive ? 1 : 0));
                sqlStatement.d(9, overlayProfileEntity.createdAt);
                sqlStatement.d(10, overlayProfileEntity.updatedAt);
                string = overlayProfileEntity.foldState;
                if (string == null) {
                    sqlStatement.b(11);
                } else {
                    sqlStatement.t(11, string);
                }
                return;
            }
            case 9: {
                ProfileMappingEntity profileMappingEntity = (ProfileMappingEntity)((Object) object);
                // The int id is widened to long without loss. 0 still becomes NULL through nullif.
                int n = profileMappingEntity.id;
                long l = (long)n;
                sqlStatement.d(1, l);
                String string = profileMappingEntity.profileName;
                if (string == null) {
                    sqlStatement.b(2);
                } else {
                    sqlStatement.t(2, string);
                }
                l = profileMappingEntity.profileId;
                sqlStatement.d(3, l);
                string = profileMappingEntity.gamePackageName;
                if (string == null) {
                    sqlStatement.b(4);
                } else {
                    sqlStatement.t(4, string);
                }
                string = profileMappingEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(5);
                } else {
                    sqlStatement.t(5, string);
                }
                string = profileMappingEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.b(6);
                } else {
                    sqlStatement.t(6, string);
                }
                return;
            }
            default: {
                // This case also receives any $tableId outside 0 to 9, so another entity type
                // passed with such an id fails here with ClassCastException.
                RemapGameProfileAssignmentEntity remapGameProfileAssignmentEntity = (RemapGameProfileAssignmentEntity)((Object) object);
                long l = remapGameProfileAssignmentEntity.id;
                sqlStatement.d(1, l);
                String string = remapGameProfileAssignmentEntity.packageName;
                if (string == null) {
                    sqlStatement.b(2);
                } else {
                    sqlStatement.t(2, string);
                }
                string = remapGameProfileAssignmentEntity.deviceAddress;
                if (string == null) {
                    sqlStatement.b(3);
                } else {
                    sqlStatement.t(3, string);
                }
                l = remapGameProfileAssignmentEntity.profileId;
                sqlStatement.d(4, l);
                string = remapGameProfileAssignmentEntity.deviceUuid;
                if (string == null) {
                    sqlStatement.b(5);
                } else {
                    sqlStatement.t(5, string);
                }
                l = remapGameProfileAssignmentEntity.createdAt;
                sqlStatement.d(6, l);
                l = remapGameProfileAssignmentEntity.updatedAt;
                sqlStatement.d(7, l);
            }
        }
    }
}
