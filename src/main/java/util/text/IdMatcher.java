/*
 * A database callback that runs one of three statements for a package name, chosen by kind. Each
 * case prepares a statement, binds the package name to its single placeholder, steps it, and
 * closes it in a finally block, so the statement is released on every return or exception. The
 * reads map the first row's columns by name into an entity, and the delete returns Unit.
 */
package util.text;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.GameEntity;
import app.usage.GameUsageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A statement keyed by one package name, run on the connection passed to invoke. Kind 1 reads the
 * GameUsage row, kind 5 deletes the Game row, kind 6 reads the Game row; a read gives null when no
 * row matches.
 */
public final class IdMatcher implements Function1<Object, Object> {
    public final String packageName;
    public final int kind;

    public IdMatcher(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection; any other type throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 1: {
                // LIMIT 1 means at most one row is read, even if several rows share the package
                // name.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM GameUsage WHERE packageName = ? LIMIT 1");
                try {
                    stmt.bindText(1, this.packageName);
                    // step returns false when no row matched, and the method then returns null.
                    if (!stmt.step()) {
                        return null;
                    }
                    // Columns are found by name, so the table's column order doesn't matter, and
                    // getColumnIndexOrThrow fails if a column is missing. isUsed is stored as an
                    // integer, so any non-zero value reads as true.
                    return new GameUsageEntity(stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt")), stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt")), stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "packageName")), stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "appName")), stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isUsed")) != 0);
                } finally {
                    stmt.close();
                }
            }
            case 5: {
                SQLiteStatement stmt = connection.prepare("DELETE FROM Game WHERE packageName = ?");
                try {
                    stmt.bindText(1, this.packageName);
                    // The step result is not checked, so deleting a package that has no row still
                    // returns Unit.
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            // Other areas add their kinds here.
            default: {
                // Kind 6, and every other kind that is not 1 or 5, ends up here and reads the Game
                // row.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM Game WHERE packageName = ? LIMIT 1");
                try {
                    stmt.bindText(1, this.packageName);
                    if (!stmt.step()) {
                        return null;
                    }
                    // The mapping matches the GameUsage read, with label and isAimAssistEnabled in
                    // place of appName and isUsed.
                    return new GameEntity(stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt")), stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt")), stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "packageName")), stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "label")), stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isAimAssistEnabled")) != 0);
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
