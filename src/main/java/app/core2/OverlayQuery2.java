package app.core2;

import app.entity.OverlayMappingEntity;
import app.entity.OverlayProfileEntity;
import database.a_2;
import database.c_2;
import java.util.ArrayList;
import m8.b_2;
import s8.c0_2;
import y7.y_2;

/**
 * One class for six statements, chosen by kind. Cases 0 and 1 use OverlayMapping. Cases 2, 3, 4
 * and the default use OverlayProfile.
 */
public final class OverlayQuery2 implements b_2 {
    public final int kind;

    public final int profileId;

    public final String deviceAddress;

    /**
     * The argument order is deviceAddress, profileId, kind, which differs from the field order.
     * Callers must pass the string first.
     */
    public OverlayQuery2(String str, int profileId, int kind) {
        this.kind = kind;
        this.profileId = profileId;
        this.deviceAddress = str;
    }


    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 each have their own case. Any other value falls to the default and selects
        // one OverlayProfile row.
        switch (this.kind) {
            case 0:
                a_2 _connection = (a_2) obj;
                int _argProfileId = this.profileId;
                // Both kinds 0 and 1 filter on profileId and deviceAddress together, so a mapping
                // with the same profileId on another device is left alone.
                final c_2 _stmt = _connection.F("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ?\n    ");
                try {
                    // The profileId placeholder is index 1 and deviceAddress is index 2, following
                    // the SQL text.
                    _stmt.d(1, (long) _argProfileId);
                    int _argIndex = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt.b(_argIndex);
                    } else {
                        _stmt.t(_argIndex, str);
                    }
                    // All 31 column positions are fetched once, before the loop, not once per row.
                    int id = c0_2.w(_stmt, "id");
                    int profileId = c0_2.w(_stmt, "profileId");
                    int deviceAddress = c0_2.w(_stmt, "deviceAddress");
                    int deviceUuid = c0_2.w(_stmt, "deviceUUID");
                    int overlayId = c0_2.w(_stmt, "overlayId");
                    int overlayType = c0_2.w(_stmt, "overlayType");
                    int percentX = c0_2.w(_stmt, "percentX");
                    int percentY = c0_2.w(_stmt, "percentY");
                    int positionX = c0_2.w(_stmt, "positionX");
                    int positionY = c0_2.w(_stmt, "positionY");
                    int size = c0_2.w(_stmt, "size");
                    int opacity = c0_2.w(_stmt, "opacity");
                    int isVisible = c0_2.w(_stmt, "isVisible");
                    int centerText = c0_2.w(_stmt, "centerText");
                    int mappedButton = c0_2.w(_stmt, "mappedButton");
                    int mappedAxis = c0_2.w(_stmt, "mappedAxis");
                    int sensitivity = c0_2.w(_stmt, "sensitivity");
                    int deadZone = c0_2.w(_stmt, "deadZone");
                    int rotation = c0_2.w(_stmt, "rotation");
                    int joystickType = c0_2.w(_stmt, "joystickType");
                    int joystickSpeed = c0_2.w(_stmt, "joystickSpeed");
                    int leftButtonX = c0_2.w(_stmt, "leftButtonX");
                    int leftButtonY = c0_2.w(_stmt, "leftButtonY");
                    int rightButtonX = c0_2.w(_stmt, "rightButtonX");
                    int rightButtonY = c0_2.w(_stmt, "rightButtonY");
                    int initialDistance = c0_2.w(_stmt, "initialDistance");
                    int overlayX = c0_2.w(_stmt, "overlayX");
                    int overlayY = c0_2.w(_stmt, "overlayY");
                    int overlayWidth = c0_2.w(_stmt, "overlayWidth");
                    int overlayHeight = c0_2.w(_stmt, "overlayHeight");
                    int foldState = c0_2.w(_stmt, "foldState");
                    // These holders are reassigned on every row. Every branch below sets each one,
                    // so no value carries over from the previous row.
                    String _tmpDeviceAddress;
                    String _tmpDeviceUuid;
                    String _tmpOverlayId;
                    String _tmpOverlayType;
                    boolean _tmp;
                    String _tmpCenterText;
                    String _tmpMappedButton;
                    String _tmpMappedAxis;
                    Integer _tmpRotation;
                    String _tmpJoystickType;
                    Integer _tmpJoystickSpeed;
                    Float _tmpLeftButtonX;
                    Float _tmpLeftButtonY;
                    Float _tmpRightButtonX;
                    Float _tmpRightButtonY;
                    Float _tmpInitialDistance;
                    Float _tmpX;
                    Float _tmpY;
                    Integer _tmpWidth;
                    Integer _tmpHeight;
                    // No matching rows gives an empty list, never null.
                    ArrayList list = new ArrayList();
                    while (_stmt.z()) {
                        // The long narrows to int by keeping the low 32 bits. The same holds for
                        // the other int casts below.
                        int _tmpId = (int) _stmt.getLong(id);
                        int _tmpProfileId = (int) _stmt.getLong(profileId);
                        if (_stmt.isNull(deviceAddress)) {
                            _tmpDeviceAddress = null;
                        } else {
                            _tmpDeviceAddress = _stmt.j(deviceAddress);
                        }
                        if (_stmt.isNull(deviceUuid)) {
                            _tmpDeviceUuid = null;
                        } else {
                            _tmpDeviceUuid = _stmt.j(deviceUuid);
                        }
                        if (_stmt.isNull(overlayId)) {
                            _tmpOverlayId = null;
                        } else {
                            _tmpOverlayId = _stmt.j(overlayId);
                        }
                        if (_stmt.isNull(overlayType)) {
                            _tmpOverlayType = null;
                        } else {
                            _tmpOverlayType = _stmt.j(overlayType);
                        }
                        // Double values narrow to float, so stored precision beyond float range or
                        // digits is lost.
                        float _tmpPercentX = (float) _stmt.getDouble(percentX);
                        float _tmpPercentY = (float) _stmt.getDouble(percentY);
                        float _tmpPositionX = (float) _stmt.getDouble(positionX);
                        float _tmpPositionY = (float) _stmt.getDouble(positionY);
                        int _tmpSize = (int) _stmt.getLong(size);
                        float _tmpOpacity = (float) _stmt.getDouble(opacity);
                        // Any nonzero value counts as visible, so a stored 2 reads as true.
                        if ((int) _stmt.getLong(isVisible) != 0) {
                            _tmp = true;
                        } else {
                            _tmp = false;
                        }
                        if (_stmt.isNull(centerText)) {
                            _tmpCenterText = null;
                        } else {
                            _tmpCenterText = _stmt.j(centerText);
                        }
                        if (_stmt.isNull(mappedButton)) {
                            _tmpMappedButton = null;
                        } else {
                            _tmpMappedButton = _stmt.j(mappedButton);
                        }
                        if (_stmt.isNull(mappedAxis)) {
                            _tmpMappedAxis = null;
                        } else {
                            _tmpMappedAxis = _stmt.j(mappedAxis);
                        }
                        float _tmpSensitivity = (float) _stmt.getDouble(sensitivity);
                        float _tmpDeadZone = (float) _stmt.getDouble(deadZone);
                        // Nullable numeric columns use the boxed types Integer and Float, so a SQL
                        // NULL stays null instead of becoming 0.
                        if (_stmt.isNull(rotation)) {
                            _tmpRotation = null;
                        } else {
                            _tmpRotation = (int) _stmt.getLong(rotation);
                        }
                        if (_stmt.isNull(joystickType)) {
                            _tmpJoystickType = null;
                        } else {
                            _tmpJoystickType = _stmt.j(joystickType);
                        }
                        if (_stmt.isNull(joystickSpeed)) {
                            _tmpJoystickSpeed = null;
                        } else {
                            _tmpJoystickSpeed = (int) _stmt.getLong(joystickSpeed);
                        }
                        if (_stmt.isNull(leftButtonX)) {
                            _tmpLeftButtonX = null;
                        } else {
                            _tmpLeftButtonX = (float) _stmt.getDouble(leftButtonX);
                        }
                        if (_stmt.isNull(leftButtonY)) {
                            _tmpLeftButtonY = null;
                        } else {
                            _tmpLeftButtonY = (float) _stmt.getDouble(leftButtonY);
                        }
                        if (_stmt.isNull(rightButtonX)) {
                            _tmpRightButtonX = null;
                        } else {
                            _tmpRightButtonX = (float) _stmt.getDouble(rightButtonX);
                        }
                        if (_stmt.isNull(rightButtonY)) {
                            _tmpRightButtonY = null;
                        } else {
                            _tmpRightButtonY = (float) _stmt.getDouble(rightButtonY);
                        }
                        if (_stmt.isNull(initialDistance)) {
                            _tmpInitialDistance = null;
                        } else {
                            _tmpInitialDistance = (float) _stmt.getDouble(initialDistance);
                        }
                        if (_stmt.isNull(overlayX)) {
                            _tmpX = null;
                        } else {
                            _tmpX = (float) _stmt.getDouble(overlayX);
                        }
                        if (_stmt.isNull(overlayY)) {
                            _tmpY = null;
                        } else {
                            _tmpY = (float) _stmt.getDouble(overlayY);
                        }
                        if (_stmt.isNull(overlayWidth)) {
                            _tmpWidth = null;
                        } else {
                            _tmpWidth = (int) _stmt.getLong(overlayWidth);
                        }
                        if (_stmt.isNull(overlayHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = (int) _stmt.getLong(overlayHeight);
                        }
                        String _tmpFoldState2 = _stmt.isNull(foldState) ? null : _stmt.j(foldState);
                        // The constructor takes 31 arguments in this fixed order. Adding a column
                        // means updating both this call and the position lookups above.
                        OverlayMappingEntity it = new OverlayMappingEntity(_tmpId, _tmpProfileId, _tmpDeviceAddress, _tmpDeviceUuid, _tmpOverlayId, _tmpOverlayType, _tmpPercentX, _tmpPercentY, _tmpPositionX, _tmpPositionY, _tmpSize, _tmpOpacity, _tmp, _tmpCenterText, _tmpMappedButton, _tmpMappedAxis, _tmpSensitivity, _tmpDeadZone, _tmpRotation, _tmpJoystickType, _tmpJoystickSpeed, _tmpLeftButtonX, _tmpLeftButtonY, _tmpRightButtonX, _tmpRightButtonY, _tmpInitialDistance, _tmpX, _tmpY, _tmpWidth, _tmpHeight, _tmpFoldState2);
                        list.add(it);
                    }
                    return list;
                } finally {
                    _stmt.close();
                }
            case 1:
                a_2 _connection2 = (a_2) obj;
                int _argProfileId2 = this.profileId;
                // This removes every mapping for the pair and returns the same unit value however
                // many rows it deleted, including none.
                c_2 _stmt2 = _connection2.F("DELETE FROM OverlayMapping WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt2.d(1, (long) _argProfileId2);
                    int _argIndex2 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt2.b(_argIndex2);
                    } else {
                        _stmt2.t(_argIndex2, str);
                    }
                    _stmt2.z();
                    return y_2.a;
                } finally {
                    _stmt2.close();
                }
            case 2:
                a_2 _connection3 = (a_2) obj;
                int _argProfileId3 = this.profileId;
                c_2 _stmt3 = _connection3.F("SELECT profileName FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt3.d(1, (long) _argProfileId3);
                    int _argIndex3 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt3.b(_argIndex3);
                    } else {
                        _stmt3.t(_argIndex3, str);
                    }
                    // The result is null both when no row matches and when profileName is NULL.
                    // Only the first row is used.
                    String result = _stmt3.z() ? !_stmt3.isNull(0) ? _stmt3.j(0) : null : null;
                    return result;
                } finally {
                    _stmt3.close();
                }
            case 3:
                a_2 _connection4 = (a_2) obj;
                int _argProfileId4 = this.profileId;
                // Only the OverlayProfile row goes. The mappings for the pair are removed
                // separately by kind 1.
                c_2 _stmt4 = _connection4.F("DELETE FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt4.d(1, (long) _argProfileId4);
                    int _argIndex4 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt4.b(_argIndex4);
                    } else {
                        _stmt4.t(_argIndex4, str);
                    }
                    _stmt4.z();
                    return y_2.a;
                } finally {
                    _stmt4.close();
                }
            case 4:
                a_2 _connection5 = (a_2) obj;
                int _argProfileId5 = this.profileId;
                // The count is boxed as an Integer. The result is null only when the branch is not
                // taken or the value is NULL.
                c_2 _stmt5 = _connection5.F("SELECT COUNT(*) FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt5.d(1, (long) _argProfileId5);
                    int _argIndex5 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt5.b(_argIndex5);
                    } else {
                        _stmt5.t(_argIndex5, str);
                    }
                    // The count narrows from long to int.
                    Integer _tmp = _stmt5.z() ? !_stmt5.isNull(0) ? Integer.valueOf((int) _stmt5.getLong(0)) : null : null;
                    return _tmp;
                } finally {
                    _stmt5.close();
                }
            default:
                a_2 _connection6 = (a_2) obj;
                int _argProfileId6 = this.profileId;
                // Without ORDER BY or LIMIT, several matching rows give an unspecified first row.
                // Only that row is returned.
                final String _sql = "SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?";
                final c_2 _stmt6 = _connection6.F(_sql);
                try {
                    _stmt6.d(1, (long) _argProfileId6);
                    int _argIndex6 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt6.b(_argIndex6);
                    } else {
                        _stmt6.t(_argIndex6, str);
                    }
                    int id2 = c0_2.w(_stmt6, "id");
                    int profileId2 = c0_2.w(_stmt6, "profileId");
                    int profileName = c0_2.w(_stmt6, "profileName");
                    int deviceAddress2 = c0_2.w(_stmt6, "deviceAddress");
                    int deviceUuid2 = c0_2.w(_stmt6, "deviceUUID");
                    int packageName = c0_2.w(_stmt6, "packageName");
                    int appName = c0_2.w(_stmt6, "appName");
                    int isActive = c0_2.w(_stmt6, "isActive");
                    int createdAt = c0_2.w(_stmt6, "createdAt");
                    int updatedAt = c0_2.w(_stmt6, "updatedAt");
                    int foldState2 = c0_2.w(_stmt6, "foldState");
                    // This stays null when no profile matches.
                    OverlayProfileEntity it2 = null;
                    if (_stmt6.z()) {
                        int _tmp2 = (int) _stmt6.getLong(id2);
                        int _tmp3 = (int) _stmt6.getLong(profileId2);
                        String _tmp4 = _stmt6.isNull(profileName) ? null : _stmt6.j(profileName);
                        String _tmp5 = _stmt6.isNull(deviceAddress2) ? null : _stmt6.j(deviceAddress2);
                        String _tmp6 = _stmt6.isNull(deviceUuid2) ? null : _stmt6.j(deviceUuid2);
                        String _tmp7 = _stmt6.isNull(packageName) ? null : _stmt6.j(packageName);
                        String _tmp8 = _stmt6.isNull(appName) ? null : _stmt6.j(appName);
                        // Any nonzero isActive counts as true.
                        boolean _tmp9 = (int) _stmt6.getLong(isActive) != 0;
                        long _tmp10 = _stmt6.getLong(createdAt);
                        long _tmp11 = _stmt6.getLong(updatedAt);
                        String _tmp12 = _stmt6.isNull(foldState2) ? null : _stmt6.j(foldState2);
                        it2 = new OverlayProfileEntity(_tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12);
                    }
                    return it2;
                } finally {
                    _stmt6.close();
                }
        }
    }
}
