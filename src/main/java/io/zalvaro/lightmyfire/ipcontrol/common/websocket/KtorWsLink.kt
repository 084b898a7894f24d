/*
 * Wraps a Ktor client WebSocket session behind WsLink, exposing open, close and send as RxJava
 * Completables built from coroutines. open and close share one Mutex and move a state flow from
 * Closed to Connecting to Connected and back to Closed. On a successful open, a job in the
 * session's scope forwards text and binary frames to a PublishSubject; when that job ends, its
 * completion handler clears the session and sets Closed. close sends the close frame, then waits
 * up to three seconds for that handler to run. sendMessage checks the current state and session
 * without taking the mutex.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.websocket

import io.zalvaro.lightmyfire.core.common.websocket.WsLink
import io.zalvaro.lightmyfire.core.common.websocket.WsMessage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class KtorWsLink(
    override val serial: String,
    private val httpClient: HttpClient,
    private val host: String,
    private val port: Int,
    private val path: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : WsLink {
    companion object {
        private val TAG = KtorWsLink::class.java.name
    }

    override val url: String = "ws://$host:$port$path"
    /**
     * Set only after a successful handshake and cleared by the collector's completion handler or a
     * failed open; sendMessage reads it without the lock.
     */
    private var websocket: DefaultClientWebSocketSession? = null

    /**
     * Starts Closed; state reads the current value, and observeState emits that current value
     * first, then each change.
     */
    private val _state = MutableStateFlow<WsLink.State>(WsLink.State.Closed)

    override val state: WsLink.State
        get() = _state.value
    override val observeState: Observable<WsLink.State>
        get() = _state.asObservable()

    /**
     * Hot subject: frames that arrive while nobody is subscribed are dropped.
     */
    override val observeMessages: PublishSubject<WsMessage> = PublishSubject.create()

    /**
     * Serializes openInternal and closeInternal so their state checks and transitions cannot
     * interleave; Mutex is not reentrant, so neither may call the other while holding it.
     */
    private val mutex = Mutex()

    override fun open(): Completable {
        // Runs on the injected dispatcher, unlike close and sendMessage, which pass no dispatcher
        // to rxCompletable.
        return rxCompletable(dispatcher) {
            Timber.tag(TAG).i("[$serial] Requested open() on $url")
            openInternal()
        }
    }

    private suspend fun openInternal() {
        mutex.withLock {
            // Connected makes open a no-op, while Connecting is treated as an error that fails the
            // Completable.
            if (state == WsLink.State.Connected) {
                Timber.tag(TAG).i("[$serial] Already connected to $url with $websocket, nothing to do")
                return
            } else if (state == WsLink.State.Connecting) {
                Timber.tag(TAG).e("[$serial] Illegal state (Connecting)")
                throw Exception("Illegal state (Connecting)")
            }

            Timber.tag(TAG).i("[$serial] Connecting to $url")
            _state.value = WsLink.State.Connecting

            try {
                val session = httpClient
                    .webSocketSession(host = host, port = port, path = path)

                websocket = session
                Timber.tag(TAG).i("[$serial] Connected to $url with $websocket")
                // Launched in the session's own scope, so ending the session also ends this
                // collector.
                val collectJob = session.launch {
                    Timber.tag(TAG)
                        .i("[$serial] Listening for messages on $url with ${websocket.toString()}")
                    collectIncomingMessages(session)
                }
                Timber.tag(TAG).i("[$serial] Successfully opened link to $url with $websocket")
                // The handler below is attached after Connected is set; a job that has already
                // finished runs it at once, so the link still reaches Closed.
                _state.value = WsLink.State.Connected
                collectJob.invokeOnCompletion { e ->
                    Timber.tag(TAG)
                        .i("[$serial] Connection to $url with $websocket has closed: $e")
                    websocket = null
                    _state.value = WsLink.State.Closed
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "[$serial] Failed to connect to $url")
                // Closes any session assigned before the failure, resets to Closed, then rethrows
                // so the Completable errors.
                websocket?.close()
                websocket = null
                _state.value = WsLink.State.Closed
                throw e
            }
        }
    }

    private suspend fun collectIncomingMessages(session: DefaultClientWebSocketSession) {
        // When the incoming channel closes, receive throws, which ends the job exceptionally and
        // triggers the completion handler in openInternal.
        while (session.isActive) {
            when (val frame = session.incoming.receive()) {
                is Frame.Text -> {
                    observeMessages.onNext(WsMessage.Text(frame.readText()))
                }
                is Frame.Binary -> {
                    observeMessages.onNext(WsMessage.Byte(frame.readBytes()))
                }
                // ignore other frames
                is Frame.Ping,
                is Frame.Pong,
                is Frame.Close -> {}
            }
        }
    }

    override fun close(): Completable {
        // Gives no dispatcher, so the default context of rxCompletable is used.
        return rxCompletable {
            Timber.tag(TAG).i("[$serial] Requested close()")
            closeInternal()
        }
    }

    private suspend fun closeInternal() {
        mutex.withLock {
            if (state == WsLink.State.Closed) {
                Timber.tag(TAG).i("[$serial] Link to $url is already closed, nothing to do")
                return
            } else if (state == WsLink.State.Connecting) {
                Timber.tag(TAG).e("[$serial] Illegal state (Connecting)")
                throw Exception("Illegal state (Connecting)")
            }

            Timber.tag(TAG).i("[$serial] Closing link to $url with $websocket")
            try {
                val ws = websocket
                if (ws == null) {
                    Timber.w("[$serial] The websocket was unexpectedly null")
                } else {
                    // Only starts the close; the state turns Closed once the collector job
                    // completes.
                    ws.close()
                }

                Timber.tag(TAG)
                    .i("[$serial] Waiting for link to $url with $websocket to properly close")

                // takeWhile stops at the first Closed value, returning at once if already Closed;
                // after three seconds a timeout exception is thrown, logged below and rethrown.
                withTimeout(3.seconds) {
                    _state.takeWhile { it != WsLink.State.Closed }.collect()
                }

                Timber.tag(TAG).i("[$serial] Successfully closed link to $url")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "[$serial] Failed to close $websocket: $e")
                throw e
            }
        }
    }

    override fun sendMessage(message: WsMessage): Completable {
        return rxCompletable {
            // Takes one snapshot so the null check and send use the same session.
            val session = websocket
            if (state != WsLink.State.Connected || session == null) {
                Timber.tag(TAG).e("[$serial] Cannot send message: state = $state, websocket = $session")
                throw Exception("Link $url to $serial is closed")
            }

            val frame = when (message) {
                is WsMessage.Text -> Frame.Text(message.content)
                is WsMessage.Byte -> Frame.Binary(true, message.content)
            }

            Timber.tag(TAG).i("[$serial] Sending message: $message")
            try {
                session.send(frame)
                Timber.tag(TAG).i("[$serial] Message sent")
            } catch (e: Exception) {
                Timber.tag(TAG).e("[$serial] Failed to send message")
                throw e
            }
        }
    }

    override fun toString(): String {
        return "[$serial] ${KtorWsLink::class.simpleName} @ $url (${state})"
    }


}
