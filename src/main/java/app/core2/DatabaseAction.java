package app.core2;

import app.entity.GameEntity;

import callback.ButtonStateCallback;

import database.SqlConnection;

import lang.Done;

/**
 * Writes a game entity through the holder's insert adapter (kind 0) or its statement helper.
 */
public final class DatabaseAction implements ButtonStateCallback {

    public final int kind;

    public final DaoHolder daoHolder;

    public final GameEntity entity;

    public DatabaseAction(DaoHolder daoHolder, GameEntity gameEntity, int i) {
        this.kind = i;
        this.daoHolder = daoHolder;
        this.entity = gameEntity;
    }

    /**
     * The argument must be a SqlConnection. Kind 0 inserts through pool, and every other kind goes
     * to statementHelper. Both paths return Done.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SqlConnection connection = (SqlConnection) obj;
        switch (kind) {
            case 0:
                this.daoHolder.pool.insert(connection, this.entity);
                break;
            default:
                this.daoHolder.statementHelper.pure(connection, this.entity);
                break;
        }
        return Done.INSTANCE;
    }
}
