package app.core2;

import app.entity.GameEntity;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;

/**
 * Writes a game entity through the holder's insert adapter (kind 0) or its statement helper.
 */
public final class DatabaseAction implements Function1<Object, Object> {

    public final int kind;

    public final DaoHolder daoHolder;

    public final GameEntity entity;

    public DatabaseAction(DaoHolder daoHolder, GameEntity gameEntity, int i) {
        this.kind = i;
        this.daoHolder = daoHolder;
        this.entity = gameEntity;
    }

    /**
     * The argument must be a SQLiteConnection. Kind 0 inserts through pool, and every other kind goes
     * to statementHelper. Both paths return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                this.daoHolder.pool.insert(connection, this.entity);
                break;
            default:
                this.daoHolder.statementHelper.handle(connection, this.entity);
                break;
        }
        return Unit.INSTANCE;
    }
}
