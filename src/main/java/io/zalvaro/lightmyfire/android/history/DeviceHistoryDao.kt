/*
 * Room data-access interface for a device history kept in a rooms table and two per-device address
 * tables, all keyed by device serial. Reads return devices alone, or with their addresses inside a
 * transaction so the related rows are read consistently. Inserts replace rows on conflict. The
 * update methods delete and then re-insert within one transaction, so a device's address set is
 * swapped as a whole, and cleanup prunes stale or excess device rows.
 */
package io.zalvaro.lightmyfire.android.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.zalvaro.lightmyfire.android.history.model.RoomDevice
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceEntry
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceHardwareAddress
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceNetworkAddress

@Dao
interface DeviceHistoryDao {

    @Query("SELECT * FROM rooms")
    suspend fun devices(): List<RoomDevice>

    @Transaction
    @Query("SELECT * FROM rooms")
    suspend fun devicesWithAddresses(): List<RoomDeviceEntry>

    // Replaces all stored hardware addresses of every device present in the list
    @Transaction
    suspend fun updateDeviceHardwareAddresses(addresses: List<RoomDeviceHardwareAddress>) {
        // Each serial is cleared once even when it appears in several entries. Devices absent from
        // the list keep their addresses, and an empty list changes nothing.
        addresses
            .map { it.deviceSerial }
            .distinct()
            .forEach { deleteDeviceHardwareAddresses(it) }
        insertDeviceHardwareAddresses(addresses)
    }

    // Replaces all stored network addresses of every device present in the list
    @Transaction
    suspend fun updateDeviceNetworkAddresses(addresses: List<RoomDeviceNetworkAddress>) {
        addresses
            .map { it.deviceSerial }
            .distinct()
            .forEach { deleteDeviceNetworkAddresses(it) }
        insertDeviceNetworkAddresses(addresses)
    }

    /**
     * All single-device deletes run in one transaction, so either every listed serial is removed
     * or none is.
     */
    @Transaction
    suspend fun deleteDevices(serials: Collection<String>) {
        serials.forEach { deleteDevice(it) }
    }

    /**
     * A row goes when it is older than the cutoff or falls outside the maxRecordCount most
     * recently updated serials. For example, with maxRecordCount 2 and three rows newer than the
     * cutoff, the least recently updated one is deleted.
     */
    @Query("DELETE FROM rooms WHERE lastUpdateDate < :oldestUpdateDate OR deviceSerial NOT IN (SELECT deviceSerial FROM rooms ORDER BY lastUpdateDate DESC LIMIT :maxRecordCount)")
    suspend fun cleanupDeviceRecords(oldestUpdateDate: Long, maxRecordCount: Int)

    @Query("DELETE FROM rooms WHERE deviceSerial = :serial")
    suspend fun removeDevice(serial: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevices(devices: List<RoomDevice>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceHardwareAddresses(addresses: List<RoomDeviceHardwareAddress>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceNetworkAddresses(addresses: List<RoomDeviceNetworkAddress>)

    @Query("DELETE FROM device_hardware_addresses WHERE deviceSerial = :serial")
    suspend fun deleteDeviceHardwareAddresses(serial: String)

    @Query("DELETE FROM device_network_addresses WHERE deviceSerial = :serial")
    suspend fun deleteDeviceNetworkAddresses(serial: String)

    @Query("DELETE FROM rooms where deviceSerial = :serial")
    suspend fun deleteDevice(serial: String)

    @Query("DELETE FROM rooms")
    suspend fun clearDevices()
}
