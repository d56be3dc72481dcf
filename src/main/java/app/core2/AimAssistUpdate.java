/*
 * Runs one parameterized UPDATE on the Game table over the SQLite connection passed as the
 * function argument. It sets the aim assist flag and update time on rows matching one package
 * name. The statement is prepared, bound, stepped once and then closed.
 */
package app.core2;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

/**
 * Database callback that updates a game's aim assist setting.
 */
public final class AimAssistUpdate implements Function1<Object, Object> {
    //  the target package name
    public final String packageName;
    //  whether aim assist is enabled
    public final boolean aimAssistEnabled;
    //  the update timestamp
    public final long updatedAt;

    public AimAssistUpdate(boolean aimAssistEnabled, long updatedAt, String packageName) {
        this.aimAssistEnabled = aimAssistEnabled;
        this.updatedAt = updatedAt;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke(Object connection) {
        String str = "UPDATE Game SET isAimAssistEnabled = ?, updatedAt = ? WHERE packageName = ?";
        SQLiteStatement sqlStatement = ((SQLiteConnection) connection).prepare(str);
        try {
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            sqlStatement.bindLong(1, this.aimAssistEnabled ? 1 : 0);
            sqlStatement.bindLong(2, this.updatedAt);
            String str2 = this.packageName;
            // A null package name binds SQL NULL, and since "packageName = NULL" is never true in
            // SQL, no row is updated.
            if (str2 == null) {
                sqlStatement.bindNull(3);
            } else {
                sqlStatement.bindText(3, str2);
            }
            sqlStatement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            sqlStatement.close();
        }
    }
}
