/*
 * Discovers IP control services on the local network by listening for UDP discovery broadcasts.
 * browse() returns a cold flow: each collection binds its own socket with broadcast enabled, then
 * starts one coroutine that handles incoming datagrams and one that runs cleanup on a timer. Both
 * coroutines share the pings map (host to last-seen time) and the services map (serial to
 * service), and every access to them goes through one mutex. A host absent from pings has its
 * packet validated and is then probed, which may emit ServiceFound. Cleanup drops hosts that have
 * gone silent and emits ServiceLost for their services. Cancelling the collector closes the
 * selector manager.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.core.common.args.emptyUUID
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Datagram
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.toJavaAddress
import io.ktor.util.network.address
import io.ktor.utils.io.core.readShortLittleEndian
import io.ktor.utils.io.core.remaining
import kotlinx.io.readByteArray

import java.util.UUID

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class BroadcastIpControlBrowserImp(
    private val probe: IpControlProbe,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BroadcastIpControlBrowser {

    override fun browse(): Flow<IpControlBrowser.Event> =
        channelFlow {
            val selectorManager = SelectorManager(ioDispatcher)
            val socket = aSocket(selectorManager)
                .udp()
                .bind(InetSocketAddress(BROADCAST_ADDRESS, BROADCAST_PORT)) {
                    broadcast = true
                }

            // Insertion-ordered maps: pings is keyed by host address and holds the last-seen time
            // in milliseconds; services is keyed by serial.
            val pings = LinkedHashMap<String, Long>()
            val services = LinkedHashMap<String, IpControlService>()
            val updateMutex = Mutex()

            launch {
                socket.use {
                    for (datagram in socket.incoming) {
                        // Each datagram gets its own child coroutine, so a slow probe does not
                        // hold up reading the next datagram.
                        launch {
                            processDiscoveryBroadcast(
                                updateMutex,
                                pings,
                                services,
                                datagram
                            )
                        }
                    }
                }
            }

            launch {
                while (isActive) {
                    delay(CLEANUP_INTERVAL_MS)
                    cleanup(
                        updateMutex,
                        pings,
                        services
                    )
                }
            }

            awaitClose { selectorManager.close() }
        }

    private suspend fun ProducerScope<IpControlBrowser.Event>.processDiscoveryBroadcast(
        updateMutex: Mutex,
        pings: HashMap<String, Long>,
        services: HashMap<String, IpControlService>,
        datagram: Datagram
    ) {
        val host = datagram.address.toJavaAddress().address
        // The check and the timestamp update happen together under the lock. Every datagram
        // refreshes the time, even one that later fails validation, so only a host absent from
        // pings is parsed and probed.
        val foundIpAddress = updateMutex.withLock {
            val isAddKnown = pings.contains(host)
            pings[host] = System.currentTimeMillis()
            isAddKnown
        }

        if (foundIpAddress) {
            // Address already known
            return;
        }

        // A datagram that is too short or has the wrong magic is dropped, but its host stays in
        // pings until cleanup removes it.
        val discoveryBroadcastPacket = try {
            datagram.readDiscoveryPacket()
        } catch (e: Throwable) {
            // Not a discovery broadcast packet
            return
        }

        Timber.tag(TAG).i("Received new discovery broadcast         : $discoveryBroadcastPacket @ $host")

        // The probe suspends outside the lock, so other datagrams and cleanup can proceed while it
        // runs.
        val service = probe.probe(host, IpControlService.Origin.Broadcast)

        if (service == null) {
            // Not a light my fire service
            Timber.tag(TAG).i("Unsuccessful probe for                   : $host")
            return
        }

        // Sending under the lock keeps ServiceFound and cleanup's ServiceLost events from
        // interleaving.
        updateMutex.withLock {
            Timber.tag(TAG).i("Found IP control service from broadcast  : $service")
            services[service.serial] = service
            send(IpControlBrowser.ServiceFound(service))
        }
    }

    private suspend fun ProducerScope<IpControlBrowser.Event>.cleanup(
        updateMutex: Mutex,
        pings: HashMap<String, Long>,
        services: HashMap<String, IpControlService>
    ) {
        val currentTime = System.currentTimeMillis()
        return updateMutex.withLock {
            // Example: at now=20000, a host last seen at 12000 (age 8000) is kept, while one last
            // seen at 9000 (age 11000) is dropped. A service is lost when its host is no longer
            // among the kept pings.
            val foundPingsSet = pings
                .filterValues { value -> (currentTime - value) < TIMEOUT_DELAY_MS }
            val lostServiceSet = services.filter { entry ->
                !foundPingsSet.contains(entry.value.host)
            }

            lostServiceSet.forEach {
                Timber.tag(TAG).i("Lost IP control service from broadcast   : ${it.value}")
            }

            // New found pings to keep
            pings.clear()
            // Dropped hosts are absent from pings, so their next datagram will trigger a fresh
            // parse and probe.
            pings.putAll(foundPingsSet)

            // Found discovery packets no longer in range
            lostServiceSet.keys.forEach { services.remove(it) }
            lostServiceSet.forEach { send(IpControlBrowser.ServiceLost(it.value)) }
        }
    }

    private fun Datagram.readDiscoveryPacket() =
        this.packet.run {
            // Required for minimum packet size
            require(remaining >= 11)

            val magic = readByteArray(6).toString(Charsets.UTF_8)

            // Validation magic
            require(magic == "_DVLT_")

            val version = readShortLittleEndian().toUShort()
            val packetType = this.readByte().toUByte()
            val size = this.readShortLittleEndian().toUInt()

            // The UUID is read only when the size field says 16 and exactly 16 bytes remain;
            // otherwise emptyUUID() is used.
            val uuid = if (size == 16u && remaining.toInt() == 16) {
                UUID(this.readLong(), this.readLong())
            } else {
                emptyUUID()
            }

            DiscoveryPacket(version, packetType, uuid)
        }

    private data class DiscoveryPacket(
        val version: UShort,
        val type: UByte,
        val hostId: UUID
    )

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.IpControlBrowser.Broadcast"

        /**
         * With a 2 s cleanup period and a 10 s timeout, a silent host is reported lost 10 to 12 s
         * after its last datagram.
         */
        private const val CLEANUP_INTERVAL_MS = 2000L
        private const val TIMEOUT_DELAY_MS = 10000L

        private const val BROADCAST_ADDRESS = "0.0.0.0"
        private const val BROADCAST_PORT = 24243

    }
}
