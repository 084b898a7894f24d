/*
 * Builds the IP control API the way the app does and points it at a local HTTP server. The
 * server's handler records each request path and answers 200 with whatever body the running test
 * has set. One test checks the path under the given base path and the decoding of a device reply
 * that carries an extra field. The other checks that an error-shaped reply surfaces as an
 * ApiErrorResponseException with its code.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import com.sun.net.httpserver.HttpServer
import io.zalvaro.lightmyfire.ipcontrol.common.ktor.newKtorHttpClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import java.net.InetSocketAddress
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The IP control API as the app builds it (ApiProviderImp over newKtorHttpClient), against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtorIpControlApiTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Filled on the server's thread; the assertions read it after blockingGet has returned.
     */
    private val paths = mutableListOf<String>()
    /**
     * Set by each test before its call; the handler sends it unchanged for every path.
     */
    private var body = ""

    init {
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The base path is prepended to the API's own routes, giving the /ipcontrol/v1/devices/current
     * path asserted below.
     */
    private fun api() = ApiProviderImp(newKtorHttpClient())
        .provideIpControlApi("127.0.0.1", server.address.port, "/ipcontrol/v1")

    @Test
    fun deviceInfoIsDecodedWithUnknownFieldsSkipped() {
        val id = UUID.randomUUID()
        // somethingNew matches no field of the device, so decoding succeeds only if unknown keys
        // are ignored.
        body = """{"deviceId":"$id","deviceName":"Kitchen","serial":"S1","model":"M","ipControlVersion":"1",
            "firmwareFamily":"SDOS","role":"Unknown","release":{"version":"2.1","canonicalVersion":"2.1.0.0"},
            "somethingNew":42}"""

        val device = api().getDeviceInfo().blockingGet()

        assertEquals(listOf("/ipcontrol/v1/devices/current"), paths)
        assertEquals(id, device.deviceId)
        assertEquals("Kitchen", device.deviceName)
        assertEquals(IPCDevice.FirmwareFamily.SDOS, device.firmwareFamily)
        assertEquals("2.1.0.0", device.release.canonicalVersion)
    }

    @Test
    fun anErrorReplyBecomesAnApiErrorResponse() {
        body = """{"error":{"code":"UpdaterBusy","message":"busy"}}"""

        // test().await() waits for the Single to end and collects its error instead of throwing,
        // so the error's type and code can be inspected.
        val error = api().getDeviceInfo().test().await().errors().single()

        assertTrue(error is ApiErrorResponseException)
        assertEquals(ApiErrorResponseException.Code.UpdaterBusy, (error as ApiErrorResponseException).code)
    }
}
