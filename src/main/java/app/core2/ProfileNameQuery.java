/*
 * Runs one statement keyed only on profileId, chosen by kind: 0 reads a profile name from
 * OverlayProfile, and any other value deletes ProfileMapping rows and returns Unit.
 */
package app.core2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileNameQuery implements Function1<Object, Object> {
    public final int kind;

    public final int profileId;

    public ProfileNameQuery(int profileId, int kind) {
        this.kind = kind;
        this.profileId = profileId;
    }


    @Override
    public final Object invoke(Object obj) {
        // Both branches share the bound id and the connection, and each closes its statement in
        // finally.
        int _argProfileId = this.profileId;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt;
        switch (this.kind) {
            case 0:
                // Unlike OverlayQuery2, this ignores deviceAddress and has no ORDER BY, so when
                // several profiles match, the name comes from whichever row SQLite returns first.
                _stmt = _connection.prepare("SELECT profileName FROM OverlayProfile WHERE profileId = ?");
                try {
                    _stmt.bindLong(1, (long) _argProfileId);
                    // null covers both the case of no matching row and a stored NULL name.
                    String _result = _stmt.step() ? !_stmt.isNull(0) ? _stmt.getText(0) : null : null;
                    return _result;
                } finally {
                    _stmt.close();
                }
            default:
                _stmt = _connection.prepare("DELETE FROM ProfileMapping WHERE profileID = ?");
                try {
                    _stmt.bindLong(1, (long) _argProfileId);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
        }
    }
}
