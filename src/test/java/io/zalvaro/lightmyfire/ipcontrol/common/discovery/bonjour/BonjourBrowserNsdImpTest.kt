/*
 * Drives the NSD-backed Bonjour browser through Robolectric's NsdManager shadow. The test itself
 * invokes the discovery and resolve listeners the browser registered. Each step idles the main
 * looper so the browser's posted work runs before the next callback or assertion. The tests check
 * how TXT attributes are copied into the listed service and which type that service carries. They
 * also check that a lost callback removes the entry, even after the service was found twice.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.bonjour

import android.app.Application
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The browser as the app wires it (over the platform's NsdManager), with the test playing the
 * platform: it reports services found and lost (their type ends with a dot) and answers the resolve
 * requests (the resolved type starts with one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonjourBrowserNsdImpTest {

    /**
     * The system service under Robolectric, so its shadow can hand back the listeners the browser
     * registers.
     */
    private val nsdManager = RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java)
    /**
     * Browsing starts when the test instance is created, so each test begins with a discovery
     * listener already registered for this type.
     */
    private val browser = BonjourBrowserNsdImp(nsdManager).apply { start("_whatsup._tcp.") }

    private fun info(type: String = "_whatsup._tcp.") = NsdServiceInfo().apply {
        serviceName = "speaker"
        serviceType = type
    }

    private fun foundAndResolved(vararg attributes: Pair<String, String?>) {
        // Runs pending main-thread work first, such as the discovery registration, before the
        // listener is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(nsdManager).getDiscoveryListeners("_whatsup._tcp.")!!.single().onServiceFound(info())
        shadowOf(Looper.getMainLooper()).idle()
        // last() picks the newest resolve request, which matters when the service is found a
        // second time. The type given back here places its dot differently from the browsed one.
        shadowOf(nsdManager).getResolveListeners(info())!!.last().onServiceResolved(info("._whatsup._tcp").apply {
            port = 80
            hostAddresses = listOf(InetAddress.getLoopbackAddress())
            // A null value sets a key with no value, which the first test expects back as an empty
            // string.
            attributes.forEach { (key, value) -> setAttribute(key, value) }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lost() {
        shadowOf(nsdManager).getDiscoveryListeners("_whatsup._tcp.")!!.single().onServiceLost(info())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTxtKeyWithNoValueIsKeptWithAnEmptyValue() {
        foundAndResolved("sn" to "A1", "flag" to null)

        assertEquals(mapOf("sn" to "A1", "flag" to ""), browser.services.single().txtRecord)
    }

    @Test
    fun aResolvedServiceIsListedUnderTheBrowsedTypeAndGoneOnceLost() {
        foundAndResolved("sn" to "A1")
        assertEquals("_whatsup._tcp.", browser.services.single().type)

        lost()
        assertEquals(emptyList<Any>(), browser.services)
    }

    @Test
    fun aServiceFoundAgainIsGoneOnceLost() {
        foundAndResolved("sn" to "A1")
        foundAndResolved("sn" to "A1")

        lost()
        assertEquals(emptyList<Any>(), browser.services)
    }
}
