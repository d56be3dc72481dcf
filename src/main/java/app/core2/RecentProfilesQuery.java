/*
 * Reads OverlayProfile rows for one profileId and deviceAddress, newest createdAt first and capped
 * at limit, and maps each into an OverlayProfileEntity collected in an ArrayList. invoke takes the
 * SQLiteConnection as its Object argument, binds the three parameters in placeholder order, looks
 * up column positions by name, then steps through every row. The statement is closed in a finally
 * block even if a lookup or read throws.
 */
package app.core2;

import app.entity.OverlayProfileEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;

public final class RecentProfilesQuery implements Function1<Object, Object> {
    public final int profileId;

    public final String deviceAddress;

    public final int limit;

    /**
     * Argument order is deviceAddress, profileId, limit, which differs from the field order.
     */
    public RecentProfilesQuery(String str, int profileId, int limit) {
        this.profileId = profileId;
        this.deviceAddress = str;
        this.limit = limit;
    }


    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        int _argProfileId = this.profileId;
        int _argLimit = this.limit;
        // Rows with equal createdAt have no defined relative order, since createdAt is the only
        // sort key.
        final String _sql = "SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ? ORDER BY createdAt DESC LIMIT ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, (long) _argProfileId);
            int _argIndex = 2;
            String str = this.deviceAddress;
            // A null deviceAddress binds NULL, which no equality test matches, so the result is an
            // empty list.
            if (str == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, str);
            }
            // limit is bound as parameter 3: 5 returns up to five rows, 0 returns none, and in
            // SQLite a negative limit such as -1 removes the cap.
            _stmt.bindLong(3, (long) _argLimit);
            // getColumnIndexOrThrow throws if a named column is missing from the SELECT * result.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int profileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
            int profileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileName");
            int deviceAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceAddress");
            int deviceUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceUUID");
            int packageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
            int appName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            int isActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int updatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int foldState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "foldState");
            ArrayList list = new ArrayList();
            // Loops until step() returns false; with no matches the list is returned empty, never
            // null.
            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(id);
                int _tmpProfileId = (int) _stmt.getLong(profileId);
                String _tmpProfileName;
                if (_stmt.isNull(profileName)) {
                    _tmpProfileName = null;
                } else {
                    _tmpProfileName = _stmt.getText(profileName);
                }
                String _tmpDeviceAddress = _stmt.isNull(deviceAddress) ? null : _stmt.getText(deviceAddress);
                String _tmpDeviceUuid = _stmt.isNull(deviceUuid) ? null : _stmt.getText(deviceUuid);
                String _tmpPackageName = _stmt.isNull(packageName) ? null : _stmt.getText(packageName);
                String _tmpAppName = _stmt.isNull(appName) ? null : _stmt.getText(appName);
                // Any nonzero stored value counts as active: 1 and 2 give true, and 0 gives false.
                boolean _tmpIsActive = (int) _stmt.getLong(isActive) != 0;
                long _tmpCreatedAt = _stmt.getLong(createdAt);
                long _tmpUpdatedAt = _stmt.getLong(updatedAt);
                OverlayProfileEntity it = new OverlayProfileEntity(_tmpId, _tmpProfileId, _tmpProfileName, _tmpDeviceAddress, _tmpDeviceUuid, _tmpPackageName, _tmpAppName, _tmpIsActive, _tmpCreatedAt, _tmpUpdatedAt, _stmt.isNull(foldState) ? null : _stmt.getText(foldState));
                list.add(it);
            }
            return list;
        } finally {
            _stmt.close();
        }
    }
}
