/*
 * Renames profiles in OverlayProfile and stamps updatedAt, then reports how many rows the update
 * changed, read from the connection right after step().
 */
package app.core2;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ProfileRenameUpdate implements Function1<Object, Object> {
    public final String profileName;

    public final long updatedAt;

    public final int profileId;

    public ProfileRenameUpdate(int profileId, String profileName, long updatedAt) {
        this.profileName = profileName;
        this.updatedAt = updatedAt;
        this.profileId = profileId;
    }


    @Override
    public final Object invoke(Object obj) {
        long _argUpdatedAt = this.updatedAt;
        int _argProfileId = this.profileId;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Matches on profileId alone, so every row with that id is updated, whatever its
        // deviceAddress.
        final String _sql = "UPDATE OverlayProfile SET profileName = ?, updatedAt = ? WHERE profileId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            String str = this.profileName;
            // A null name binds NULL and clears profileName rather than leaving the column
            // unchanged.
            if (str == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, str);
            }
            _stmt.bindLong(2, _argUpdatedAt);
            _stmt.bindLong(3, (long) _argProfileId);
            _stmt.step();
            // Called straight after step(), so it reports the rows changed by this UPDATE, e.g. 0
            // when no profile has the id and 2 when two device rows share it.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
