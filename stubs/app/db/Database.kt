// Stands for androidx.sqlite's SupportSQLiteConnection (the real class), the connection
// app.db.TransactionRunner (a copy of Room's pooled connection over it) begins its transactions on.
package app.db

typealias Database = androidx.sqlite.driver.SupportSQLiteConnection
