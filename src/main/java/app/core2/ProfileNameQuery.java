package app.core2;

import database.a_2;
import database.c_2;
import m8.b_2;
import y7.y_2;

/**
 * Kind 0 reads a profile name, and every other kind deletes ProfileMapping rows. Both are keyed by
 * profileId alone.
 */
public final class ProfileNameQuery implements b_2 {
    public final int kind;

    public final int profileId;

    public ProfileNameQuery(int profileId, int kind) {
        this.kind = kind;
        this.profileId = profileId;
    }


    @Override
    public final Object invoke(Object obj) {
        int _argProfileId = this.profileId;
        a_2 _connection = (a_2) obj;
        c_2 _stmt;
        switch (this.kind) {
            case 0:
                // Without a deviceAddress filter, the first matching row across all devices is
                // used, and its order is unspecified.
                _stmt = _connection.F("SELECT profileName FROM OverlayProfile WHERE profileId = ?");
                try {
                    _stmt.d(1, (long) _argProfileId);
                    // The result is null both when no row matches and when profileName is NULL.
                    String _result = _stmt.z() ? !_stmt.isNull(0) ? _stmt.j(0) : null : null;
                    return _result;
                } finally {
                    _stmt.close();
                }
            default:
                // SQL identifiers are case-insensitive, so profileID names the same column as
                // profileId. Every device's rows for this id are deleted.
                _stmt = _connection.F("DELETE FROM ProfileMapping WHERE profileID = ?");
                try {
                    _stmt.d(1, (long) _argProfileId);
                    _stmt.z();
                    return y_2.a;
                } finally {
                    _stmt.close();
                }
        }
    }
}
