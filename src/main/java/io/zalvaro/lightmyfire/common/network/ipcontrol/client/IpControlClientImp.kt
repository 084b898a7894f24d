/*
 * Turns a websocket link into an IP control client: text frames are decoded into notifications,
 * the latest payload per subscription is cached, and the set of endpoints the client wants is sent
 * to the server. Calling connect opens the link, starts one listener that feeds
 * onNotificationReceived until the link closes, then sends the wanted subscriptions. Adding or
 * removing endpoints sends a debounced update. observeEndpoint combines the cached value with live
 * updates. The sets and the map are plain mutable collections shared by these callbacks.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.zalvaro.lightmyfire.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.common.extensions.serialization.tryDecodeFromJsonElement
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.GroupsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.IpControlApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.NotificationDescriptor
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNotification
import io.zalvaro.lightmyfire.common.network.websocket.WsLink
import io.zalvaro.lightmyfire.common.network.websocket.WsMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Any IpControlApi call not overridden here goes straight to api.
 */
class IpControlClientImp(
    override val uid: String,
    override val basePath: String,
    private val link: WsLink,
    private val api: IpControlApi,
    private val jsonFormat: Json
) : IpControlClient, IpControlApi by api {

    companion object {
        private const val TAG = "IpControlClient"
        private const val SUBSCRIPTION_UPDATE_DEBOUNCE_MS = 400L
        /**
         * Muting only suppresses the log line; these updates are still cached.
         */
        private val mutedNotifications = listOf(GroupsApi.Notifications.playbackPosition.path)
    }

    /**
     * Holds the pending debounced update so a newer change can cancel it before it is sent.
     */
    private var subscriptionUpdateJob: Disposable? = null

    override val state: IpControlClient.State
        get() = when (link.state) {
            WsLink.State.Closed -> IpControlClient.State.Disconnected
            WsLink.State.Connecting -> IpControlClient.State.Connecting
            WsLink.State.Connected -> IpControlClient.State.Connected
        }

    /**
     * The emitted link state is ignored and the getter is read instead; publish().refCount()
     * shares one upstream subscription among all observers.
     */
    override val observeState: Observable<IpControlClient.State> = link.observeState
        .map { state }
        .publish()
        .refCount()

    /**
     * Shared the same way, so each frame is decoded once however many endpoints are observed.
     */
    override val observeNotifications: Observable<IPCNotification> = link.observeMessages
        .ofType(WsMessage.Text::class.java)
        .flatMapMaybe { message ->
            // Messages that cannot be decoded are dropped
            val notification: IPCNotification? = try {
                jsonFormat.decodeFromString<IPCNotification>(message.content)
            } catch (e: Exception) {
                null
            }
            notification.toMaybe()
        }
        .publish()
        .refCount()

    /**
     * The endpoints the client wants, as opposed to activeSubscriptions, which holds what the
     * server last reported.
     */
    override val requiredSubscriptions = mutableSetOf<String>()

    override val activeSubscriptions = mutableSetOf<String>()

    /**
     * Raw JSON keyed by subscription path, so each endpoint decodes with its own serializer; it is
     * emptied when the link closes.
     */
    override val latestNotifications = mutableMapOf<String, JsonElement>()

    /**
     * The listener ends once the link reports Closed, and the cache is then cleared so stale
     * values are not replayed after a reconnect.
     */
    private fun observeLinkMessages() = observeNotifications
        .takeUntil(link.observeState.filter { it == WsLink.State.Closed })
        .doAfterTerminate {
            latestNotifications.clear()
            Timber.tag(TAG).i("[$uid] Notification cache cleared")
        }
        .subscribe { notification -> onNotificationReceived(notification) }

    /**
     * The listener is attached before the subscription message is sent, so the server's reply is
     * not missed; a failed send does not fail connect.
     */
    override fun connect(): Completable = link.open()
        .doOnComplete { observeLinkMessages() }
        .andThen(updateSubscriptions().onErrorComplete())
        .doOnSubscribe { Timber.tag(TAG).i("[$uid] Opening link ${link.id}") }

    override fun disconnect() = link.close()
        .doOnSubscribe { Timber.tag(TAG).i("[$uid] Closing link ${link.id}") }

    override fun addSubscriptions(endpoints: Collection<String>) {
        // addAll is false when every endpoint was already present, so duplicates send nothing;
        // while disconnected only the set changes and connect sends it later.
        val updateRequired = requiredSubscriptions.addAll(endpoints)

        if (updateRequired && state != IpControlClient.State.Disconnected) {
            // For example, calls at 0 ms and 300 ms cancel the first delay, so a single message
            // with both endpoints goes out at 700 ms.
            subscriptionUpdateJob?.dispose()
            subscriptionUpdateJob = updateSubscriptions()
                .delaySubscription(SUBSCRIPTION_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe()
        }
    }

    override fun removeSubscriptions(endpoints: Collection<String>) {
        // removeAll is false when none of the endpoints were present, so nothing is sent.
        val updateRequired = requiredSubscriptions.removeAll(endpoints)

        if (updateRequired && state != IpControlClient.State.Disconnected) {
            subscriptionUpdateJob?.dispose()
            subscriptionUpdateJob = updateSubscriptions()
                .delaySubscription(SUBSCRIPTION_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe()
        }
    }

    override fun <T : Any> observeEndpoint(descriptor: NotificationDescriptor<T>): Observable<T> {
        // Re-use the last received raw message for this endpoint to populate the initial state.
        // If there is no cached value, use the descriptor's initialization fallback instead.
        val persistedValue = Single.fromCallable {
            // A missing entry throws here, which routes to the fallback, as does a failed decode;
            // if the fallback also fails, there is no initial value and only updates follow.
            requireNotNull(latestNotifications[descriptor.path])
        }.map {
            jsonFormat.decodeFromJsonElement(descriptor.serializer, it)
        }.onErrorResumeNext { _ ->
            descriptor.initializationFallback(this)
        }.toMaybe().onErrorComplete()

        val updates = observeNotifications
            .ofType(IPCNotification.Update::class.java)
            .filter { it.subscription == descriptor.path }
            .flatMapMaybe { jsonFormat.tryDecodeFromJsonElement(descriptor.serializer, it.messageData).toMaybe() }

        // Emit the initial value first, followed by all subsequent updates
        return updates
            .startWith(persistedValue.toObservable())
            .doOnSubscribe { Timber.tag(TAG).i("[$uid] Started monitoring ${descriptor.path}") }
            .doOnDispose { Timber.tag(TAG).i("[$uid] Stopped monitoring ${descriptor.path}") }
    }

    private fun updateSubscriptions() = Completable
        .defer {
            Timber.tag(TAG).i("[$uid] Requesting subscription update: ${requiredSubscriptions.joinToString(",")}")

            // The whole required set is sent each time, not a difference.
            IPCNotification.SetSubscriptions(requiredSubscriptions)
                .let { jsonFormat.encodeToString(it) }
                .let { WsMessage.Text(it) }
                .let(link::sendMessage)
        }

    private fun onNotificationReceived(notification: IPCNotification) {
        when (notification) {
            is IPCNotification.Update -> {
                latestNotifications[notification.subscription] = notification.messageData
                if (notification.subscription !in mutedNotifications) {
                    Timber.tag(TAG).i("[$uid] Received update: $notification")
                }
            }
            is IPCNotification.SubscriptionsChanged -> {
                // Replaced wholesale with the server's list, so endpoints the server dropped
                // disappear.
                activeSubscriptions.clear()
                activeSubscriptions.addAll(notification.messageData.currentSubscriptions)
                Timber.tag(TAG).i("[$uid] Updated subscriptions")
            }
            is IPCNotification.SubscriptionError -> Timber.tag(TAG).e("[$uid] Failed to update subscriptions: ${notification.error.code}")
            else -> Unit
        }
    }
}
