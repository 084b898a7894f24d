package io.zalvaro.standin.speaker

import java.net.InetAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SpeakerStandInTest {
    private val speaker = SpeakerStandIn.start()
    private val http = HttpClient.newHttpClient()
    private val messages = LinkedBlockingQueue<String>()

    @After
    fun tearDown() = speaker.stop()

    @Test
    fun groupVolumeSetIsReadBackAndNotified() {
        val base = "${InetAddress.getLoopbackAddress().hostAddress}:${speaker.port}${speaker.basePaths.values.first()}"
        val volume = "/groups/current/sources/current/soundControl/volume"
        val socket = http.newWebSocketBuilder().buildAsync(URI("ws://$base/notifications"), object : WebSocket.Listener {
            override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                messages.add(data.toString())
                webSocket.request(1)
                return null
            }
        }).get(5, TimeUnit.SECONDS)
        socket.sendText("""{"messageType":"subscriptionManagement","messageData":{"requiredSubscriptions":["$volume"]}}""", true)
        assertTrue(next().contains(""""currentSubscriptions":["$volume"]"""))
        assertEquals("""{"volume":30}""", data(next()))

        assertEquals("""{"volume":30}""", send(HttpRequest.newBuilder(URI("http://$base$volume")).GET()))
        send(HttpRequest.newBuilder(URI("http://$base$volume")).POST(HttpRequest.BodyPublishers.ofString("""{"volume":45}""")))

        assertEquals("""{"volume":45}""", send(HttpRequest.newBuilder(URI("http://$base$volume")).GET()))
        assertEquals("""{"volume":45}""", data(next()))
        socket.abort()
    }

    private fun send(request: HttpRequest.Builder): String =
        http.send(request.header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofString())
            .also { assertEquals(200, it.statusCode()) }.body()

    private fun next(): String = messages.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no notification")

    private fun data(notification: String) = notification.substringAfter(""""messageData":""").dropLast(1)
}
