/*
 * Wraps an OkHttp WebSocket as an Rx-driven link that keeps its connection state in one field and
 * broadcasts each change through a subject. open() and close() start the socket action, then wait
 * on observeState for the state that the listener callbacks set, so they only finish once those
 * callbacks arrive. sendMessage() only succeeds while the state is Connected and a socket exists.
 * The listener pushes incoming frames into observeMessages as WsMessage values.
 */
package io.zalvaro.lightmyfire.common.network.websocket

import io.zalvaro.lightmyfire.common.extensions.rx.completeWhen
import io.zalvaro.lightmyfire.common.extensions.rx.requireOnEach
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import java.util.Locale

class WsLinkImp(
    private val httpClient: OkHttpClient,
    private val host: String,
    private val port: Int = 80,
    private val path: String = "/",
) : WsLink {

    /**
     * Set by open() and left in place after closing; close() and sendMessage() read it, and
     * sendMessage() also requires the Connected state.
     */
    private var socket: WebSocket? = null

    private val listener = WebSocketListener()

    /**
     * Taken from the shared counter when the object is built, so each instance in the process gets
     * a distinct, increasing id.
     */
    override val id = idGenerator.getAndIncrement()

    /**
     * Zero-padded to six digits for log prefixes, e.g. id 42 becomes 000042; ids above 999999
     * print in full.
     */
    val debugId = String.format(Locale.ROOT, "%06d", id)

    override val url = "ws://$host:$port$path"

    override var state: WsLink.State = WsLink.State.Closed
        private set(value) {
            // Repeated values are dropped, so subscribers see each transition once, e.g. onClosing
            // followed by onClosed emits a single Closed.
            if (field == value) return

            field = value
            Timber.tag(TAG).i("[$debugId] State changed to $value")
            observeState.onNext(value)
        }

    /**
     * A PublishSubject keeps no current value, so a subscriber only sees transitions made after it
     * subscribes; read state for the present one.
     */
    override val observeState: PublishSubject<WsLink.State> = PublishSubject.create()

    override val observeMessages: PublishSubject<WsMessage> = PublishSubject.create()

    override fun open(): Completable {
        // Deferred so the state is read when the Completable is subscribed, not when open() is
        // called.
        return Completable.defer {
            when (state) {
                WsLink.State.Connected -> {
                    Completable.complete()
                        .doOnSubscribe { Timber.tag(TAG).w("[$debugId] The link is already opened") }
                }

                // Rejected rather than joined, so a second caller does not wait on the first
                // attempt.
                WsLink.State.Connecting -> {
                    Completable.error(Exception("A connection attempt is already in progress"))
                }

                WsLink.State.Closed -> {
                    // Completes once connected; the link must not fall back to closed meanwhile
                    Completable.fromAction {
                        val request = Request.Builder().url(url).build()
                        // Set before the socket is created so that any open() subscribed meanwhile
                        // takes the Connecting branch.
                        state = WsLink.State.Connecting
                        // OkHttp connects asynchronously; the result comes back through the
                        // listener, which moves the state to Connected or Closed.
                        socket = httpClient.newWebSocket(request, listener)
                    }.andThen(observeState)
                        .requireOnEach { it != WsLink.State.Closed }
                        .completeWhen { it == WsLink.State.Connected }
                }
            }
        }.doOnSubscribe { Timber.tag(TAG).i("[$debugId] Attempting connection to $url") }
            .doOnComplete { Timber.tag(TAG).i("[$debugId] Successfully connected to $url") }
            .doOnError { Timber.tag(TAG).e("[$debugId] Failed to connect: ${it.message}") }
    }

    override fun close(): Completable {
        return Completable.defer {
            when (state) {
                // A link that is still connecting is closed too, which ends the attempt in
                // progress.
                WsLink.State.Connected, WsLink.State.Connecting -> {
                    // Status 1000 is the WebSocket normal-closure code; the wait that follows ends
                    // when the listener reports Closed.
                    Completable.fromAction { socket?.close(code = 1000, reason = "The link was closed") }
                        .andThen(observeState)
                        .completeWhen { it == WsLink.State.Closed }
                }

                WsLink.State.Closed -> {
                    Completable.complete()
                        .doOnSubscribe { Timber.tag(TAG).w("[$debugId] The link is already closed") }
                }
            }
        }.doOnSubscribe { Timber.tag(TAG).i("[$debugId] Closing connection") }
            .doOnComplete { Timber.tag(TAG).i("[$debugId] Connection closed") }
            .doOnError { Timber.tag(TAG).e("[$debugId] Failed to close connection: ${it.message}") }
    }

    override fun sendMessage(message: WsMessage): Completable {
        return Completable.fromAction {
            // Read once so that both checks and the send use the same socket instance.
            val ws = socket
            if (state != WsLink.State.Connected) throw IllegalArgumentException("The link is closed ")
            if (ws == null) throw IllegalArgumentException("Websocket is null")

            // OkHttp's send only enqueues the frame and returns false when it cannot, for example
            // once the socket has begun closing; completing here does not mean the peer received
            // it.
            val success = when (message) {
                is WsMessage.Text -> ws.send(message.content)
                is WsMessage.Byte -> ws.send(message.content.toByteString())
            }

            if (!success) throw IllegalArgumentException("The websocket failed to send the message")
        }.doOnSubscribe { Timber.tag(TAG).i("[$debugId] Sending message: $message") }
            .doOnComplete { Timber.tag(TAG).i("[$debugId] Message sent") }
            .doOnError { Timber.tag(TAG).e("[$debugId] Failed to send message: ${it.message}") }
    }

    /**
     * Inner so its callbacks can write the enclosing state and subjects; OkHttp calls them on its
     * own threads, not the subscriber's.
     */
    private inner class WebSocketListener : okhttp3.WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag(TAG).i("[$debugId] [OPN] Opened: code=${response.code} - message=${response.message}")
            state = WsLink.State.Connected
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag(TAG).i("[$debugId] [END] Closing: $reason ($code)")
            // Marks the link closed as soon as closing starts, before the close handshake
            // finishes.
            state = WsLink.State.Closed
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag(TAG).i("[$debugId] [END] Closed: $reason ($code)")
            state = WsLink.State.Closed
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag(TAG).e("[$debugId] [ERR] Failure: ${t.message} - code=${response?.code} - message=${response?.message}")
            // Failures while connecting and while connected both end in Closed; there is no
            // separate error state.
            state = WsLink.State.Closed
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are copied into a byte array before being emitted.
            observeMessages.onNext(WsMessage.Byte(bytes.toByteArray()))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            observeMessages.onNext(WsMessage.Text(text))
        }
    }

    companion object {
        /**
         * Shared log tag for every line this class writes.
         */
        internal const val TAG = "WsLink"
    }
}
