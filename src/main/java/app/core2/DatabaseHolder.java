/*
 * Keeps one ControllerMappingDatabase_Impl reference in a public final field, set once by the
 * constructor.
 */
package app.core2;

import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase_Impl;

public final class DatabaseHolder {
    public final ControllerMappingDatabase_Impl database;

    public DatabaseHolder(ControllerMappingDatabase_Impl database) {
        this.database = database;
    }
}
