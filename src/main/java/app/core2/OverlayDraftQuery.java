/*
 * Runs a single statement against the OverlayDraft table, chosen by kind, matching rows on all
 * four of packageName, profileId, deviceAddress and foldStateKey. invoke receives an
 * SQLiteConnection as its Object argument and binds the four key values in that order. It then
 * either reads at most one row into an OverlayDraftEntity (kind 0) or deletes the matching rows
 * and returns Unit (any other kind). Both paths close the statement in a finally block, so it is
 * released even when binding or reading throws.
 */
package app.core2;

import app.entity.OverlayDraftEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;

public final class OverlayDraftQuery implements Function1<Object, Object> {
    public final int kind;

    public final int profileId;

    public final String packageName;

    public final String deviceAddress;

    public final String foldStateKey;

    /**
     * Argument order differs from field order: kind is the second argument, so new
     * OverlayDraftQuery(3, 0, ...) means profileId 3 with the select branch.
     */
    public OverlayDraftQuery(int profileId, int kind, String packageName, String deviceAddress, String foldStateKey) {
        this.kind = kind;
        this.packageName = packageName;
        this.profileId = profileId;
        this.deviceAddress = deviceAddress;
        this.foldStateKey = foldStateKey;
    }


    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects; every other value, including negative ones, falls to the delete branch.
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                int _argProfileId = this.profileId;
                // LIMIT 1 makes step() below produce at most one row even if the four keys are not
                // unique in the table.
                final String _sql = "\n        SELECT * FROM OverlayDraft\n        WHERE packageName = ?\n          AND profileId = ?\n          AND deviceAddress = ?\n          AND foldStateKey = ?\n        LIMIT 1\n        ";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    String str = this.packageName;
                    // A null key binds SQL NULL, and since packageName = NULL is never true in
                    // SQL, a null key matches no row: the select then returns null and the delete
                    // removes nothing.
                    if (str == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, str);
                    }
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, (long) _argProfileId);
                    _argIndex = 3;
                    str = this.deviceAddress;
                    if (str == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, str);
                    }
                    _argIndex = 4;
                    str = this.foldStateKey;
                    if (str == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, str);
                    }
                    // Column positions are looked up by name after binding; getColumnIndexOrThrow
                    // throws if the result set lacks a column, and the finally block still closes
                    // the statement.
                    int packageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
                    int profileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
                    int deviceAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceAddress");
                    int foldStateKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "foldStateKey");
                    int payloadJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payloadJson");
                    int updatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                    OverlayDraftEntity _result;
                    // step() is called once: true means a row is ready to read, false means no
                    // draft matched.
                    if (_stmt.step()) {
                        String _tmpPackageName = _stmt.isNull(packageName) ? null : _stmt.getText(packageName);
                        // profileId is narrowed from long to int, so a stored 4294967298 would
                        // read back as 2.
                        int _tmpProfileId = (int) _stmt.getLong(profileId);
                        String _tmpDeviceAddress = _stmt.isNull(deviceAddress) ? null : _stmt.getText(deviceAddress);
                        String _tmpFoldStateKey = _stmt.isNull(foldStateKey) ? null : _stmt.getText(foldStateKey);
                        String _tmpPayloadJson;
                        if (_stmt.isNull(payloadJson)) {
                            _tmpPayloadJson = null;
                        } else {
                            _tmpPayloadJson = _stmt.getText(payloadJson);
                        }
                        long _tmpUpdatedAt = _stmt.getLong(updatedAt);
                        _result = new OverlayDraftEntity(_tmpPackageName, _tmpProfileId, _tmpDeviceAddress, _tmpFoldStateKey, _tmpPayloadJson, _tmpUpdatedAt);
                    } else {
                        // No match yields null rather than an exception, so callers must treat a
                        // missing draft as null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            // Delete path: the same four-key match but without LIMIT, so every matching row is
            // removed.
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                int _argProfileId2 = this.profileId;
                SQLiteStatement _stmt2 = _connection2.prepare("\n        DELETE FROM OverlayDraft\n        WHERE packageName = ?\n          AND profileId = ?\n          AND deviceAddress = ?\n          AND foldStateKey = ?\n        ");
                try {
                    int _argIndex2 = 1;
                    String str = this.packageName;
                    if (str == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindText(_argIndex2, str);
                    }
                    _argIndex2 = 2;
                    _stmt2.bindLong(_argIndex2, (long) _argProfileId2);
                    _argIndex2 = 3;
                    str = this.deviceAddress;
                    if (str == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindText(_argIndex2, str);
                    }
                    _argIndex2 = 4;
                    str = this.foldStateKey;
                    if (str == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindText(_argIndex2, str);
                    }
                    // A single step() runs the DELETE; it produces no rows, and the number removed
                    // is not returned.
                    _stmt2.step();
                    // Unit.INSTANCE is returned so the branch fits the Function1 return type while
                    // carrying no result.
                    return Unit.INSTANCE;
                } finally {
                    _stmt2.close();
                }
        }
    }
}
