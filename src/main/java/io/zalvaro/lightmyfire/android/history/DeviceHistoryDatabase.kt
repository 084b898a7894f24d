/*
 * Declares the Room database for DeviceHistory entities at schema version 1 and exposes their DAO.
 */
package io.zalvaro.lightmyfire.android.history

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Raising the version needs a migration, because build configures neither migrations nor a
 * destructive fallback.
 */
@Database(entities = [DeviceHistory::class], version = 1)
abstract class DeviceHistoryDatabase : RoomDatabase() {

    abstract fun deviceHistoryDao(): DeviceHistoryDao

    companion object {

        private const val databaseName = "io.zalvaro.lightmyfire.history.DeviceHistory"

        fun build(application: Application): DeviceHistoryDatabase {
            // Each call opens a new database instance on the same file, and this method does not
            // cache it.
            return Room.databaseBuilder(
                application,
                DeviceHistoryDatabase::class.java,
                databaseName
            ).build()
        }
    }
}
