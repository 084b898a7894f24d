/*
 * Tracks IP control services found over Bonjour and keeps one client per device uid, each
 * connected and reconnected on its own. Services already known to the browser and those reported
 * later both go through the same found handler, which builds a client the first time a uid appears
 * and otherwise restarts its keep-alive. A lost service only stops the keep-alive, so the client
 * stays in the map as idle until the service is found again. Client state changes are republished
 * on observeEvents as connected and disconnected events.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourEvent
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.ServiceFound
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.ServiceLost
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.IpControlServiceFilter
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.getIpControlUid
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.GroupsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SoundControlApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class IpControlClientManagerImp(
    private val bonjourBrowser: BonjourBrowser,
    private val serviceFilter: IpControlServiceFilter,
    private val clientProvider: IpControlClientProvider
) : IpControlClientManager {

    companion object {
        internal const val TAG = "IpControlClientManager"

        /**
         * Ten seconds, used to hold back each reconnect result so attempts on one client are
         * spaced at least this far apart.
         */
        private const val KEEP_ALIVE_DELAY_MS = 10_000L

        /**
         * Notification paths added to every newly built client before its keep-alive starts.
         */
        private val defaultClientSubscriptions = setOf(
            DevicesApi.Notifications.deviceInfo.path,
            DevicesApi.Notifications.network.path,
            DevicesApi.Notifications.microphones.path,
            DevicesApi.Notifications.battery.path,
            DevicesApi.Notifications.logUpload.path,
            DevicesApi.Notifications.update.path,
            DevicesApi.Notifications.voiceAssistants.path,
            SystemsApi.Notifications.systemInfo.path,
            SystemsApi.Notifications.equalizer.path,
            SystemsApi.Notifications.roomAdaptation.path,
            SystemsApi.Notifications.bluetooth.path,
            SystemsApi.Notifications.ledMode.path,
            SystemsApi.Notifications.alexa.path,
            SystemsApi.Notifications.alexaLocale.path,
            SystemsApi.Notifications.assistants.path,
            GroupsApi.Notifications.sources.path,
            GroupsApi.Notifications.activeSource.path,
            GroupsApi.Notifications.streamQuality.path,
            GroupsApi.Notifications.playbackPosition.path,
            SoundControlApi.Notifications.systemVolume.path,
            SoundControlApi.Notifications.groupVolume.path
        )
    }

    /**
     * Keyed by the uid read from the Bonjour record; entries are only ever added here, so a lost
     * device keeps its client object.
     */
    override val clients = mutableMapOf<String, IpControlClient>()
    override val observeEvents = PublishSubject.create<IpControlEvent>()

    /**
     * A client is kept alive exactly when it has an entry here; a missing entry marks it idle, and
     * disposing the value stops its reconnect loop.
     */
    private val clientKeepAliveMap = mutableMapOf<IpControlClient, Disposable>()
    private val bonjourWatcher: Disposable

    /**
     * Known services are handled first, then later events are watched, then browsing starts;
     * because the found handler looks up the uid first, a service seen both ways yields only one
     * client.
     */
    init {
        Timber.tag(TAG).i("Initializing")

        // Process already discovered services
        bonjourBrowser.services
            .filter { it.type == "_devialet-http._tcp." }
            .forEach(::onBonjourServiceFound)

        // Watch new service discoveries
        bonjourWatcher = bonjourBrowser.observe
            .filter { it.service.type == "_devialet-http._tcp." }
            .subscribe(::onBonjourEvent)

        bonjourBrowser.start("_devialet-http._tcp.")
    }

    // Bonjour service discovery

    private fun onBonjourEvent(event: BonjourEvent) {
        when (event) {
            is ServiceFound -> onBonjourServiceFound(event.service)
            is ServiceLost -> onBonjourServiceLost(event.service)
        }
    }

    private fun onBonjourServiceFound(service: BonjourService) {
        // Unsupported services and services without a uid are ignored, so no client or event is
        // ever made for them.
        if (!serviceFilter.isSupported(service)) {
            Timber.tag(TAG).v("${service.name} is not a supported IP control service")
            return
        }
        val uid = service.getIpControlUid() ?: return

        val client = clients[uid]

        Timber.tag(TAG).i("IP control Bonjour service found: $uid")

        // Three cases: an unknown uid gets a new client, a client with a running keep-alive is
        // left alone, and an idle client has its keep-alive restarted.
        if (client == null) {
            Timber.tag(TAG).i("Building and keeping alive new client for $uid")
            // First time we're discovering this client, build it and start a keep alive on it
            val newClient = clientProvider.provide(service) ?: run {
                Timber.tag(TAG).e("Failed to build an IP control client for $uid")
                return
            }
            clients[uid] = newClient
            // The added event goes out before subscriptions and keep-alive start, so listeners
            // learn of the uid before any connected event for it.
            observeEvents.onNext(IpControlClientAdded(uid))
            newClient.addSubscriptions(defaultClientSubscriptions)
            // Watch for state changes
            newClient.observeState.subscribe { onClientStateChanged(uid, it) }
            // Keep the link alive
            val keepAliveDisposable = keepAlive(newClient).subscribe()
            clientKeepAliveMap[newClient] = keepAliveDisposable
        } else if (clientKeepAliveMap.containsKey(client)) {
            Timber.tag(TAG).i("$uid is already being kept alive, nothing to do")
        } else {
            Timber.tag(TAG).i("$uid has an idle client, keeping it alive")
            // We already know the client, start a keep alive on it
            val keepAliveDisposable = keepAlive(client).subscribe()
            clientKeepAliveMap[client] = keepAliveDisposable
        }
    }

    private fun onBonjourServiceLost(service: BonjourService) {
        // Unknown uids are ignored; for an idle client, remove returns null and nothing is
        // disposed.
        val uid = service.getIpControlUid() ?: return
        val client = clients[uid] ?: return

        Timber.tag(TAG).e("IP control Bonjour service lost for $uid")

        clientKeepAliveMap.remove(client)?.dispose()
    }

    // Client state

    private fun onClientStateChanged(uid: String, state: IpControlClient.State) {
        Timber.tag(TAG).i("Client state changed to $state for $uid")
        // Only connected and disconnected become events; any other state is logged and dropped.
        when (state) {
            IpControlClient.State.Connected -> {
                observeEvents.onNext(IpControlClientConnected(uid))
            }
            IpControlClient.State.Disconnected -> {
                observeEvents.onNext(IpControlClientDisconnected(uid))
            }
            else -> {
                // Do nothing
            }
        }
    }

    // Keep-alive

    private fun keepAlive(client: IpControlClient): Completable =
        client.observeState
            .startWith(client.state)
            .toFlowable(BackpressureStrategy.LATEST)
            .concatMapCompletable {
                when (it) {
                    // Reconnect after a delay whenever the link is closed
                    IpControlClient.State.Disconnected -> client.connect()
                        .delay(
                            KEEP_ALIVE_DELAY_MS,
                            TimeUnit.MILLISECONDS,
                            AndroidSchedulers.mainThread(),
                            true
                        )
                        // Ignore all errors
                        .onErrorComplete()
                        .doOnSubscribe { Timber.tag(TAG).i("The link is closed. Attempting keep alive call.") }
                        .cache()
                    else -> Completable.complete()
                }
            }
}
