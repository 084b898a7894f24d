/*
 * Keeps one connection alive per device serial. A coroutine collects discovery events from the
 * browser, with already known services replayed first, and starts one keep-alive job per new
 * serial. Each job builds a client and subscribes it to a fixed set of notification paths. It then
 * publishes the client in `clients`, connects and waits for disconnection. After a delay it waits
 * for the same serial to reappear, probing its last host if the browser no longer lists it, and
 * loops with the new client. `observeEvents` reports, for each serial, when a client is added,
 * connected and disconnected.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.GroupsApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SoundControlApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class IpControlClientManagerImp(
    private val browser: IpControlBrowser,
    private val clientProvider: IpControlClientProvider,
) : IpControlClientManager {
    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main, tag = TAG)

    /**
     * Keyed by serial. This class only writes entries, replacing a serial's client on each loop
     * pass, so the last client stays here after it disconnects.
     */
    override val clients: MutableMap<String, IpControlClient> = mutableMapOf()

    /**
     * A PublishSubject does not replay, so subscribers only see events emitted after they
     * subscribe.
     */
    override val observeEvents: PublishSubject<IpControlEvent> = PublishSubject.create()

    /**
     * One job per serial. This class never removes an entry, so once a serial is seen it is kept
     * alive for the scope's lifetime, and later ServiceFound events for it are ignored.
     */
    private val clientKeepAliveMap: MutableMap<String, Job> = mutableMapOf()

    init {
        Timber.tag(TAG).i("Initializing")
        // onStart emits the current services before live events, so devices found before this
        // manager existed are also handled. Any overlap with live events is dropped by the
        // duplicate check in onIpControlServiceFound.
        coroutineScope.launch {
            browser.observe
                .onStart {
                    // Process already known services
                    browser.services.value.forEach { (serial, service) ->
                        emit(IpControlBrowser.ServiceFound(service = service))
                    }
                }
                .filterIsInstance<IpControlBrowser.ServiceFound>()
                .collect {
                    onIpControlServiceFound(it.service)
                }
        }
    }

    private fun onIpControlServiceFound(service: IpControlService) {
        val serial = service.serial
        if (clientKeepAliveMap.containsKey(serial)) {
            Timber.tag(TAG).i("Connection to $serial is already being kept alive")
            return
        }

        // Say we have a client and starts to track its connection
        Timber.tag(TAG).i("Keeping connection to $serial alive starting with $service")
        clientKeepAliveMap[serial] = keepConnectionAlive(service)
    }

    private fun keepConnectionAlive(initialService: IpControlService): Job {
        return coroutineScope.launch {
            val serial = initialService.serial
            // Create the first client
            var client = clientProvider.provide(initialService).apply {
                addSubscriptions(defaultClientSubscriptions)
            }
            // If connect fails, the onSuccess block is skipped. No Connected or Disconnected event
            // is sent, and the pass goes straight to the delay.
            while (isActive) {
                Timber.tag(TAG).i("Built client for $serial: $client")
                clients[serial] = client

                // Register as a client that will connect
                observeEvents.onNext(IpControlClientAdded(serial))

                // Connect
                client.connect().awaitResult().onSuccess {
                    Timber.tag(TAG).i("Connected to $serial with $client")
                    observeEvents.onNext(IpControlClientConnected(serial))

                    // Wait for the connection to end
                    client.awaitClosure()
                    Timber.tag(TAG).i("Disconnected from $serial")
                    observeEvents.onNext(IpControlClientDisconnected(serial))
                }

                // Wait some time before looking for the device again
                delay(KEEP_ALIVE_DELAY)

                // Keep listening for the same serial
                val deferredClient = async { awaitIpControlClient(serial = serial) }

                // Also probe for it explicitly
                if (!browser.services.value.containsKey(serial)) {
                    // The probe reuses the previous client's host. The async listener above is
                    // started first, so a ServiceFound produced by this probe is not missed.
                    browser.probeDevice(client.host)
                }

                // Await the next client for this serial
                Timber.tag(TAG).i("Awaiting client to keep alive $serial")
                // Each pass reassigns client, and the loop top republishes it and sends
                // IpControlClientAdded again for the same serial.
                client = deferredClient.await()
            }
        }
    }

    /**
     * Two sources are merged: the services map, which emits at once if the serial is already
     * known, and live ServiceFound events for that serial. A service for which the provider
     * returns null is skipped and waiting goes on. first() takes the earliest client and cancels
     * both sources.
     */
    private suspend fun awaitIpControlClient(serial: String): IpControlClient {
        // If the new one is already known
        val oneShot = browser.services.mapNotNull { it[serial] }

        // If we find it on the moment it's becoming reachable
        val repeatable = browser.observe.mapNotNull { event ->
            if (event is IpControlBrowser.ServiceFound && event.service.serial == serial) {
                event.service
            } else {
                null
            }
        }

        return merge(oneShot, repeatable)
            .mapNotNull {
                clientProvider.provide(it)
            }
            .first()
            .apply {
                addSubscriptions(defaultClientSubscriptions)
            }
    }

    /**
     * startWith seeds the stream with the current state, so an already Disconnected client returns
     * at once instead of waiting for a change. takeWhile completes at the first Disconnected, and
     * ignoreElements turns that completion into the point where await resumes.
     */
    private suspend fun IpControlClient.awaitClosure() {
        observeState
            .startWith(
                Observable.fromCallable {
                    state
                },
            )
            .takeWhile { state -> state != IpControlClient.State.Disconnected }
            .ignoreElements()
            .await()
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.IpControlClientManager"

        /**
         * Pause after each connection ends or fails, before looking for the device again.
         */
        private val KEEP_ALIVE_DELAY = 10.seconds

        /**
         * Notification paths added to every client built here, both the first one and each
         * reconnected one.
         */
        @Suppress("ktlint:standard:max-line-length")
        private val defaultClientSubscriptions = setOf(
            DevicesApi.Notifications.deviceInfo.path,
            DevicesApi.Notifications.network.path,
            DevicesApi.Notifications.inputConfiguration.path,
            DevicesApi.Notifications.microphones.path,
            DevicesApi.Notifications.battery.path,
            DevicesApi.Notifications.logUpload.path,
            DevicesApi.Notifications.update.path,
            DevicesApi.Notifications.chromecast.path,
            DevicesApi.Notifications.voiceAssistants.path,
            DevicesApi.Notifications.bluetooth.path,

            SystemsApi.Notifications.balance.path,
            SystemsApi.Notifications.sam.path,
            SystemsApi.Notifications.sourceConfiguration.path,
            SystemsApi.Notifications.systemInfo.path,
            SystemsApi.Notifications.equalizer.path,
            SystemsApi.Notifications.roomAdaptation.path,
            SystemsApi.Notifications.bluetooth.path,
            SystemsApi.Notifications.ledMode.path,
            SystemsApi.Notifications.alexa.path,
            SystemsApi.Notifications.alexaLocale.path,
            SystemsApi.Notifications.assistants.path,
            SystemsApi.Notifications.networkPreferredInterface.path,
            SystemsApi.Notifications.powerManagement.path,
            SystemsApi.Notifications.displaySettings.path,
            SystemsApi.Notifications.neutralMode.path,
            SystemsApi.Notifications.nightModeOverlay.path,
            SystemsApi.Notifications.systemLatency.path,

            GroupsApi.Notifications.sources.path,
            GroupsApi.Notifications.activeSource.path,
            GroupsApi.Notifications.streamQuality.path,
            GroupsApi.Notifications.playbackPosition.path,

            SoundControlApi.Notifications.systemVolume.path,
            SoundControlApi.Notifications.groupVolume.path,
        )
    }
}
