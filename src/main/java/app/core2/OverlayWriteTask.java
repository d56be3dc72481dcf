package app.core2;

import app.entity.OverlayProfileEntity;
import database.a_2;
import m8.b_2;
import y7.y_2;

/**
 * Runs one write with the given profile. Kind 0 uses profileInserter, and every other kind uses
 * draftAdapter.
 */
public final class OverlayWriteTask implements b_2 {
    public final int kind;

    public final OverlayInsertDao owner;
    public final OverlayProfileEntity profile;

    public OverlayWriteTask(OverlayInsertDao owner, OverlayProfileEntity profile, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.profile = profile;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                a_2 _connection = (a_2) obj;
                // The profile is passed as given, and the result is always the same unit value.
                this.owner.profileInserter.e(_connection, this.profile);
                return y_2.a;
            default:
                a_2 _connection2 = (a_2) obj;
                this.owner.draftAdapter.f(_connection2, this.profile);
                return y_2.a;
        }
    }
}
