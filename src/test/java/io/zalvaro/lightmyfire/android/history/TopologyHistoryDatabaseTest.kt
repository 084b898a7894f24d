/*
 * Exercises the Room-backed topology history database under Robolectric. One test writes a device
 * row and then its Wi-Fi hardware and network addresses through the DAO. It reads them back as one
 * joined entry converted to the generic model. The other test opens a database file whose SQLite
 * user version has been set to 7 with the raw platform API. Both tests open the database only
 * through TopologyHistoryDatabase.build.
 */
package io.zalvaro.lightmyfire.android.history

import io.zalvaro.lightmyfire.android.history.model.RoomDevice
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceHardwareAddress
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceNetworkAddress
import io.zalvaro.lightmyfire.android.history.model.RoomNetworkInterface
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopologyHistoryDatabaseTest {

    @Test
    fun aStoredDeviceIsReadBackWithItsAddresses() = runBlocking {
        val dao = TopologyHistoryDatabase.build(RuntimeEnvironment.getApplication()).deviceHistoryDao()
        // The ids are random, so the checks compare against this object's values rather than fixed
        // ones.
        val device = RoomDevice(
            serial = "S1", id = UUID.randomUUID(), systemId = UUID.randomUUID(), groupId = UUID.randomUUID(),
            role = Device.Role.FrontLeft, supportsStandby = true, systemName = "Living",
            firstSeenAt = 1L, lastUpdatedAt = 2L,
        )

        // The address rows refer to the device by serial "S1", so the device is inserted first.
        dao.insertDevices(listOf(device))
        dao.updateDeviceHardwareAddresses(
            listOf(RoomDeviceHardwareAddress("S1", RoomNetworkInterface.Wifi, "00:11:22:33:44:55"))
        )
        dao.updateDeviceNetworkAddresses(listOf(RoomDeviceNetworkAddress("S1", RoomNetworkInterface.Wifi, "10.0.0.7")))

        // single() throws unless the join yields exactly one device.
        val entry = dao.devicesWithAddresses().single().toGenericModel()
        assertEquals("S1", entry.serial)
        assertEquals(device.id, entry.id)
        assertEquals("Living", entry.systemName)
        assertEquals(Device.Role.FrontLeft, entry.role)
        // Only the network address is checked; the stored hardware address is not asserted.
        assertEquals(listOf("10.0.0.7"), entry.wifiInterface?.networkAddresses)
        // No Ethernet rows were written, so that interface comes back null.
        assertEquals(null, entry.ethernetInterface)
    }

    @Test
    fun aFileAtTheAnnotatedVersionSevenOpens() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        // The file as the app writes it, at the version its @Database gives.
        TopologyHistoryDatabase.build(application).apply { deviceHistoryDao().devicesWithAddresses() }.close()
        val path = application.getDatabasePath("io.zalvaro.lightmyfire.history.TopologyHistory").path
        // Setting version writes SQLite's user_version, and use closes the handle afterwards.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 7 }

        // Nothing was stored, so zero rows is expected; the real check is that Room opens the file
        // without throwing, since an exception fails the test.
        assertEquals(0, TopologyHistoryDatabase.build(application).deviceHistoryDao().devicesWithAddresses().size)
    }
}
