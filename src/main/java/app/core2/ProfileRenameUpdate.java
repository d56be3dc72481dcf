package app.core2;

import app.work.f_2;
import database.a_2;
import database.c_2;
import m8.b_2;

/**
 * Renames every OverlayProfile row with this profileId, on every device, and stamps updatedAt.
 */
public final class ProfileRenameUpdate implements b_2 {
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
        // updatedAt is bound as given. No clock is read here.
        long _argUpdatedAt = this.updatedAt;
        int _argProfileId = this.profileId;
        a_2 _connection = (a_2) obj;
        final String _sql = "UPDATE OverlayProfile SET profileName = ?, updatedAt = ? WHERE profileId = ?";
        final c_2 _stmt = _connection.F(_sql);
        try {
            String str = this.profileName;
            if (str == null) {
                _stmt.b(1);
            } else {
                _stmt.t(1, str);
            }
            _stmt.d(2, _argUpdatedAt);
            _stmt.d(3, (long) _argProfileId);
            // The UPDATE runs before the result is taken from the connection.
            _stmt.z();
            return f_2.y(_connection);
        } finally {
            _stmt.close();
        }
    }
}
