/*
 * Runs the account API client against a local JDK HTTP server. The server records the
 * Authorization header and replies with two amplifier configurations, each carrying its
 * configuration as a JSON string inside the JSON body. The client's HttpSend interceptor rewrites
 * each request's scheme, host and port to that server, so the API's own paths and headers are
 * exercised unchanged. One test checks the bearer header, the deleted_at split and the decoding to
 * the generic model. The other checks that calling without a token throws
 * IllegalArgumentException.
 */
package io.zalvaro.lightmyfire.core.user.data

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KtorUserAccountApiTest {

    /**
     * Port 0 lets the system pick a free port; the interceptor reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Written on the server's handler thread for each request and read after the suspending call
     * returns; null until a request arrives.
     */
    private var authorization: String? = null

    /**
     * Builds the inner configuration with its quotes escaped, so it can be spliced into the
     * response as a JSON string value. The second linkage entry is an empty object, which gives
     * the null samProfileId asserted below.
     */
    private fun config(id: Int, name: String) =
        """{\"configurationName\":\"$name\",\"systemMetadata\":{\"configurationId\":$id,""" +
            """\"creationTime\":\"2024-01-02 03:04:05\",\"linkage\":[{\"samProfileId\":3},{}]}}"""

    init {
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            // The first item has no deleted_at and the second has one, giving the null and
            // non-null pair the test asserts.
            val body = """{"items":[{"config_json":"${config(7, "Living")}"},""" +
                """{"config_json":"${config(8, "Old")}","deleted_at":"2024-02-01 00:00:00"}]}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length has to be sent before the body is written; the handler answers
            // 200 with the same body for any path.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /** The store client, its requests sent to the local server instead of the store's host. */
    private fun client() = HttpClient(CIO) { install(ContentNegotiation) { json() } }.also {
        // Intercepts at the sending stage, after the API has built the URL, so only the
        // destination changes.
        it.plugin(HttpSend).intercept { request ->
            request.url.protocol = URLProtocol.HTTP
            request.url.host = "127.0.0.1"
            request.url.port = server.address.port
            execute(request)
        }
    }

    @Test
    fun amplifierConfigurationsAreFetchedWithTheTokenAndDecodedFromTheirEmbeddedJson() = runBlocking {
        val api = KtorUserAccountApi(client()).apply { token = "tok" }

        val items = api.getAmplifierConfigurations().items

        assertEquals("Bearer tok", authorization)
        assertEquals(2, items.size)
        assertNull(items[0].deletedAt)
        assertNotNull(items[1].deletedAt)
        val living = items[0].toGenericModel()
        assertEquals(7L, living.id)
        assertEquals("Living", living.name)
        // never modified: the creation time stands for the modification time
        assertEquals(living.createdAt, living.updatedAt)
        assertEquals(listOf(3, null), living.deviceMetadata.map { it.samProfileId })
    }

    /**
     * The expectation covers the whole method, so the exception has to propagate out of
     * runBlocking.
     */
    @Test(expected = IllegalArgumentException::class)
    fun noRequestIsSentWithoutAToken() {
        runBlocking { KtorUserAccountApi(client()).getAmplifierConfigurations() }
    }
}
