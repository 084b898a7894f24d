/*
 * Sends a magic packet as a UDP broadcast to port 9 on the limited broadcast address. wakeUp
 * builds the datagram first, then runs the send in a worker scope and awaits it, so the caller
 * suspends until the send finishes or fails. All instances share one broadcast socket kept in the
 * companion. It is bound lazily under a mutex, so concurrent first calls bind only one socket.
 */
package io.zalvaro.lightmyfire.core.common.wakeonlan

import io.zalvaro.lightmyfire.core.network.model.MacAddress
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.BoundDatagramSocket
import io.ktor.network.sockets.Datagram
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.aSocket
import io.ktor.utils.io.core.ByteReadPacket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class WakeOnLanImp(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO): WakeOnLan {

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.WakeOnLan"

        // Broadcast socket configuration
        private const val BROADCAST_ADDRESS = "255.255.255.255"
        private const val BROADCAST_PORT = 9

        /**
         * Stays null until the first send; after that the same socket is reused, and nothing here
         * closes or replaces it.
         */
        private var BROADCAST_SOCKET: BoundDatagramSocket? = null
            get() = field
            set(value) { field = value }
        private val MUTEX = Mutex()
        /**
         * The mutex makes the null check and the bind one step; without it, two concurrent sends
         * could each bind and store a socket.
         */
        private suspend fun getBroadcastSocket(ioDispatcher: CoroutineDispatcher): BoundDatagramSocket {
            MUTEX.withLock {
                BROADCAST_SOCKET?.let { return it }
                val socket = aSocket(SelectorManager(ioDispatcher)).udp()
                    .bind {
                        broadcast = true
                    }
                Timber.tag(TAG).i("Created new broadcast socket: $socket")
                BROADCAST_SOCKET = socket
                return socket
            }
        }
    }

    private val coroutineScope = workerCoroutineScope(dispatcher = ioDispatcher, tag = TAG)

    override suspend fun wakeUp(target: MacAddress) {
        val magicPacket = WakeOnLan.MagicPacket(target)

        val datagram = Datagram(
            packet = ByteReadPacket(magicPacket.content),
            address = InetSocketAddress(
                hostname = BROADCAST_ADDRESS,
                port = BROADCAST_PORT
            )
        )

        coroutineScope.async {
            Timber.tag(TAG).i("Sending $magicPacket to $BROADCAST_ADDRESS:$BROADCAST_PORT")
            try {
                val socket = getBroadcastSocket(ioDispatcher)
                socket.send(datagram)
            } catch (e: Exception) {
                // If the coroutine was cancelled, this throws the cancellation instead of logging
                // it; other errors are logged, then rethrown to wakeUp's caller through await.
                ensureActive()
                Timber.tag(TAG).e(e, "Failed to send magic packet")
                throw e
            }
        }.await()
    }
}
