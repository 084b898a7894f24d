/*
 * Wraps a websocket link as an IP control client. It opens and closes the link, decodes incoming
 * text frames into notifications, caches the latest payload per subscription path and sends the
 * device the set of paths it should push, while every other IpControlApi call goes to the injected
 * api. observeEndpoint merges live updates for one path with an initial value taken from the cache
 * or from the descriptor's fallback fetch. Caching starts only once connect has opened the link,
 * runs on the Android main thread and stops, clearing the cache, when the link reports Closed.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.zalvaro.lightmyfire.core.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.core.common.websocket.WsLink
import io.zalvaro.lightmyfire.core.common.websocket.WsMessage
import io.zalvaro.lightmyfire.ipcontrol.common.api.GroupsApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.IpControlApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.NotificationDescriptor
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.serialization.tryDecodeFromJsonElement
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNotification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class IpControlClientImp(
    override val serial: String,
    override val host: String,
    override val basePath: String,
    private val link: WsLink,
    private val api: IpControlApi,
    private val jsonFormat: Json
) : IpControlClient, IpControlApi by api {

    /**
     * Each link state change is mapped to the client's state, which reads link.state at that
     * moment rather than the emitted value; publish().refCount() shares one upstream subscription
     * among all observers.
     */
    override val observeState = link.observeState
        .map { state }
        .publish()
        .refCount()

    /**
     * Only text frames are decoded. A frame that fails to parse is logged and turned into an empty
     * Maybe, so one bad frame is dropped instead of ending the shared stream.
     */
    override val observeNotifications: Observable<IPCNotification> = link.observeMessages
        .ofType(WsMessage.Text::class.java)
        .flatMapMaybe {
            val serializable = try {
                jsonFormat.decodeFromString(IPCNotification.serializer(), it.content)
            } catch (e: Exception) {
                Timber.e("Deserialization failed: ${e.message}")
                null
            }
            serializable.toMaybe()
        }
        .publish()
        .refCount()

    private var subscriptionUpdateJob: Disposable? = null

    override var requiredSubscriptions: Set<String> = emptySet()
        private set

    override var activeSubscriptions: Set<String> = emptySet()
        private set

    override var ignoredSubscriptions: Set<String> = emptySet()
        private set

    /**
     * Raw JSON of the last Update per subscription path. It is filled by onNotificationReceived
     * and emptied when the link closes, so entries never outlive a connection.
     */
    override val latestNotifications = mutableMapOf<String, JsonElement>()

    override val state: IpControlClient.State
        get() = when (link.state) {
            WsLink.State.Closed -> IpControlClient.State.Disconnected
            WsLink.State.Connecting -> IpControlClient.State.Connecting
            WsLink.State.Connected -> IpControlClient.State.Connected
        }

    /**
     * Once the link is open, notifications start being cached, and then the current required set
     * is sent; a failed send is swallowed so connect still completes.
     */
    override fun connect(): Completable = link.open()
        .doOnComplete { observeLinkMessages() }
        .andThen(updateSubscriptions().onErrorComplete())
        .doOnSubscribe { Timber.tag(TAG).i("[$serial] Opening link $link") }

    override fun disconnect(): Completable = link.close()
        .doOnSubscribe { Timber.tag(TAG).i("[$serial] Closing link $link") }

    /**
     * Adding paths that are all already required does nothing. While disconnected only the set
     * changes, and connect sends it later. Otherwise any pending update is disposed and a new one
     * is scheduled 400 ms out, so three calls within that window produce one SetSubscriptions
     * carrying their union.
     */
    override fun addSubscriptions(endpoints: Set<String>) {
        if (requiredSubscriptions.containsAll(endpoints)) return

        requiredSubscriptions = requiredSubscriptions.plus(endpoints)

        if (state == IpControlClient.State.Disconnected) return

        // Debounce the backend update so that close subscription changes are sent together
        subscriptionUpdateJob?.dispose()

        subscriptionUpdateJob = updateSubscriptions()
            .delaySubscription(SUBSCRIPTION_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .onErrorComplete()
            .subscribe()
    }

    override fun removeSubscriptions(endpoints: Set<String>) {
        // Nothing happens unless at least one given path is currently required; minus then drops
        // every given path, and paths that were never added have no effect.
        if (endpoints.isEmpty()) return

        // Retains only if it was previously added
        val diff = endpoints.filter { requiredSubscriptions.contains(it) }
        if (diff.isEmpty()) return

        requiredSubscriptions = requiredSubscriptions.minus(endpoints)

        if (state == IpControlClient.State.Disconnected) return

        // Debounce the backend update so that close subscription changes are sent together
        subscriptionUpdateJob?.dispose()

        subscriptionUpdateJob = updateSubscriptions()
            .delaySubscription(SUBSCRIPTION_UPDATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Subscribing adds the path to the required set, but disposing only logs, so the path stays
     * required. Live updates are decoded with the descriptor's serializer and merged with one
     * initial value from fetchInitialValue.
     */
    override fun <T> observeEndpoint(descriptor: NotificationDescriptor<T>, forceRefresh: Boolean): Observable<T> {
        return observeNotifications
            .ofType(IPCNotification.Update::class.java)
            .filter { it.subscription == descriptor.path }
            .flatMapMaybe { jsonFormat.tryDecodeFromJsonElement(descriptor.serializer, it.messageData).toMaybe() }
            .mergeWith(Observable.defer { fetchInitialValue(forceRefresh, descriptor).cache() })
            .doOnSubscribe { addSubscriptions(setOf(descriptor.path)) }
            .doOnSubscribe { Timber.tag(TAG).i("[$serial] Started monitoring ${descriptor.path}") }
            .doOnDispose { Timber.tag(TAG).i("[$serial] Stopped monitoring ${descriptor.path}") }
    }

    /**
     * The subscription ends on the first Closed state from the link, and doAfterTerminate then
     * empties the cache so stale values are not served after a reconnect.
     */
    private fun observeLinkMessages() = observeNotifications
        .takeUntil(link.observeState.filter { it == WsLink.State.Closed })
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate {
            latestNotifications.clear()
            Timber.tag(TAG).i("[$serial] Notification cache cleared")
        }
        .subscribe(::onNotificationReceived)

    /**
     * defer reads requiredSubscriptions when the Completable is subscribed, that is after the
     * debounce delay, so the message carries the latest set rather than the set at scheduling
     * time.
     */
    private fun updateSubscriptions(): Completable {
        return Completable.defer {
            Timber.tag(TAG).i(
                "[$serial] Requesting subscription update: ${requiredSubscriptions.joinToString(",")}")
            val message = IPCNotification.SetSubscriptions(requiredSubscriptions)
            val messageJson = jsonFormat.encodeToString(IPCNotification.SetSubscriptions.serializer(), message)
            link.sendMessage(WsMessage.Text(messageJson))
        }
    }

    /**
     * Update stores the payload under its path. SubscriptionsChanged replaces the active and
     * ignored sets wholesale with what the device reports.
     */
    private fun onNotificationReceived(notification: IPCNotification) {
        when (notification) {
            is IPCNotification.Update -> {
                latestNotifications[notification.subscription] = notification.messageData
                // Paths in mutedNotifications are still cached, just not logged.
                if (mutedNotifications.contains(notification.subscription).not()) {
                    Timber.tag(TAG).i("[$serial] Received update: ${notification}")
                }
            }
            is IPCNotification.SubscriptionsChanged -> {
                activeSubscriptions = notification.messageData.currentSubscriptions
                ignoredSubscriptions = notification.messageData.failedSubscriptions
                Timber.tag(TAG).i("[$serial] Updated subscriptions: active = ${notification.messageData.currentSubscriptions.size}," +
                        " ignored = ${notification.messageData.failedSubscriptions.size}, required = ${requiredSubscriptions.size}")
            }
            is IPCNotification.SubscriptionError -> {
                Timber.tag(TAG).e("[$serial] Failed to update subscriptions: ${notification.error.code}")
            }
        }
    }

    // Without forced refresh, the cached value is used; if none arrives, an explicit fetch runs after 3 seconds
    private fun <T> fetchInitialValue(forceRefresh: Boolean, descriptor: NotificationDescriptor<T>): Observable<T> {
        // With forceRefresh the fallback runs at once; if it errors, the cached value is emitted
        // when present, otherwise nothing is.
        return if (forceRefresh) {
            descriptor.initializationFallback.invoke(this).toObservable()
                .onErrorResumeNext(Observable.defer {
                    latestNotification(descriptor)?.let { Observable.just(it) }
                        ?: Observable.empty()
                }.subscribeOn(AndroidSchedulers.mainThread()))
        } else {
            // requireNotNull throws when nothing is cached, which routes into onErrorResumeNext.
            // After 3000 ms the fallback runs only if the client is still Connected, the device
            // has not listed the path as failed, and still no update has been cached; its errors
            // become an empty stream. A value cached during the wait is not emitted here, because
            // the live stream in observeEndpoint already delivers it.
            Observable.fromCallable { requireNotNull(latestNotification(descriptor)) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.defer {
                    if ((
                            state == IpControlClient.State.Connected && // Running
                                ignoredSubscriptions.contains(descriptor.path).not() && // Watched
                                latestNotifications.containsKey(descriptor.path).not()) // Not yet notified
                    ) {
                        Timber.tag(TAG).i(
                            "[$serial] Explicit fetch for ${descriptor.path}, device takes too much time to notify"
                        )
                        descriptor.initializationFallback.invoke(this).toObservable()
                            .onErrorResumeNext(Observable.empty())
                            .cache()
                    } else {
                        Observable.empty()
                    }
                }.subscribeOn(AndroidSchedulers.mainThread()).delaySubscription(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
        }
    }

    /**
     * Decodes the cached payload for the descriptor's path, and gives null when no payload is
     * cached for it.
     */
    private fun <T> latestNotification(descriptor: NotificationDescriptor<T>): T? {
        return latestNotifications[descriptor.path]?.let { jsonFormat.tryDecodeFromJsonElement(descriptor.serializer, it) }
    }

    override fun toString() =
        "IpControlClient(serial=$serial, state=$state, host=$host, basePath=$basePath, link=$link)"

    companion object {
        private const val TAG = "IpControlClient"
        /**
         * The window in which add and remove calls are batched into a single subscription update.
         */
        private const val SUBSCRIPTION_UPDATE_DEBOUNCE_MS = 400L

        /**
         * Subscription paths whose updates are cached but left out of the log.
         */
        private val mutedNotifications = listOf(
            GroupsApi.Notifications.playbackPosition.path
        )
    }
}
