package app.core2;

import app.entity.OverlayProfileEntity;
import database.a_2;
import database.c_2;
import java.util.ArrayList;
import m8.b_2;
import s8.c0_2;

/**
 * Returns up to limit OverlayProfile rows for one profileId and deviceAddress, newest createdAt
 * first.
 */
public final class RecentProfilesQuery implements b_2 {
    public final int profileId;

    public final String deviceAddress;

    public final int limit;

    /**
     * The argument order is deviceAddress, profileId, limit. Passing the two ints the wrong way
     * round still compiles.
     */
    public RecentProfilesQuery(String str, int profileId, int limit) {
        this.profileId = profileId;
        this.deviceAddress = str;
        this.limit = limit;
    }


    @Override
    public final Object invoke(Object obj) {
        a_2 _connection = (a_2) obj;
        int _argProfileId = this.profileId;
        int _argLimit = this.limit;
        // In SQLite a negative LIMIT means no limit, and 0 returns an empty list. Rows with the
        // same createdAt come back in no fixed order.
        final String _sql = "SELECT * FROM OverlayProfile WHERE profileId = ? AND deviceAddress = ? ORDER BY createdAt DESC LIMIT ?";
        final c_2 _stmt = _connection.F(_sql);
        try {
            _stmt.d(1, (long) _argProfileId);
            int _argIndex = 2;
            String str = this.deviceAddress;
            if (str == null) {
                _stmt.b(_argIndex);
            } else {
                _stmt.t(_argIndex, str);
            }
            // The limit is placeholder 3, after the two filter values.
            _stmt.d(3, (long) _argLimit);
            int id = c0_2.w(_stmt, "id");
            int profileId = c0_2.w(_stmt, "profileId");
            int profileName = c0_2.w(_stmt, "profileName");
            int deviceAddress = c0_2.w(_stmt, "deviceAddress");
            int deviceUuid = c0_2.w(_stmt, "deviceUUID");
            int packageName = c0_2.w(_stmt, "packageName");
            int appName = c0_2.w(_stmt, "appName");
            int isActive = c0_2.w(_stmt, "isActive");
            int createdAt = c0_2.w(_stmt, "createdAt");
            int updatedAt = c0_2.w(_stmt, "updatedAt");
            int foldState = c0_2.w(_stmt, "foldState");
            ArrayList list = new ArrayList();
            // No rows gives an empty list, never null.
            while (_stmt.z()) {
                int _tmpId = (int) _stmt.getLong(id);
                int _tmpProfileId = (int) _stmt.getLong(profileId);
                String _tmpProfileName;
                if (_stmt.isNull(profileName)) {
                    _tmpProfileName = null;
                } else {
                    _tmpProfileName = _stmt.j(profileName);
                }
                String _tmpDeviceAddress = _stmt.isNull(deviceAddress) ? null : _stmt.j(deviceAddress);
                String _tmpDeviceUuid = _stmt.isNull(deviceUuid) ? null : _stmt.j(deviceUuid);
                String _tmpPackageName = _stmt.isNull(packageName) ? null : _stmt.j(packageName);
                String _tmpAppName = _stmt.isNull(appName) ? null : _stmt.j(appName);
                // Any nonzero isActive reads as true.
                boolean _tmpIsActive = (int) _stmt.getLong(isActive) != 0;
                long _tmpCreatedAt = _stmt.getLong(createdAt);
                long _tmpUpdatedAt = _stmt.getLong(updatedAt);
                OverlayProfileEntity it = new OverlayProfileEntity(_tmpId, _tmpProfileId, _tmpProfileName, _tmpDeviceAddress, _tmpDeviceUuid, _tmpPackageName, _tmpAppName, _tmpIsActive, _tmpCreatedAt, _tmpUpdatedAt, _stmt.isNull(foldState) ? null : _stmt.j(foldState));
                list.add(it);
            }
            return list;
        } finally {
            _stmt.close();
        }
    }
}
