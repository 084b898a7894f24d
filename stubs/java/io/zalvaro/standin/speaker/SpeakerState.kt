/*
 * Stand-in speaker (not the maker's firmware): the state of the speakers that SpeakerStandIn serves
 * over IP control, a system of one device and a stereo system of two (and any further systems of one
 * device or accessories a test asks for, or an older-line device that crosses to IP control), each system
 * its own group to begin with, or only an accessory in setup mode. Every resource is kept as the JSON the app's IP-control DTOs read; a request is
 * answered from it and a change is written to it, so the next read (and notification) returns it.
 */
package io.zalvaro.standin.speaker

import io.zalvaro.myfavoritethings.product.ProductType
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A reply: a JSON body (null for an empty one), or an IP-control error with its HTTP status. */
internal sealed class Reply {
    data class Ok(val body: JsonElement? = null) : Reply()
    data class Error(val status: Int, val code: String) : Reply()
}

internal class SpeakerState(
    private val serials: List<String> = emptyList(), singles: List<Pair<String, String>> = emptyList(), accessory: String? = null,
) {
    /** Every stored resource by its path with the ids resolved, e.g. "systems/<id>/settings/ledMode". */
    private val res = mutableMapOf<String, JsonObject>()
    private val playback = mutableMapOf<String, Playback>()
    private val address = InetAddress.getLoopbackAddress().hostAddress

    /** Serial to device id, in the order the devices are served. */
    val devices = linkedMapOf<String, String>()

    private class Playback(var source: String?) {
        var playing = false
        var muted = false
        var track = 0
        var offset = 0
        var since = 0L
        fun position(now: Long) = if (playing) offset + ((now - since) / 1000).toInt() else offset
    }

    private class Track(val artist: String, val album: String, val title: String, val duration: Int)

    private val tracks = listOf(
        Track("Stand-in Ensemble", "Test Tones", "Sine at 440 Hz", 180),
        Track("Stand-in Ensemble", "Test Tones", "Pink Noise", 240),
        Track("Stand-in Ensemble", "Test Tones", "Sweep", 150),
    )

    init {
        val installation = uuid("installation")
        if (accessory != null) {
            // No system: only an accessory waiting for its setup, as it reports itself before it joins one.
            addDevice(1, "", "Unknown", true, installation, ACCESSORY_FEATURES, "Arch", accessory)
            val id = devices.getValue(accessory)
            res["devices/$id"] = JsonObject(dev(id) - "systemId" - "groupId" + ("setupState" to JsonPrimitive("ongoing")))
        } else {
            val single = uuid("system:1")
            val stereo = uuid("system:2")
            addSystem(single, uuid("group:1"), "Living Room", "single", serial(1))
            addSystem(stereo, uuid("group:2"), "Office", "stereo", serial(2))
            addDevice(1, single, "Mono", true, installation, SINGLE_DEVICE_FEATURES, "Living Room")
            addDevice(2, stereo, "FrontLeft", true, installation, STEREO_DEVICE_FEATURES, "Office Left")
            addDevice(3, stereo, "FrontRight", false, installation, STEREO_DEVICE_FEATURES, "Office Right")
            listOf(single, stereo).forEach { newGroupPlayback(groupOf(it)) }
            // Further systems of one device each, as a test asks for them: a name and a serial number.
            // An accessory among them is a device alone (no system of its own), playing into the first
            // system (Living Room), as one set up there does.
            singles.forEachIndexed { i, (name, serial) ->
                if (ProductType.fromSerial(serial) is ProductType.Accessory) {
                    addDevice(i + 4, "", "Unknown", true, installation, ACCESSORY_FEATURES, name, serial)
                    val id = uuid("device:${i + 4}")
                    res["devices/$id"] = JsonObject(dev(id) - "systemId" - "groupId" + ("playbackTarget" to JsonPrimitive(single)))
                    return@forEachIndexed
                }
                val system = uuid("system:${i + 3}")
                addSystem(system, uuid("group:${i + 3}"), name, "single", serial)
                addDevice(i + 4, system, "Mono", true, installation, SINGLE_DEVICE_FEATURES, name, serial)
                newGroupPlayback(groupOf(system))
            }
        }
    }

    // Reads

    @Synchronized
    fun get(device: String, path: List<String>): JsonElement? {
        val c = canon(device, path) ?: return null
        val now = System.currentTimeMillis()
        return when {
            c.size == 2 && c[0] == "systems" -> system(c[1])
            c.size == 2 && c[0] == "installations" ->
                if (deviceIds().any { dev(it)["installationId"]?.jsonPrimitive?.content == c[1] }) {
                    buildJsonObject { put("installationId", c[1]) }
                } else null
            c[0] == "groups" && c.size >= 3 && c[2] == "sources" -> groupRead(c, now)
            c.takeLast(3) == listOf("network", "wifi", "scan") -> res[key(c)]?.get("networks")
            else -> res[key(c)]
        }
    }

    private fun groupRead(c: List<String>, now: Long): JsonElement? {
        val group = c[1]
        val p = playback[group] ?: return null
        val current = p.source?.let { id -> groupSources(group).firstOrNull { it.str("sourceId") == id } }
        return when (c.drop(3).joinToString("/")) {
            "" -> JsonObject(mapOf("sources" to JsonArray(groupSources(group))))
            "current" -> if (current == null) JsonObject(emptyMap()) else activeSource(current, p, now)
            "current/playback/position" -> buildJsonObject { put("position", p.position(now)) }
            "current/streamQuality" -> buildJsonObject {
                put("streamOrigin", when (current?.str("type")) {
                    null -> "none"
                    "bluetooth" -> "bluetooth"
                    "optical", "arch-physical" -> "physical"
                    else -> "wi-fi"
                })
                if (current != null) put("streamQuality", 3)
            }
            "current/coverArt" -> if (current == null) null else buildJsonObject { put("data", COVER_ART) }
            else -> res[key(c)]
        }
    }

    private fun activeSource(source: JsonObject, p: Playback, now: Long): JsonObject {
        val physical = source.str("type") in PHYSICAL
        val track = tracks[p.track]
        return json(
            """{"playingState":"${if (p.playing) "playing" else "paused"}",
                "muteState":"${if (p.muted) "muted" else "unmuted"}",
                "availableOperations":${if (physical) """["play","pause"]""" else """["play","pause","next","previous","seek"]"""}}"""
        ).with("source", source).let {
            if (physical) it else it.with("metadata", json(
                """{"artist":"${track.artist}","album":"${track.album}","title":"${track.title}",
                    "duration":${track.duration},"coverArtDataPresent":true}"""
            ))
        }.let { streams["${source.str("deviceId")}:${source.str("type")}"]?.let { stream -> it.with("streamInfo", stream) } ?: it }
    }

    /** Moves the playing groups' tracks on; true when a position changed, so listeners are told. */
    @Synchronized
    fun tick(): Boolean {
        val now = System.currentTimeMillis()
        playback.values.filter { it.playing }.forEach { p ->
            if (p.position(now) >= tracks[p.track].duration) changeTrack(p, 1, now)
        }
        return finishWiFiBssid() or finishLogUploads() or playback.values.any { it.playing }
    }

    // Changes

    @Synchronized
    fun post(device: String, path: List<String>, body: JsonElement?): Reply {
        val c = canon(device, path) ?: return NOT_FOUND
        val o = body as? JsonObject ?: JsonObject(emptyMap())
        val now = System.currentTimeMillis()
        val last = c.last()
        if (c[0] == "groups" && c.size >= 4 && c[2] == "sources") {
            val p = playback[c[1]] ?: return NOT_FOUND
            return playbackCommand(c[1], p, c[3], c.drop(4).joinToString("/"), o, now)
        }
        when {
            c == listOf("systems", "create") -> return createSystem(o)
            c.size == 6 && c[0] == "systems" && c[4] == "soundControl" -> return setVolume(c.take(2), c.drop(4).joinToString("/"), o)
            c.size == 3 && c[0] == "groups" && last == "add" -> return joinGroup(c[1], o.str("systemId"))
            c.size == 3 && c[0] == "groups" && last == "remove" -> return leaveGroup(c[1], o.str("systemId"))
            c.size == 2 && c[0] == "systems" && "devices" in o -> return setRoles(c[1], o)
            c.size == 3 && c[0] == "devices" && last == "leaveSystem" -> {
                val id = UUID.randomUUID().toString()
                addSystem(id, UUID.randomUUID().toString(), dev(c[1]).str("deviceName"), "single", dev(c[1]).str("serial"))
                moveDevice(c[1], id, "Mono", true)
                newGroupPlayback(groupOf(id))
                return OK
            }
            c.size == 3 && last in listOf("powerOff", "enterStandbyMode", "restart") -> {
                val state = when (last) { "powerOff" -> "off"; "enterStandbyMode" -> "standby"; else -> "idle" }
                systemsOf(c[0], c[1]).forEach { system ->
                    playback[groupOf(system)]?.let { pause(it, now) }
                    merge(listOf("systems", system, "settings", "powerManagement"), json("""{"powerState":"$state"}"""))
                }
                return OK
            }
            c.size == 3 && c[0] == "devices" && last in listOf("enterSetupMode", "resetToFactorySettings") ->
                return merge(c.take(2), json("""{"setupState":"ongoing"}"""))
            c.size == 3 && c[0] == "devices" && last == "identify" -> return if (dev(c[1]).isEmpty()) NOT_FOUND else OK
            last == "startAdvertising" -> return merge(c.dropLast(1), json("""{"advertising":"on"}"""))
            last == "signOut" -> return signOutAlexa(c)
            last == "authorize" -> return authorizeAlexa(c[1])
            last == "updateRefresh" -> return res[key(c.take(2) + "update")]?.let { Reply.Ok(it) } ?: NOT_FOUND
            c.size == 3 && last == "update" && o.str("status") == "applying" -> return applyUpdate(c[1])
            c.size == 3 && last == "install" -> return merge(c.dropLast(1) + "update", json("""{"status":"installing"}"""))
            c.size == 3 && last == "uploadLogs" -> {
                uploadingLogs[key(c)] = System.currentTimeMillis() + LOG_UPLOAD_MS
                return merge(c, json("""{"uploadLogsStatus":"collecting"}"""))
            }
            c.takeLast(3) == listOf("network", "wifi", "configure") -> return configureWiFi(c[1], o)
            last == "bssid" && ("state" in o || "currentBssid" in o) -> return wiFiBssid(c, o)
            last == "roomCorrection" && o.str("status") == "calibrating" ->
                return merge(c, json("""{"active":true,"status":"calibrationDataPresent","mostRecentResult":"success"}"""))
            last == "adhCalibration" && o.str("status") == "calibrating" ->
                return merge(c, json("""{"status":"calibrated","mostRecentResult":"success"}"""))
            last == "configurationBundle" -> return setConfiguration(c, o)
            last == "reset" && c.size >= 4 && c[c.size - 3] == "renderingModes" -> {
                renderingModeDefaults(c[c.size - 2]).forEach { (k, v) -> res[key(c.dropLast(1) + k)] = v }
                return OK
            }
        }
        val reply = merge(c, o)
        if (last == "equalizer") res[key(c)]?.let { res[key(c)] = withCurrentEqualization(it) }
        return reply
    }

    private fun playbackCommand(group: String, p: Playback, source: String, command: String, o: JsonObject, now: Long): Reply {
        when (command) {
            "playback/play" -> {
                if (source != "current") {
                    if (groupSources(group).none { it.str("sourceId") == source }) return NOT_FOUND
                    if (source != p.source) { p.source = source; p.track = 0; p.offset = 0 }
                }
                if (p.source == null) return Reply.Error(400, "NoActiveSource")
                if (!p.playing) { p.playing = true; p.since = now }
                systemsIn(group).forEach {
                    merge(listOf("systems", it, "settings", "powerManagement"), json("""{"powerState":"playback"}"""))
                }
            }
            "playback/pause" -> pause(p, now)
            "playback/next" -> changeTrack(p, 1, now)
            "playback/previous" -> changeTrack(p, -1, now)
            "playback/mute" -> p.muted = true
            "playback/unmute" -> p.muted = false
            "playback/position" -> { p.offset = o["position"]?.jsonPrimitive?.int ?: return BAD_REQUEST; p.since = now }
            "soundControl/volume", "soundControl/volumeUp", "soundControl/volumeDown" ->
                return setVolume(listOf("groups", group), command, o)
            else -> return merge(listOf("groups", group, "sources", source) + command.split('/'), o)
        }
        return OK
    }

    private fun pause(p: Playback, now: Long) {
        p.offset = p.position(now)
        p.playing = false
    }

    private fun changeTrack(p: Playback, step: Int, now: Long) {
        p.track = (p.track + step + tracks.size) % tracks.size
        p.offset = 0
        p.since = now
    }

    /** A group's volume is set on each of its systems too; a system's only on that system. */
    private fun setVolume(node: List<String>, command: String, o: JsonObject): Reply {
        val path = node + listOf("sources", "current", "soundControl", "volume")
        val old = res[key(path)]?.get("volume")?.jsonPrimitive?.int ?: return NOT_FOUND
        val volume = when (command.substringAfter('/')) {
            "volumeUp" -> old + VOLUME_STEP
            "volumeDown" -> old - VOLUME_STEP
            else -> o["volume"]?.jsonPrimitive?.int ?: return BAD_REQUEST
        }.coerceIn(0, 100)
        val value = buildJsonObject { put("volume", volume) }
        res[key(path)] = value
        if (node[0] == "groups") systemsIn(node[1]).forEach { res[key(listOf("systems", it) + path.drop(2))] = value }
        return OK
    }

    private fun merge(path: List<String>, patch: JsonObject): Reply {
        val old = res[key(path)] ?: return NOT_FOUND
        res[key(path)] = deepMerge(old, patch)
        return OK
    }

    // Topology

    private fun createSystem(o: JsonObject): Reply {
        val members = o["devices"]?.jsonArray?.map { it.jsonObject } ?: return BAD_REQUEST
        if (members.isEmpty() || members.any { dev(it.str("deviceId")).isEmpty() }) return BAD_REQUEST
        val id = UUID.randomUUID().toString()
        val type = o.str("systemType").ifEmpty { "single" }
        addSystem(id, UUID.randomUUID().toString(), o.str("systemName"), type, dev(members[0].str("deviceId")).str("serial"))
        members.forEachIndexed { i, m -> moveDevice(m.str("deviceId"), id, m.str("role").ifEmpty { "Unknown" }, i == 0) }
        newGroupPlayback(groupOf(id))
        return Reply.Ok(buildJsonObject { put("systemId", id) })
    }

    private fun setRoles(system: String, o: JsonObject): Reply {
        val members = o["devices"]?.jsonArray?.map { it.jsonObject } ?: return BAD_REQUEST
        if (members.any { dev(it.str("deviceId")).str("systemId") != system }) return BAD_REQUEST
        members.forEach { m -> merge(listOf("devices", m.str("deviceId")), json("""{"role":"${m.str("role")}"}""")) }
        return OK
    }

    private fun joinGroup(group: String, system: String): Reply {
        if (playback[group] == null || res[key(listOf("systems", system))] == null) return BAD_REQUEST
        val old = groupOf(system)
        setGroup(system, group, false)
        res[key(listOf("systems", system, "sources", "current", "soundControl", "volume"))] =
            res.getValue(key(listOf("groups", group, "sources", "current", "soundControl", "volume")))
        dropGroupIfEmpty(old)
        return OK
    }

    private fun leaveGroup(group: String, system: String): Reply {
        if (groupOf(system) != group) return BAD_REQUEST
        val newGroup = UUID.randomUUID().toString()
        setGroup(system, newGroup, true)
        newGroupPlayback(newGroup)
        systemsIn(group).firstOrNull()?.let { setGroup(it, group, true) }
        dropGroupIfEmpty(group)
        return Reply.Ok(buildJsonObject { put("groupId", newGroup) })
    }

    /** A system of [type] whose leader has [serial]: the type's features and those of its product. */
    private fun addSystem(id: String, group: String, name: String, type: String, serial: String) {
        val features = withProductFeatures(if (type == "single") SINGLE_FEATURES else STEREO_FEATURES, serial, SYSTEM_PRODUCT_FEATURES)
        res["systems/$id"] = json(
            """{"systemId":"$id","groupId":"$group","systemName":"$name","systemType":"$type",
                "availableFeatures":$features,"multiroomFamily":"sync33","isGroupLeader":true}"""
        )
        SYSTEM_DEFAULTS.forEach { (k, v) -> res["systems/$id/$k"] = json(v) }
        RENDERING_MODES.forEach { mode -> renderingModeDefaults(mode).forEach { (k, v) -> res["systems/$id/settings/audio/renderingModes/$mode/$k"] = v } }
        res["systems/$id/settings/audio/equalizer"] = withCurrentEqualization(json(EQUALIZER))
        // A SAM-capable system's configuration links each of its devices to a SAM profile, as the store's do.
        val linkage = if ("\"samConfiguration\"" in features) List(if (type == "single") 1 else 2) { """{"samProfileId":${it + 1}}""" } else emptyList()
        res["systems/$id/configurationBundle"] = json(
            """{"configurationName":"default","systemMetadata":{"configurationId":1,"creationTime":"${DATE.format(Date())}","linkage":$linkage}}"""
        )
    }

    private fun addDevice(
        n: Int, system: String, role: String, leader: Boolean, installation: String, features: String, name: String,
        serial: String = serial(n), id: String = uuid("device:$n"),
    ) {
        devices[serial] = id
        res["devices/$id"] = json(
            """{"deviceId":"$id","systemId":"$system","groupId":"${groupOf(system)}","installationId":"$installation",
                "isSystemLeader":$leader,"role":"$role","deviceName":"$name","serial":"$serial","model":"$MODEL",
                "country":"FR","ipControlVersion":"1","firmwareFamily":"SDOS","availableFeatures":${withProductFeatures(features, serial, DEVICE_PRODUCT_FEATURES)},
                "release":{"version":"2.0.0","canonicalVersion":"2.0.0.0","buildType":"release"},"setupState":"finalized"}"""
        )
        val family = ProductType.fromSerial(serial).family
        val battery = "batteryPowered" in PRODUCT_FEATURES[family].orEmpty()
        DEVICE_DEFAULTS.filterKeys { (it != "battery" || battery) && (it != "microphones" || family == TV_BAR) }
            .forEach { (k, v) -> res["devices/$id/$k"] = json(v) }
        val mac = "02:00:00:00:00:%02x".format(n)
        res["devices/$id/network"] = json(
            """{"preferredInterface":"auto","interfaces":[{"interface":"wi-fi","active":true,"hardwareAddress":"$mac",
                "wiFi":{"ssid":"StandIn","bssid":"02:00:00:00:01:00","band":"5 GHz","signal":-48.0},
                "networkAddresses":["$address"],"ip":{"dhcp":true,"address":"$address","netmask":"255.0.0.0","dns":[]}}]}"""
        )
        res["devices/$id/voiceAssistants"] = alexaSignedOut(n, serial)
    }

    /** The serial of default device [n]: the one a run names, else a Twix (Living Room) and a Phoenix pair (Office). */
    private fun serial(n: Int) = serials.getOrNull(n - 1) ?: DEFAULT_SERIALS[n - 1]

    /** Device [n]'s Alexa before any sign-in: what the app's sign-in reads (code challenge, RSA key, scope). */
    private fun alexaSignedOut(n: Int, serial: String) = json(
        """{"alexa":{"status":"disabled","codeChallenge":"standin-$n","rsaPubKey":"$ALEXA_KEY","state":"standin-$n",
            "scopeData":{"productID":"standin","productInstanceAttributes":{"deviceSerialNumber":"$serial"}}}}"""
    )

    /** Puts a device in a system, leaving its old system (removed once it holds no device). */
    private fun moveDevice(device: String, system: String, role: String, leader: Boolean) {
        val old = dev(device).str("systemId")
        merge(listOf("devices", device), json(
            """{"systemId":"$system","groupId":"${groupOf(system)}","role":"$role","isSystemLeader":$leader}"""
        ))
        val left = deviceIds().filter { dev(it).str("systemId") == old }
        if (left.isEmpty()) {
            val group = groupOf(old)
            res.keys.removeAll { it == "systems/$old" || it.startsWith("systems/$old/") }
            dropGroupIfEmpty(group)
        } else if (left.none { dev(it)["isSystemLeader"]?.jsonPrimitive?.content == "true" }) {
            merge(listOf("devices", left.first()), json("""{"isSystemLeader":true}"""))
        }
    }

    private fun setGroup(system: String, group: String, leader: Boolean) {
        merge(listOf("systems", system), json("""{"groupId":"$group","isGroupLeader":$leader}"""))
        deviceIds().filter { dev(it).str("systemId") == system }
            .forEach { merge(listOf("devices", it), json("""{"groupId":"$group"}""")) }
    }

    private fun newGroupPlayback(group: String) {
        playback[group] = Playback(groupSources(group).firstOrNull()?.str("sourceId"))
        val system = systemsIn(group).first()
        res["groups/$group/sources/current/soundControl/volume"] =
            res.getValue("systems/$system/sources/current/soundControl/volume")
    }

    private fun dropGroupIfEmpty(group: String) {
        if (systemsIn(group).isNotEmpty()) return
        playback.remove(group)
        res.keys.removeAll { it.startsWith("groups/$group/") }
    }

    // Everything else the app changes

    private fun authorizeAlexa(device: String): Reply {
        val email = "standin@example.com"
        merge(listOf("devices", device, "voiceAssistants"), json("""{"alexa":{"status":"enabled","accountEmail":"$email"}}"""))
        val system = dev(device).str("systemId")
        return merge(listOf("systems", system, "voiceAssistants"), json("""{"alexa":{"status":"enabled","accountEmail":"$email"}}"""))
    }

    private fun signOutAlexa(c: List<String>): Reply {
        systemsOf(c[0], c[1]).forEach { system ->
            res["systems/$system/voiceAssistants"] = json(SYSTEM_DEFAULTS.getValue("voiceAssistants"))
            deviceIds().filter { dev(it).str("systemId") == system }.forEach { device ->
                val n = devices.values.indexOf(device) + 1
                res["devices/$device/voiceAssistants"] = alexaSignedOut(n, dev(device).str("serial"))
            }
        }
        return OK
    }

    // Wi-Fi access point (BSSID) of a device: a refresh scans and a chosen access point is joined,
    // each for about a second (refreshing or connecting), after which the device is ready again.

    /** The BSSID status paths of the devices that scan or move, to when they are done. */
    private val movingBssids = mutableMapOf<String, Long>()

    private fun wiFiBssid(c: List<String>, o: JsonObject): Reply {
        val status = res[key(c)] ?: return NOT_FOUND
        val target = (o["currentBssid"] as? JsonPrimitive)?.content
        val patch = when {
            target != null && status["alternatives"]?.jsonArray.orEmpty().none { it.jsonObject.str("bssid") == target } ->
                return Reply.Error(400, "UnknownBssid")
            target != null -> json("""{"state":"connecting","currentBssid":"$target"}""")
            o.str("state") == "refreshing" -> json("""{"state":"refreshing"}""")
            else -> return merge(c, o)
        }
        movingBssids[key(c)] = System.currentTimeMillis() + BSSID_MOVE_MS
        return merge(c, patch)
    }

    /** Ends the scans and moves that are done; true when one ended. */
    private fun finishWiFiBssid(): Boolean {
        val done = takeDone(movingBssids)
        done.forEach { k ->
            val status = res[k] ?: return@forEach
            res[k] = status.with("state", JsonPrimitive("ready"))
            val network = "devices/${k.split('/')[1]}/network"
            val interfaces = res[network]?.get("interfaces")?.jsonArray ?: return@forEach
            res[network] = res.getValue(network).with("interfaces", JsonArray(interfaces.map { i ->
                val wiFi = i.jsonObject["wiFi"] as? JsonObject ?: return@map i
                i.jsonObject.with("wiFi", wiFi.with("bssid", status.getValue("currentBssid")))
            }))
        }
        return done.isNotEmpty()
    }

    // Log upload of a device: a post collects and uploads the logs for about a second, after which
    // the upload has succeeded.

    /** The log upload status paths of the devices that upload, to when they are done. */
    private val uploadingLogs = mutableMapOf<String, Long>()

    /** Ends the log uploads that are done; true when one ended. */
    private fun finishLogUploads(): Boolean {
        val done = takeDone(uploadingLogs)
        done.forEach { res[it] = json("""{"uploadLogsStatus":"success"}""") }
        return done.isNotEmpty()
    }

    /** Takes out of [pending] (paths to when their work is done) the paths that are done by now. */
    private fun takeDone(pending: MutableMap<String, Long>): Set<String> {
        val now = System.currentTimeMillis()
        return pending.filterValues { it <= now }.keys.also { pending.keys.removeAll(it) }
    }

    // What a run feeds a device from outside: the stream a source receives, the charger it is plugged into.

    /** The stream (codec, channels) each source receives, by "<device id>:<source type>". */
    private val streams = mutableMapOf<String, JsonObject>()

    /** The source of [type] of the device [serial] receives a stream of [codec] in [channels]. */
    @Synchronized
    fun feedStream(serial: String, type: String, codec: String, channels: String) {
        streams["${devices.getValue(serial)}:$type"] = buildJsonObject { put("codec", codec); put("channels", channels) }
    }

    /**
     * The device [serial] is plugged into [charger] ("usb-c", "dock"; "none" unplugs it), which gives
     * [power] mW: its battery charges while that is enough and it is not full.
     */
    @Synchronized
    fun plugCharger(serial: String, charger: String, power: Int) {
        val battery = listOf("devices", devices.getValue(serial), "battery")
        val level = res.getValue(key(battery)).getValue("chargeLevel").jsonPrimitive.int
        val plugged = charger != "none"
        merge(battery, buildJsonObject {
            put("chargerConnected", charger)
            put("chargerPower", if (plugged) power else 0)
            put("chargeInProgress", plugged && power >= CHARGE_POWER && level < 100)
        })
    }

    /** Applying a downloaded release makes it the device's release. */
    private fun applyUpdate(device: String): Reply {
        val update = res["devices/$device/update"] ?: return NOT_FOUND
        val release = update["newRelease"]?.jsonObject ?: return Reply.Error(400, "NoUpdateAvailable")
        merge(listOf("devices", device), JsonObject(mapOf("release" to JsonObject(release - "requiredAtSetup"))))
        res["devices/$device/update"] = json("""{"status":"upToDate"}""")
        return OK
    }

    /**
     * A device that crossed from the older line to IP control: [serial] of id [id], in a system of one
     * device named [name] with a group of its own (kept if it crosses again), runs [version] ("x.y.z").
     */
    @Synchronized
    fun adopt(serial: String, id: String, name: String, version: String) {
        if (serial !in devices) {
            val system = uuid("system:$serial")
            addSystem(system, uuid("group:$serial"), name, "single", serial)
            addDevice(devices.size + 1, system, "Mono", true, uuid("installation"), SINGLE_DEVICE_FEATURES, name, serial, id)
            newGroupPlayback(groupOf(system))
        }
        merge(listOf("devices", devices.getValue(serial)), JsonObject(mapOf("release" to json(
            """{"version":"$version","canonicalVersion":"$version.0","buildType":"release"}"""
        ))))
    }

    /**
     * Update jobs: the device of [serial] has downloaded [version] ("x.y.z") and is ready to apply it,
     * as its updater reports after a check that found a new release.
     */
    @Synchronized
    fun offerRelease(serial: String, version: String) {
        val device = devices.getValue(serial)
        res["devices/$device/update"] = json(
            """{"status":"readyForUpdate","newRelease":{"version":"$version","canonicalVersion":"$version.0"}}"""
        )
    }

    private fun configureWiFi(device: String, o: JsonObject): Reply {
        val wiFi = o["wiFi"] as? JsonObject
        val network = res["devices/$device/network"] ?: return NOT_FOUND
        val interfaces = network.getValue("interfaces").jsonArray.map { it.jsonObject }.map { i ->
            if (i.str("interface") != "wi-fi" || wiFi == null) i
            else i.with("wiFi", i.getValue("wiFi").jsonObject.with("ssid", JsonPrimitive(wiFi.str("ssid"))))
                .let { ip -> (o["ip"] as? JsonObject)?.let { ip.with("ip", JsonObject(it.filterValues { v -> v != JsonNull })) } ?: ip }
        }
        res["devices/$device/network"] = network.with("interfaces", JsonArray(interfaces))
        if (wiFi != null) {
            res["devices/$device/network/wifi/credentials"] = json(
                """{"wiFi":{"ssid":"${wiFi.str("ssid")}","password":"${wiFi.str("password")}","encryption":"wpapsk"},
                    "wiFiReusable":"${wiFi.str("ssid")}","active":true}"""
            )
        }
        return Reply.Ok(JsonArray(interfaces))
    }

    /** An applied bundle is kept as the configurator made it, its name and metadata (id, times) included. */
    private fun setConfiguration(c: List<String>, o: JsonObject): Reply {
        if (res[key(c)] == null) return NOT_FOUND
        if (o["configurationName"] !is JsonPrimitive || o["systemMetadata"] !is JsonObject) return BAD_REQUEST
        res[key(c)] = o
        return OK
    }

    private fun withCurrentEqualization(eq: JsonObject): JsonObject {
        val preset = eq.str("preset")
        val gains = if (preset == "custom") eq.getValue("customEqualization") else json(PRESETS.getValue(preset))
        return eq.with("currentEqualization", gains)
    }

    private fun renderingModeDefaults(mode: String): Map<String, JsonObject> {
        if (mode !in RENDERING_MODES) return emptyMap()
        return mapOf(
            "equalizer" to withCurrentEqualization(json(EQUALIZER)),
            "adaptiveVolumeLevel" to json("""{"adaptiveVolumeLevel":"off"}"""),
            "bassReducer" to json("""{"bassReducer":"off"}"""),
            "loudness" to json("""{"loudness":"on"}"""),
        )
    }

    // Paths and look-ups

    /** Resolves "current" and the ids of a path; a group's per-source settings are kept by source. */
    private fun canon(device: String, p: List<String>): List<String>? {
        val id = p.getOrNull(1) ?: return null
        val d = dev(device).takeIf { it.isNotEmpty() } ?: return null
        return when (p[0]) {
            "devices" -> listOf("devices", if (id == "current") device else id) + p.drop(2)
            "systems" -> if (id == "create") p else listOf("systems", if (id == "current") d.str("systemId") else id) + p.drop(2)
            "installations" -> listOf("installations", if (id == "current") d.str("installationId") else id)
            "groups" -> {
                val group = if (id == "current") d.str("groupId") else id
                val rest = p.drop(2)
                if (rest.size >= 3 && rest[0] == "sources" && rest[2] in listOf("configuration", "settings")) {
                    val source = if (rest[1] == "current") playback[group]?.source ?: return null else rest[1]
                    listOf("sources", source) + rest.drop(2)
                } else listOf("groups", group) + rest
            }
            else -> null
        }
    }

    private fun key(c: List<String>) = c.joinToString("/")

    private fun dev(id: String) = res["devices/$id"] ?: JsonObject(emptyMap())

    private fun deviceIds() = devices.values.toList()

    private fun groupOf(system: String) = res["systems/$system"]?.str("groupId").orEmpty()

    private fun systemsIn(group: String) = res.filterKeys { it.count { c -> c == '/' } == 1 && it.startsWith("systems/") }
        .values.filter { it.str("groupId") == group }.map { it.str("systemId") }

    private fun systemsOf(nodeType: String, id: String) = when (nodeType) {
        "devices" -> listOf(dev(id).str("systemId"))
        "groups" -> systemsIn(id)
        else -> listOf(id)
    }.filter { res["systems/$it"] != null }

    private fun system(id: String): JsonObject? {
        val system = res["systems/$id"] ?: return null
        val members = deviceIds().map(::dev).filter { it.str("systemId") == id }.map { d ->
            JsonObject(d.filterKeys { it in listOf("deviceId", "isSystemLeader", "role", "deviceName", "serial") })
        }
        return system.with("devices", JsonArray(members))
    }

    /** The sources a group offers: those its system leaders have enabled, with ids kept per device and type. */
    private fun groupSources(group: String): List<JsonObject> =
        systemsIn(group).flatMap { system ->
            deviceIds().filter { dev(it).str("systemId") == system && dev(it)["isSystemLeader"]?.jsonPrimitive?.content == "true" }
        }.flatMap { device ->
            res["devices/$device/configuration/sources"]?.get("enabledSources")?.jsonArray.orEmpty().map { type ->
                val t = type.jsonPrimitive.content
                val id = UUID.nameUUIDFromBytes("source:$device:$t".toByteArray()).toString()
                if (res["sources/$id/configuration/latency"] == null) {
                    SOURCE_DEFAULTS.forEach { (k, v) -> res["sources/$id/$k"] = json(v) }
                    // A TV bar's input switches to itself as the user sets; the others' don't.
                    val autoSwitch = if (ProductType.fromSerial(dev(device).str("serial")).family == TV_BAR) "configurable" else "notSupported"
                    res["sources/$id/configuration/autoSwitch"] = json("""{"supportType":"$autoSwitch","enabled":false}""")
                }
                json("""{"sourceId":"$id","deviceId":"$device","type":"$t","displayName":"${SOURCE_NAMES[t] ?: t}","streamLockAvailable":false}""")
            }
        }

    /** The JSON list [base] with the features of [serial]'s product (by its family, as the app's product table names it) that [kinds] holds. */
    private fun withProductFeatures(base: String, serial: String, kinds: Set<String>): String =
        JsonArray(Json.parseToJsonElement(base).jsonArray + PRODUCT_FEATURES[ProductType.fromSerial(serial).family].orEmpty()
            .filter { it in kinds }.map(::JsonPrimitive)).toString()

    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.content.orEmpty()

    private fun JsonObject.with(name: String, value: JsonElement) = JsonObject(this + (name to value))

    private fun uuid(name: String) = UUID.nameUUIDFromBytes("standin:$name".toByteArray()).toString()

    companion object {
        private val OK = Reply.Ok()
        private val NOT_FOUND = Reply.Error(404, "NotFound")
        private val BAD_REQUEST = Reply.Error(400, "InvalidValue")
        private const val VOLUME_STEP = 2
        private const val BSSID_MOVE_MS = 1000L
        private const val LOG_UPLOAD_MS = 1000L
        /** The charger power (mW) that a battery needs to charge. */
        private const val CHARGE_POWER = 10_000
        private const val MODEL = "Stand-in Speaker"
        /** The devices' Alexa RSA public key (PKCS#1, base64), which the app encrypts its AES key with. */
        private val ALEXA_KEY = (KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair().public as RSAPublicKey)
            .let { Base64.getEncoder().encodeToString(org.bouncycastle.asn1.pkcs.RSAPublicKey(it.modulus, it.publicExponent).encoded) }
        private val DATE = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        private val PHYSICAL = setOf("optical", "arch-physical")
        private val RENDERING_MODES = listOf("music", "movie", "voice")

        private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

        /**
         * Objects merge key by key; lists of named entries (inputs) merge entry by entry; the rest is
         * replaced. A null leaves the value as it is, as the app's posts null the fields they don't set.
         */
        fun deepMerge(old: JsonObject, patch: JsonObject): JsonObject = JsonObject(old + patch.filterValues { it != JsonNull }.mapValues { (k, v) ->
            val o = old[k]
            when {
                o is JsonObject && v is JsonObject -> deepMerge(o, v)
                o is JsonArray && v is JsonArray && v.all { (it as? JsonObject)?.containsKey("name") == true } ->
                    JsonArray(o.map { e ->
                        val match = v.firstOrNull { it.jsonObject["name"] == (e as? JsonObject)?.get("name") }
                        if (e is JsonObject && match != null) deepMerge(e, match.jsonObject) else e
                    })
                else -> v
            }
        })

        private val DEFAULT_SERIALS = listOf("STANDIN01TW1X", "STANDIN02PH08", "STANDIN03PH08")

        private const val SINGLE_FEATURES = """["equalizer","equalizerPerMode","nightMode","ledMode","powerManagement",
            "renderingMode","renderingModesPerSourceType","neutralModeOverride","roomAdaptation","adaptiveVolumeLevelPerMode",
            "bassReducerPerMode","loudnessPerMode"]"""
        private const val STEREO_FEATURES = """["equalizer","nightMode","nightModeOverlay","ledMode","powerManagement",
            "balance","display","latencyControlPerSystem","samConfiguration","preferredInterfaceControl"]"""
        private const val SINGLE_DEVICE_FEATURES = """["streamQuality","preferredInterfaceControl"]"""
        private const val STEREO_DEVICE_FEATURES = """["streamQuality","inputConfiguration","chromecast"]"""
        /** An accessory's: those of the resources it serves (its inputs, their latency, its network). */
        private const val ACCESSORY_FEATURES = """["inputConfiguration","latencyControlPerSource","preferredInterfaceControl"]"""

        /** The TV bar's family: its device alone has microphones and inputs that switch by themselves. */
        private val TV_BAR = ProductType.Family.Twix

        /**
         * Features of a product beyond its system type's, by family: the TV bar's orientation and room
         * correction, standby where the product sleeps, the amplifier's ADH calibration and per-source
         * latency, a battery product's battery.
         */
        private val PRODUCT_FEATURES = mapOf(
            TV_BAR to listOf("orientation", "roomCorrection"),
            ProductType.Family.Phoenix to listOf("standby", "adhCalibration", "latencyControlPerSource"),
            ProductType.Family.Palma to listOf("standby"),
            ProductType.Family.Palmita to listOf("standby"),
            ProductType.Family.Paco to listOf("standby"),
            ProductType.Family.Paula to listOf("standby"),
            ProductType.Family.Diablo to listOf("batteryPowered"),
        )
        private val SYSTEM_PRODUCT_FEATURES = setOf("standby", "adhCalibration", "latencyControlPerSource", "batteryPowered")
        private val DEVICE_PRODUCT_FEATURES = setOf("orientation", "roomCorrection", "standby", "latencyControlPerSource", "batteryPowered")

        private const val EQUALIZER = """{"enabled":true,"preset":"flat",
            "customEqualization":{"bass":{"frequency":100,"gain":0.0},"treble":{"frequency":8000,"gain":0.0}},
            "gainRange":{"min":-6.0,"max":6.0,"stepPrecision":0.5},"availablePresets":["flat","voice","dynamic","soft","custom"]}"""
        private val PRESETS = mapOf(
            "flat" to Pair(0.0, 0.0), "voice" to Pair(-2.0, 3.0), "dynamic" to Pair(3.0, 2.0),
            "soft" to Pair(-1.0, -2.0), "clear" to Pair(0.0, 3.0),
        ).mapValues { (_, g) -> """{"bass":{"frequency":100,"gain":${g.first}},"treble":{"frequency":8000,"gain":${g.second}}}""" }

        private val SOURCE_NAMES = mapOf(
            "spotifyconnect" to "Spotify Connect", "airplay2" to "AirPlay", "bluetooth" to "Bluetooth",
            "upnp" to "UPnP", "optical" to "Optical", "googlecast" to "Chromecast built-in",
        )

        /** Resources of every system, by their path under /systems/<id>/. */
        private val SYSTEM_DEFAULTS = mapOf(
            "bluetooth" to """{"advertising":"off"}""",
            "network" to """{"preferredInterface":"auto"}""",
            "sources/current/soundControl/volume" to """{"volume":30}""",
            "settings/display" to """{"autoDimming":true,"brightness":80}""",
            "settings/ledMode" to """{"ledMode":"on","ledControl":"manual"}""",
            "settings/powerManagement" to """{"autoPowerOff":"always","autoPowerOffPeriod":20,"autoStandby":"always","autoStandbyPeriod":10,"powerState":"idle"}""",
            "settings/latency" to """{"latencyControl":"manual","latency":0,"min":0,"max":500,"default":0}""",
            "settings/audio/neutralModeOverride" to """{"neutralModeOverride":"off"}""",
            "settings/audio/nightMode" to """{"nightMode":"off"}""",
            "settings/audio/nightModeOverlay" to """{"nightModeOverlay":"off"}""",
            "settings/audio/roomAdaptation" to """{"adaptationMode":"omni","adaptationState":"idle","autoSwitch":false}""",
            "settings/audio/sam" to """{"samEnabled":true,"samQuantity":100}""",
            "settings/audio/balance" to """{"balance":0}""",
            "settings/audio/adaptiveVolumeLevel" to """{"adaptiveVolumeLevel":"off"}""",
            "settings/audio/renderingMode" to """{"renderingMode":"music","availableRenderingModes":["music","movie","voice"]}""",
            "sourceConfiguration" to """{"renderingModesPerSourceType":{
                "spotifyconnect":{"renderingMode":"music","availableRenderingModes":["music","voice"]},
                "optical":{"renderingMode":"movie","availableRenderingModes":["music","movie","voice"]}}}""",
            "voiceAssistants" to """{"alexa":{"status":"disabled","availableLocales":["en-US","en-GB","fr-FR","de-DE"]}}""",
            "settings/voiceAssistants/alexa" to """{"doNotDisturbMode":false}""",
            "settings/voiceAssistants/alexa/locale" to """{"locale":"en-US"}""",
        )

        /** Resources of every device (the battery only a battery product's, the microphones only a TV bar's), by their path under /devices/<id>/. */
        private val DEVICE_DEFAULTS = mapOf(
            "bluetooth" to """{"advertising":"off"}""",
            "network/wifi/bssid" to """{"state":"ready","currentBssid":"02:00:00:00:01:00","alternatives":[
                {"bssid":"02:00:00:00:01:00","band":"5 GHz","frequency":5180,"signal":-48},
                {"bssid":"02:00:00:00:01:01","band":"2.4 GHz","frequency":2412,"signal":-55}]}""",
            "network/wifi/credentials" to """{"wiFi":{"ssid":"StandIn","password":"standin-password","encryption":"wpapsk"},"wiFiReusable":"StandIn","active":true}""",
            "network/wifi/scan" to """{"networks":[{"ssid":"StandIn","binarySsid":"5374616e64496e","band":"5 GHz","signal":-48.0,"secure":true},
                {"ssid":"StandIn Guest","binarySsid":"5374616e64496e204775657374","band":"2.4 GHz","signal":-61.0,"secure":false}]}""",
            "microphones" to """{"status":"enabled"}""",
            "battery" to """{"chargerConnected":"none","chargerPower":0,"chargeInProgress":false,"remainingCapacity":4000,"chargeLevel":80,
                "totalCycles":12,"current":{"min":0,"max":900,"average":300},"voltage":{"min":3500,"max":4200,"average":3900},
                "temperature":{"min":20,"max":35,"average":27,"pack":28},"power":{"instantaneous":3,"average":4}}""",
            "update" to """{"status":"upToDate"}""",
            "uploadLogs" to """{"uploadLogsStatus":"idle"}""",
            "configuration/volumeLimit" to """{"volumeLimit":100}""",
            "configuration/buttonActions" to """{"enabledActions":["volumeControl","playPause","next"],
                "availableActions":["volumeControl","playPause","next","sourceSwitch","voiceAssistantControl"],"mandatoryActions":["volumeControl"]}""",
            "configuration/sources" to """{"enabledSources":["spotifyconnect","airplay2","bluetooth","optical","googlecast"],
                "availableSources":["spotifyconnect","airplay2","bluetooth","optical","upnp","googlecast"]}""",
            "configuration/inputs" to """{"activeInput":"line","inputConfiguration":[
                {"name":"phono","sensitivity":{"default":0,"min":-6,"max":6,"step":1,"value":0},"autoSwitch":false},
                {"name":"line","sensitivity":{"default":0,"min":-6,"max":6,"step":1,"value":0},"autoSwitch":true}]}""",
            "configuration/orientation" to """{"orientation":"auto","detectedOrientation":"shelf"}""",
            "configuration/roomCorrection" to """{"active":false,"status":"calibrationDataAbsent","mostRecentResult":"none"}""",
            "settings/adhCalibration" to """{"status":"uncalibrated","mostRecentResult":"none"}""",
            "services/chromecast" to """{"termsAccepted":false,"allowDataSharing":false}""",
        )

        /** Resources of every source, by their path under /groups/<id>/sources/<id>/. */
        private val SOURCE_DEFAULTS = mapOf(
            "configuration" to """{"balance":0,"cartridgeType":"mm","loadCapacitance":2,"loadResistance":0,"maxLevel":5000,"startupCurve":1}""",
            "configuration/latency" to """{"latency":0,"latencyControl":"manual","min":0,"max":200,"default":0}""",
            "settings/audio/preOut" to """{"preOut":"off"}""",
            "settings/audio/adaptiveVolumeLevel" to """{"adaptiveVolumeLevel":"off"}""",
            "settings/audio/nightMode" to """{"nightMode":"off"}""",
        )

        /** Cover art of every track: a plain grey square. */
        private val COVER_ART: String by lazy {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color.GRAY; fillRect(0, 0, 64, 64); dispose() }
            val out = ByteArrayOutputStream()
            ImageIO.write(image, "png", out)
            Base64.getEncoder().encodeToString(out.toByteArray())
        }
    }
}
