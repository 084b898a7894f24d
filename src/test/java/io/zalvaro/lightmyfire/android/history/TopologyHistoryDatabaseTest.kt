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
        val device = RoomDevice(
            serial = "S1", id = UUID.randomUUID(), systemId = UUID.randomUUID(), groupId = UUID.randomUUID(),
            role = Device.Role.FrontLeft, supportsStandby = true, systemName = "Living",
            firstSeenAt = 1L, lastUpdatedAt = 2L,
        )

        dao.insertDevices(listOf(device))
        dao.updateDeviceHardwareAddresses(
            listOf(RoomDeviceHardwareAddress("S1", RoomNetworkInterface.Wifi, "00:11:22:33:44:55"))
        )
        dao.updateDeviceNetworkAddresses(listOf(RoomDeviceNetworkAddress("S1", RoomNetworkInterface.Wifi, "10.0.0.7")))

        val entry = dao.devicesWithAddresses().single().toGenericModel()
        assertEquals("S1", entry.serial)
        assertEquals(device.id, entry.id)
        assertEquals("Living", entry.systemName)
        assertEquals(Device.Role.FrontLeft, entry.role)
        assertEquals(listOf("10.0.0.7"), entry.wifiInterface?.networkAddresses)
        assertEquals(null, entry.ethernetInterface)
    }
}
