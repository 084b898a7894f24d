package io.zalvaro.lightmyfire.ipcontrol.topology

import android.app.Application
import android.net.nsd.NsdManager
import android.os.Looper
import io.zalvaro.blaze.installation.DeviceManager as BlazeDeviceManager
import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.lightmyfire.core.topology.TopologyManagerMerged
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProviderImp
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManagerImp
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientProviderImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.bonjour.BonjourBrowserNsdImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BonjourIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BroadcastIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbeImp
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.WhatsUpIpControlBrowserImp
import io.zalvaro.lightmyfire.ipcontrol.common.ktor.newKtorHttpClient
import io.zalvaro.lightmyfire.ipcontrol.common.websocket.WsLinkProviderImp
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.whatsup.HostMonitor
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The merged topology over its two sides as the app joins them: the older line's (through the
 * native core's stand-in, which knows no device) and the IP control one (no speaker answering).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopologyManagerMergedTest {

    private fun merged(): TopologyManagerMerged {
        System.loadLibrary("metaandroidd")
        val topology = Topology(UUID.randomUUID())
        val meta = TopologyManagerMeta(
            topology, BlazeDeviceManager(), SynchronizabilityMonitor(topology), ConfigurationManager(), HostMonitor()
        )
        val client = newKtorHttpClient()
        val apiProvider = ApiProviderImp(client)
        val probe = IpControlProbeImp(apiProvider)
        val nsd = BonjourBrowserNsdImp(RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java))
        val browser = IpControlBrowserImp(
            probe, nsd, BonjourIpControlBrowserImp(nsd), WhatsUpIpControlBrowserImp(nsd, probe), BroadcastIpControlBrowserImp(probe)
        )
        val clients = IpControlClientManagerImp(browser, IpControlClientProviderImp(WsLinkProviderImp(client), apiProvider))
        val ipc = TopologyManagerIPC(DeviceManagerImp(clients))
        return TopologyManagerMerged(setOf(meta, ipc))
    }

    @Test
    fun withNoDeviceOnEitherSideRequestsForAnUnknownDeviceAreRefused() {
        val manager = merged()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(manager.devices.isEmpty())
        assertTrue(manager.systems.isEmpty())
        assertTrue(manager.groups.isEmpty())
        val error = manager.setDeviceName(UUID.randomUUID(), "Kitchen").test().await().errors().single()
        assertEquals(IllegalArgumentException::class.java, error.javaClass)
    }
}
