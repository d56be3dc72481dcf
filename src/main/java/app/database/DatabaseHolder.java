package app.database;

import app.function.Invokable;
import app.sqlite.SupportDatabase;

/**
 * Holds the SupportDatabase that QueryCursorFactory binds each new query to.
 */
public final class DatabaseHolder implements Invokable {
    public final SupportDatabase database;

    public DatabaseHolder(SupportDatabase database) {
        this.database = database;
    }
}
