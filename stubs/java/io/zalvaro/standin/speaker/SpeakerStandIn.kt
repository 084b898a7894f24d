/*
 * Stand-in speaker (not the maker's firmware): serves the speakers of SpeakerState over IP control
 * on this machine's loopback, so the app's own client code runs end to end without a device. One
 * Ktor server on a free port holds every device, each under its own base path; the REST paths
 * answer from the state, the notifications WebSocket of each base path sends a subscribed path's
 * value when it changes, and each device is announced over mDNS (JmDNS, on loopback) with the
 * service type and TXT records the app's Bonjour discovery reads.
 *
 * Start: SpeakerStandIn.start() (or start(serials) naming the first devices, or start(singles) adding
 * systems of one device, or startInSetup(accessory) with no system but an accessory waiting for its
 * setup); stop(). `refuses` makes the devices answer chosen posts 503, as a busy or offline device
 * does; takeOffNetwork(serial) makes one device stop answering and withdraws its announcement;
 * feedStream and plugCharger change what a source receives and what a device is plugged into.
 * adopt (static) serves a device of the native core's older line that crossed to IP control, on the
 * stand-in running in this process.
 * mDNS on loopback: when net.mdns.interface is not set, it is set to the loopback address, so the
 * JmDNS that the app's discovery creates afterwards in this process browses there too.
 */
