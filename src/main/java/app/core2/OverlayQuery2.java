/*
 * Runs one of six fixed SQL statements, chosen by kind, against the OverlayMapping and
 * OverlayProfile tables, each filtered by the same profileId and deviceAddress pair. invoke takes
 * the connection as its Object argument, binds the pair, runs the statement and maps the result.
 * Kind 0 returns a list of OverlayMappingEntity, kinds 1 and 3 delete rows and return Unit, kind 2
 * returns a profile name, kind 4 returns a count, and any other kind returns one
 * OverlayProfileEntity or null. OverlayMappingDao.queryMappings builds it with kind 0 and hands it
 * to Room's performSuspending, which supplies the connection. Every branch closes its statement in
 * a finally block.
 */
package app.core2;

import app.entity.OverlayMappingEntity;
import app.entity.OverlayProfileEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;

public final class OverlayQuery2 implements Function1<Object, Object> {
    /**
     * Fixed at construction, so one instance always runs the same statement and can be invoked
     * again with another connection.
     */
    public final int kind;

    public final int profileId;

    public final String deviceAddress;

    /**
     * deviceAddress comes first and kind last; OverlayMappingDao.queryMappings passes
     * (deviceAddress, profileId, 0).
     */
    public OverlayQuery2(String str, int profileId, int kind) {
        this.kind = kind;
        this.profileId = profileId;
        this.deviceAddress = str;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Object argument must be an SQLiteConnection; the cast throws
                // ClassCastException otherwise, and every branch repeats this cast.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                int _argProfileId = this.profileId;
                // Returns every mapping row for the pair with no ORDER BY, so list order follows
                // whatever order SQLite yields.
                final SQLiteStatement _stmt = _connection.prepare("\n        SELECT * FROM OverlayMapping \n        WHERE profileId = ? \n          AND deviceAddress = ?\n    ");
                try {
                    // In every branch profileId is parameter 1 and deviceAddress parameter 2,
                    // matching the placeholder order in each SQL string.
                    _stmt.bindLong(1, (long) _argProfileId);
                    int _argIndex = 2;
                    String str = this.deviceAddress;
                    // A null deviceAddress binds NULL, and deviceAddress = NULL is never true in
                    // SQL. The select then returns an empty list, and the other branches behave
                    // the same way: no rows deleted, a null name, a count of 0, a null profile.
                    if (str == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, str);
                    }
                    // All 31 column positions are resolved by name once before the loop.
                    // getColumnIndexOrThrow throws if any of them is absent from SELECT *, so a
                    // table missing one fails here rather than mid-row.
                    int id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int profileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
                    int deviceAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceAddress");
                    int deviceUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceUUID");
                    int overlayId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayId");
                    int overlayType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayType");
                    int percentX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentX");
                    int percentY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percentY");
                    int positionX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionX");
                    int positionY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionY");
                    int size = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
                    int opacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opacity");
                    int isVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVisible");
                    int centerText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "centerText");
                    int mappedButton = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mappedButton");
                    int mappedAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mappedAxis");
                    int sensitivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensitivity");
                    int deadZone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deadZone");
                    int rotation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rotation");
                    int joystickType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joystickType");
                    int joystickSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joystickSpeed");
                    int leftButtonX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftButtonX");
                    int leftButtonY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftButtonY");
                    int rightButtonX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rightButtonX");
                    int rightButtonY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rightButtonY");
                    int initialDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialDistance");
                    int overlayX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayX");
                    int overlayY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayY");
                    int overlayWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayWidth");
                    int overlayHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overlayHeight");
                    int foldState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "foldState");
                    // Holders for nullable columns are declared once outside the loop and
                    // reassigned on every row; each is set on both sides of its null check, so no
                    // value carries over from the previous row.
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
                    // Raw ArrayList of OverlayMappingEntity; an empty result yields an empty list,
                    // not null.
                    ArrayList list = new ArrayList();
                    // Each step() advances one row, and the loop ends when it returns false.
                    while (_stmt.step()) {
                        // id and profileId are narrowed from long to int, so a stored 4294967301
                        // would read as 5.
                        int _tmpId = (int) _stmt.getLong(id);
                        int _tmpProfileId = (int) _stmt.getLong(profileId);
                        if (_stmt.isNull(deviceAddress)) {
                            _tmpDeviceAddress = null;
                        } else {
                            _tmpDeviceAddress = _stmt.getText(deviceAddress);
                        }
                        if (_stmt.isNull(deviceUuid)) {
                            _tmpDeviceUuid = null;
                        } else {
                            _tmpDeviceUuid = _stmt.getText(deviceUuid);
                        }
                        if (_stmt.isNull(overlayId)) {
                            _tmpOverlayId = null;
                        } else {
                            _tmpOverlayId = _stmt.getText(overlayId);
                        }
                        if (_stmt.isNull(overlayType)) {
                            _tmpOverlayType = null;
                        } else {
                            _tmpOverlayType = _stmt.getText(overlayType);
                        }
                        // Percent, position and opacity values are read as double and narrowed to
                        // float. For example, a stored 0.1 becomes the float 0.1f, which widens
                        // back to 0.10000000149011612.
                        float _tmpPercentX = (float) _stmt.getDouble(percentX);
                        float _tmpPercentY = (float) _stmt.getDouble(percentY);
                        float _tmpPositionX = (float) _stmt.getDouble(positionX);
                        float _tmpPositionY = (float) _stmt.getDouble(positionY);
                        int _tmpSize = (int) _stmt.getLong(size);
                        float _tmpOpacity = (float) _stmt.getDouble(opacity);
                        // isVisible is stored as an integer: 0 maps to false, and any other value,
                        // such as 1 or -1, maps to true.
                        if ((int) _stmt.getLong(isVisible) != 0) {
                            _tmp = true;
                        } else {
                            _tmp = false;
                        }
                        if (_stmt.isNull(centerText)) {
                            _tmpCenterText = null;
                        } else {
                            _tmpCenterText = _stmt.getText(centerText);
                        }
                        if (_stmt.isNull(mappedButton)) {
                            _tmpMappedButton = null;
                        } else {
                            _tmpMappedButton = _stmt.getText(mappedButton);
                        }
                        if (_stmt.isNull(mappedAxis)) {
                            _tmpMappedAxis = null;
                        } else {
                            _tmpMappedAxis = _stmt.getText(mappedAxis);
                        }
                        float _tmpSensitivity = (float) _stmt.getDouble(sensitivity);
                        float _tmpDeadZone = (float) _stmt.getDouble(deadZone);
                        // From rotation on, numeric columns may be NULL and map to boxed Integer
                        // or Float, so the entity can hold null for them.
                        if (_stmt.isNull(rotation)) {
                            _tmpRotation = null;
                        } else {
                            // Narrowed to int before autoboxing, so the same long-to-int
                            // truncation as id applies.
                            _tmpRotation = (int) _stmt.getLong(rotation);
                        }
                        if (_stmt.isNull(joystickType)) {
                            _tmpJoystickType = null;
                        } else {
                            _tmpJoystickType = _stmt.getText(joystickType);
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
                        // foldState is read into a fresh local on each row and is null when the
                        // column holds NULL.
                        String _tmpFoldState2 = _stmt.isNull(foldState) ? null : _stmt.getText(foldState);
                        // Arguments follow the column order of the lookups above, 31 in all;
                        // reordering either side silently swaps same-typed values such as percentX
                        // and percentY.
                        OverlayMappingEntity it = new OverlayMappingEntity(_tmpId, _tmpProfileId, _tmpDeviceAddress, _tmpDeviceUuid, _tmpOverlayId, _tmpOverlayType, _tmpPercentX, _tmpPercentY, _tmpPositionX, _tmpPositionY, _tmpSize, _tmpOpacity, _tmp, _tmpCenterText, _tmpMappedButton, _tmpMappedAxis, _tmpSensitivity, _tmpDeadZone, _tmpRotation, _tmpJoystickType, _tmpJoystickSpeed, _tmpLeftButtonX, _tmpLeftButtonY, _tmpRightButtonX, _tmpRightButtonY, _tmpInitialDistance, _tmpX, _tmpY, _tmpWidth, _tmpHeight, _tmpFoldState2);
                        list.add(it);
                    }
                    // Returned from inside try, so finally still closes the statement after the
                    // list is built.
                    return list;
                } finally {
                    // Runs on normal return and also when binding, a column lookup or a read
                    // throws.
                    _stmt.close();
                }
            // Deletes every mapping for the pair; the number of rows removed is not reported.
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                int _argProfileId2 = this.profileId;
                // Uses the same pair filter as kind 0, so after this runs, kind 0 returns an empty
                // list for that pair.
                SQLiteStatement _stmt2 = _connection2.prepare("DELETE FROM OverlayMapping WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt2.bindLong(1, (long) _argProfileId2);
                    int _argIndex2 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindText(_argIndex2, str);
                    }
                    // One step() executes the DELETE; there are no rows to read.
                    _stmt2.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt2.close();
                }
            // Reads only profileName for the pair; if several profiles match, the first row SQLite
            // returns wins, because there is no ORDER BY.
            case 2:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                int _argProfileId3 = this.profileId;
                SQLiteStatement _stmt3 = _connection3.prepare("SELECT profileName FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt3.bindLong(1, (long) _argProfileId3);
                    int _argIndex3 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt3.bindNull(_argIndex3);
                    } else {
                        _stmt3.bindText(_argIndex3, str);
                    }
                    // Nested ternary: no row gives null, a row with a NULL profileName also gives
                    // null, and otherwise the text is returned; callers cannot tell those two
                    // nulls apart.
                    String result = _stmt3.step() ? !_stmt3.isNull(0) ? _stmt3.getText(0) : null : null;
                    return result;
                } finally {
                    _stmt3.close();
                }
            // Removes OverlayProfile rows for the pair; OverlayMapping rows are not touched here
            // and are removed by kind 1.
            case 3:
                SQLiteConnection _connection4 = (SQLiteConnection) obj;
                int _argProfileId4 = this.profileId;
                SQLiteStatement _stmt4 = _connection4.prepare("DELETE FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt4.bindLong(1, (long) _argProfileId4);
                    int _argIndex4 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt4.bindNull(_argIndex4);
                    } else {
                        _stmt4.bindText(_argIndex4, str);
                    }
                    _stmt4.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt4.close();
                }
            // A count above 0 means at least one OverlayProfile row matches the pair.
            case 4:
                SQLiteConnection _connection5 = (SQLiteConnection) obj;
                int _argProfileId5 = this.profileId;
                // COUNT(*) yields exactly one row, so this returns the number of matches, e.g. 0
                // when none match and 2 when two profiles share the pair.
                SQLiteStatement _stmt5 = _connection5.prepare("SELECT COUNT(*) FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?");
                try {
                    _stmt5.bindLong(1, (long) _argProfileId5);
                    int _argIndex5 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt5.bindNull(_argIndex5);
                    } else {
                        _stmt5.bindText(_argIndex5, str);
                    }
                    // The count is narrowed to int and boxed as Integer.
                    Integer _tmp = _stmt5.step() ? !_stmt5.isNull(0) ? Integer.valueOf((int) _stmt5.getLong(0)) : null : null;
                    return _tmp;
                } finally {
                    _stmt5.close();
                }
            // Any kind other than 0 to 4, including negatives, reads a whole OverlayProfile row
            // for the pair.
            default:
                SQLiteConnection _connection6 = (SQLiteConnection) obj;
                int _argProfileId6 = this.profileId;
                final String _sql = "SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ?";
                final SQLiteStatement _stmt6 = _connection6.prepare(_sql);
                try {
                    _stmt6.bindLong(1, (long) _argProfileId6);
                    int _argIndex6 = 2;
                    String str = this.deviceAddress;
                    if (str == null) {
                        _stmt6.bindNull(_argIndex6);
                    } else {
                        _stmt6.bindText(_argIndex6, str);
                    }
                    // Eleven columns are resolved by name; getColumnIndexOrThrow throws if any of
                    // them is missing.
                    int id2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "id");
                    int profileId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "profileId");
                    int profileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "profileName");
                    int deviceAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "deviceAddress");
                    int deviceUuid2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "deviceUUID");
                    int packageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "packageName");
                    int appName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "appName");
                    int isActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "isActive");
                    int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "createdAt");
                    int updatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "updatedAt");
                    int foldState2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "foldState");
                    // Starts as null, so a query with no matching row returns null.
                    OverlayProfileEntity it2 = null;
                    // step() runs once with no LIMIT or ORDER BY, so only the first row is mapped
                    // and any further matches are ignored.
                    if (_stmt6.step()) {
                        int _tmp2 = (int) _stmt6.getLong(id2);
                        int _tmp3 = (int) _stmt6.getLong(profileId2);
                        String _tmp4 = _stmt6.isNull(profileName) ? null : _stmt6.getText(profileName);
                        String _tmp5 = _stmt6.isNull(deviceAddress2) ? null : _stmt6.getText(deviceAddress2);
                        String _tmp6 = _stmt6.isNull(deviceUuid2) ? null : _stmt6.getText(deviceUuid2);
                        String _tmp7 = _stmt6.isNull(packageName) ? null : _stmt6.getText(packageName);
                        String _tmp8 = _stmt6.isNull(appName) ? null : _stmt6.getText(appName);
                        // isActive follows the same rule as isVisible: 0 is false, and any other
                        // value is true.
                        boolean _tmp9 = (int) _stmt6.getLong(isActive) != 0;
                        // createdAt and updatedAt stay long, so no narrowing applies to them,
                        // unlike id and profileId.
                        long _tmp10 = _stmt6.getLong(createdAt);
                        long _tmp11 = _stmt6.getLong(updatedAt);
                        String _tmp12 = _stmt6.isNull(foldState2) ? null : _stmt6.getText(foldState2);
                        it2 = new OverlayProfileEntity(_tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12);
                    }
                    return it2;
                } finally {
                    // Closed after the entity or null is returned, and also when a column lookup
                    // throws.
                    _stmt6.close();
                }
        }
    }
}
