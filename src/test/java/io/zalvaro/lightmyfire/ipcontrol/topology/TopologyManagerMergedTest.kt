package io.zalvaro.lightmyfire.ipcontrol.topology

import android.app.Application
import android.net.nsd.NsdManager
import io.zalvaro.blaze.AppHost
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
import io.zalvaro.lightmyfire.ipcontrol.source.SourceManagerIPC
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.standin.speaker.SpeakerStandIn
import io.zalvaro.whatsup.HostMonitor
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The merged topology over its two sides as the app joins them: the older line's (through the
 * native core's stand-in, which knows no device) and the IP control one, which finds the stand-in
 * speaker's devices over Bonjour (AppHost answers Robolectric's NSD service from mDNS on loopback) and
 * talks to them over HTTP and WebSocket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopologyManagerMergedTest {

    private val nsdManager = RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java)

    private lateinit var deviceManager: DeviceManagerImp
    private lateinit var ipc: TopologyManagerIPC

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() {
            speaker.stop()
        }
    }

    private fun merged(): TopologyManagerMerged {
        System.loadLibrary("metaandroidd")
        val topology = Topology(UUID.randomUUID())
        val meta = TopologyManagerMeta(
            topology, BlazeDeviceManager(), SynchronizabilityMonitor(topology), ConfigurationManager(), HostMonitor()
        )
        val client = newKtorHttpClient()
        val apiProvider = ApiProviderImp(client)
        val probe = IpControlProbeImp(apiProvider)
        val nsd = BonjourBrowserNsdImp(nsdManager)
        val browser = IpControlBrowserImp(
            probe, nsd, BonjourIpControlBrowserImp(nsd), WhatsUpIpControlBrowserImp(nsd, probe), BroadcastIpControlBrowserImp(probe)
        )
        val clients = IpControlClientManagerImp(browser, IpControlClientProviderImp(WsLinkProviderImp(client), apiProvider))
        deviceManager = DeviceManagerImp(clients)
        ipc = TopologyManagerIPC(deviceManager)
        browser.start()
        return TopologyManagerMerged(setOf(meta, ipc))
    }

    /**
     * One test: a second test in the class does not see the devices again (some state of the first
     * run's discovery outlives it), so the volume job runs on the topology the first one found.
     */
    @Test
    fun theSpeakersFoundOverBonjourMakeTheTwoSystemsAndAGroupVolumeSetComesBackInItsNotification() {
        val manager = merged()
        val sources = SourceManagerIPC(deviceManager, ipc)

        AppHost.runUntil { manager.systems.size == 2 }

        assertEquals(speaker.basePaths.keys, manager.devices.values.map { it.serial }.toSet())
        assertEquals(listOf(1, 2), manager.systems.values.map { it.devices.size }.sorted())

        val groupId = manager.groups.keys.first()
        AppHost.runUntil { sources.volumeByNode[groupId] != null }
        val request = sources.setVolume(groupId, 45).test()
        AppHost.runUntil { request.isTerminated }
        request.assertComplete()
        AppHost.runUntil { sources.volumeByNode[groupId] == 45 }
    }
}