package io.zalvaro.standin.speaker

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.jmdns.JmDNS
import javax.jmdns.ServiceInfo
import javax.jmdns.impl.ServiceInfoImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SpeakerStandIn private constructor(serials: List<String>, singles: List<Pair<String, String>>, accessory: String? = null) {
    private val state = SpeakerState(serials, singles, accessory)
    private val sessions = CopyOnWriteArrayList<Session>()
    private val host: String = InetAddress.getLoopbackAddress().hostAddress
    private lateinit var server: EmbeddedServer<*, *>
    private var mdns: JmDNS? = null
    private val services = mutableMapOf<String, ServiceInfo>()

    /** Serials of the devices taken off the network. */
    private val away = ConcurrentHashMap.newKeySet<String>()

    /** The port the server listens on, on the loopback address. */
    var port: Int = 0
        private set

    /**
     * Whether the devices refuse a change posted to a path (under the base path, e.g. "systems/current"),
     * as a busy device or one that can't reach the internet does: such a post is answered 503.
     */
    @Volatile
    var refuses: (String) -> Boolean = { false }

    /** Serial number to the IP-control base path of each device (as its "path" TXT record says). */
    val basePaths: Map<String, String> get() = state.devices.keys.associateWith { "/speaker/$it/ipcontrol/v1" }

    private class Session(val device: String, val socket: DefaultWebSocketServerSession) {
        val lock = Mutex()
        var subscriptions: Set<String> = emptySet()
        val sent = mutableMapOf<String, JsonElement>()
    }

    private fun Application.module() {
        install(WebSockets)
        routing {
            route("/speaker/{serial}/ipcontrol/v1") {
                webSocket("notifications") { notifications(this) }
                get("{path...}") { call.reply(call.device()?.let { state.get(it, call.path()) }?.let { Reply.Ok(it) } ?: NOT_FOUND) }
                post("{path...}") {
                    val device = call.device() ?: return@post call.reply(NOT_FOUND)
                    if (refuses(call.path().joinToString("/"))) return@post call.reply(Reply.Error(503, "Unavailable"))
                    val text = call.receiveText()
                    val body = if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrNull()
                        ?: return@post call.reply(Reply.Error(400, "InvalidJson"))
                    call.reply(state.post(device, call.path(), body))
                    publish()
                }
            }
        }
        // Each second, playback positions, Wi-Fi access point moves and log uploads move on.
        launch {
            while (isActive) {
                delay(1000)
                if (state.tick()) publish()
            }
        }
    }

    private fun RoutingCall.device() = device(parameters["serial"])

    /** The device id of [serial], unless it is taken off the network. */
    private fun device(serial: String?) = serial?.takeIf { it !in away }?.let(state.devices::get)

    private fun RoutingCall.path() = parameters.getAll("path").orEmpty().filter { it.isNotEmpty() }

    private suspend fun RoutingCall.reply(reply: Reply) = when (reply) {
        is Reply.Ok -> respondText(reply.body?.toString().orEmpty(), ContentType.Application.Json)
        is Reply.Error -> respondText(
            """{"error":{"code":"${reply.code}"}}""", ContentType.Application.Json, HttpStatusCode.fromValue(reply.status)
        )
    }

    /** Takes subscription requests; the values of the subscribed paths are sent on each change. */
    private suspend fun notifications(socket: DefaultWebSocketServerSession) {
        val device = device(socket.call.parameters["serial"]) ?: return
        val session = Session(device, socket)
        sessions.add(session)
        try {
            for (frame in socket.incoming) {
                if (frame !is Frame.Text) continue
                val message = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull() ?: continue
                if ((message["messageType"] as? JsonPrimitive)?.content != "subscriptionManagement") continue
                val required = message["messageData"]?.jsonObject?.get("requiredSubscriptions")?.jsonArray
                    ?.map { it.jsonPrimitive.content }?.toSet() ?: continue
                val failed = required.filter { state.get(device, it.split('/').filter(String::isNotEmpty)) == null }.toSet()
                session.lock.withLock {
                    session.subscriptions = required - failed
                    session.sent.keys.retainAll(session.subscriptions)
                    socket.send(Frame.Text(JsonObject(mapOf(
                        "messageType" to JsonPrimitive("subscriptionManagement"),
                        "messageData" to JsonObject(mapOf(
                            "currentSubscriptions" to JsonArray(session.subscriptions.map(::JsonPrimitive)),
                            "failedSubscriptions" to JsonArray(failed.map(::JsonPrimitive)),
                        )),
                    )).toString()))
                }
                push(session)
            }
        } finally {
            sessions.remove(session)
        }
    }

    private suspend fun publish() = sessions.forEach { runCatching { push(it) } }

    private suspend fun push(session: Session) = session.lock.withLock {
        for (path in session.subscriptions) {
            val value = state.get(session.device, path.split('/').filter(String::isNotEmpty)) ?: continue
            if (session.sent[path] == value) continue
            session.sent[path] = value
            session.socket.send(Frame.Text(JsonObject(mapOf(
                "messageType" to JsonPrimitive("notification"),
                "subscription" to JsonPrimitive(path),
                "messageData" to value,
            )).toString()))
        }
    }

    private fun announce() {
        if (System.getProperty(MDNS_INTERFACE) == null) System.setProperty(MDNS_INTERFACE, host)
        val dns = JmDNS.create(InetAddress.getLoopbackAddress(), "speaker-standin")
        mdns = dns
        basePaths.forEach { (serial, path) -> register(dns, serial, path) }
        // Registration returns while JmDNS still probes and announces the names (about 5 s), and a
        // browser's look-up of a name is only answered once that is done.
        val deadline = System.currentTimeMillis() + ANNOUNCE_TIMEOUT_MS
        while (services.values.any { !(it as ServiceInfoImpl).isAnnounced } && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    private fun register(dns: JmDNS, serial: String, path: String) {
        val device = state.get(state.devices.getValue(serial), listOf("devices", "current"))!!.jsonObject
        val txt = mapOf(
            "manufacturer" to "Devialet",
            "ipControlVersion" to "1",
            "firmwareFamily" to device.text("firmwareFamily"),
            "firmwareVersion" to device.getValue("release").jsonObject.text("canonicalVersion"),
            "serialNumber" to serial,
            "model" to device.text("model"),
            "path" to path,
        )
        services[serial]?.let(dns::unregisterService)
        services[serial] = ServiceInfo.create(SERVICE_TYPE, "${device.text("deviceName")} $serial", port, 0, 0, txt).also(dns::registerService)
    }

    private fun JsonObject.text(name: String) = getValue(name).jsonPrimitive.content

    /**
     * Update jobs: the device [serial] reports firmware [version] ("x.y.z") as downloaded and ready;
     * applying it (the app's POST of status "applying") makes it the device's release.
     */
    fun offerUpdate(serial: String, version: String) {
        state.offerRelease(serial, version)
        runBlocking { publish() }
    }

    /**
     * Playback jobs: the source of [type] (e.g. "optical") of the device [serial] receives a stream of
     * [codec] ("dolbydigital", "pcm", …) in [channels] ("2.0", "5.1", "atmos", …), which it reports in
     * its streamInfo while it is its group's current source.
     */
    fun feedStream(serial: String, type: String, codec: String, channels: String) {
        state.feedStream(serial, type, codec, channels)
        runBlocking { publish() }
    }

    /**
     * Battery jobs: the device [serial] is plugged into [charger] ("usb-c", "dock"; "none" unplugs it)
     * giving [power] mW; its battery reports the charger, and charges while the power is enough.
     */
    fun plugCharger(serial: String, charger: String, power: Int) {
        state.plugCharger(serial, charger, power)
        runBlocking { publish() }
    }

    /**
     * Takes the device [serial] off the network: it stops answering (its paths and notifications are
     * refused, its open notification sockets closed) and its mDNS service is withdrawn. The other
     * devices go on as they were, so its partner still reports their system with it.
     */
    fun takeOffNetwork(serial: String) {
        away += serial
        mdns?.unregisterService(services.getValue(serial))
        runBlocking { sessions.filter { it.device == state.devices[serial] }.forEach { it.socket.close() } }
    }

    /** Withdraws the mDNS services and stops the server. */
    fun stop() {
        if (running === this) running = null
        mdns?.close()
        mdns = null
        server.stop(0, 1000)
    }

    companion object {
        private const val SERVICE_TYPE = "_devialet-http._tcp.local."
        private const val MDNS_INTERFACE = "net.mdns.interface"
        private const val ANNOUNCE_TIMEOUT_MS = 8000L
        private val NOT_FOUND = Reply.Error(404, "NotFound")

        /** The stand-in serving in this process (the last one started), which older-line devices cross to. */
        @Volatile
        private var running: SpeakerStandIn? = null

        /**
         * A device of the native core's older line that installed a release of IP control comes back
         * here, if a stand-in runs: the device [serial] of id [deviceId], in a system of its own named
         * [name], runs [version] ("x.y.z"), and is announced. False when none runs (no one finds it).
         */
        @JvmStatic
        fun adopt(serial: String, deviceId: String, name: String, version: String): Boolean {
            val speaker = running ?: return false
            speaker.state.adopt(serial, deviceId, name, version)
            speaker.away -= serial
            runBlocking { speaker.publish() }
            speaker.mdns?.let { speaker.register(it, serial, speaker.basePaths.getValue(serial)) }
            return true
        }

        /**
         * Starts the server on a free loopback port and announces its devices; [serials] name the first
         * devices in order instead of STANDIN01TW1X… (a product's rules go by its serial's last four characters).
         */
        @JvmStatic
        fun start(vararg serials: String): SpeakerStandIn = SpeakerStandIn(serials.toList(), emptyList()).serve()

        /**
         * As [start], and [singles] adds a system of one device for each name and serial number given (an
         * accessory's serial: the accessory alone, playing into Living Room).
         */
        @JvmStatic
        fun start(singles: List<Pair<String, String>>): SpeakerStandIn = SpeakerStandIn(emptyList(), singles).serve()

        /**
         * Starts with no system: only the accessory [serial] (its last four characters name the product,
         * e.g. STANDIN00UX02), waiting for its setup.
         */
        @JvmStatic
        fun startInSetup(serial: String): SpeakerStandIn = SpeakerStandIn(emptyList(), emptyList(), serial).serve()

        private fun SpeakerStandIn.serve() = apply {
            server = embeddedServer(CIO, port = 0, host = host) { module() }.start(wait = false)
            port = runBlocking { server.engine.resolvedConnectors().first().port }
            announce()
            running = this
        }
    }
}
