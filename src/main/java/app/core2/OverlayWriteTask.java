/*
 * Writes one OverlayProfileEntity through one of the writers owned by an OverlayInsertDao, chosen
 * by kind. The SQLiteConnection arrives as invoke's Object argument, and both paths return Unit.
 */
package app.core2;

import app.entity.OverlayProfileEntity;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OverlayWriteTask implements Function1<Object, Object> {
    public final int kind;

    public final OverlayInsertDao owner;
    public final OverlayProfileEntity profile;

    /**
     * kind is the last argument here; 0 selects profileInserter, and any other value selects
     * draftAdapter.
     */
    public OverlayWriteTask(OverlayInsertDao owner, OverlayProfileEntity profile, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.profile = profile;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                this.owner.profileInserter.handle(_connection, this.profile);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                // Any kind other than 0, including negative values, lands here.
                this.owner.draftAdapter.insert(_connection2, this.profile);
                return Unit.INSTANCE;
        }
    }
}
