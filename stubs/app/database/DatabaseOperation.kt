// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName
// (sqlite-framework, private): which open-helper callback failed.
package app.database

enum class DatabaseOperation { ON_CONFIGURE, ON_CREATE, ON_UPGRADE, ON_DOWNGRADE, ON_OPEN }
