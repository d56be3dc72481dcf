/*
 * Unchecked exception pairing the failing DatabaseOperation with its cause, which is kept in a
 * field and returned by getCause.
 */
package app.database;

public final class DatabaseException extends RuntimeException {
    public final DatabaseOperation database;
    public final Throwable cause;

    public DatabaseException(DatabaseOperation database, Throwable cause) {
        super(cause);
        this.database = database;
        this.cause = cause;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
