/*
 * Room database holding the device history entity tables at schema version 7 and exposing their
 * DAO. build opens it under a fixed file name using the application context.
 */
package io.zalvaro.lightmyfire.android.history

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.zalvaro.lightmyfire.android.history.model.RoomDevice
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceHardwareAddress
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceNetworkAddress

@Database(
    entities = [
        RoomDevice::class,
        RoomDeviceHardwareAddress::class,
        RoomDeviceNetworkAddress::class
    ],
    version = 7,
    exportSchema = true,
)
abstract class TopologyHistoryDatabase : RoomDatabase() {

    abstract fun deviceHistoryDao(): DeviceHistoryDao

    companion object {
        private const val DATABASE_NAME = "io.zalvaro.lightmyfire.history.TopologyHistory"

        /**
         * Each call builds a new instance over the same named database file.
         */
        fun build(application: Application): TopologyHistoryDatabase {
            return Room
                .databaseBuilder(
                    application,
                    TopologyHistoryDatabase::class.java,
                    DATABASE_NAME
                )
                .build()
        }
    }
}
