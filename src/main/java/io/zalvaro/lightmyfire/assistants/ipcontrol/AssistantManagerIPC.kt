/*
 * Tracks voice assistant state for each device and system in the IP control topology, and sends
 * Alexa commands to devices and systems. At construction it wires every device already in the
 * topology, then follows topology events. Each wired device gets four endpoint subscriptions: one
 * for its own assistants, and three for its system's assistants, Alexa configuration and locale.
 * Notifications are handled on the Android main thread; each one updates the public maps and then
 * emits a changed event on observe. Configuration and locale are cached per system, so a later
 * assistants notification can merge them in, and updates to them patch an already enabled system
 * Alexa.
 */
package io.zalvaro.lightmyfire.assistants.ipcontrol

import io.zalvaro.lightmyfire.assistants.AssistantEvent
import io.zalvaro.lightmyfire.assistants.AssistantManager
import io.zalvaro.lightmyfire.assistants.DeviceAssistantsChanged
import io.zalvaro.lightmyfire.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystemVoiceAssistants
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import timber.log.Timber

class AssistantManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) : AssistantManager {

    /**
     * Emits a changed event after each map update. As a PublishSubject it does not replay past
     * events, so late subscribers should read the maps for the current state.
     */
    override val observe: PublishSubject<AssistantEvent> = PublishSubject.create()

    override val deviceAssistants: MutableMap<UUID, List<DeviceAssistant>> =
        mutableMapOf()

    override val systemAssistants: MutableMap<UUID, List<SystemAssistant>> =
        mutableMapOf()

    /**
     * Holds the last configuration and locale per system, so onSystemAssistantsUpdated can use
     * them even when they arrived before the assistants notification.
     */
    private val alexaConfigurations: MutableMap<UUID, IPCSystemVoiceAssistants.AlexaConfiguration> =
        mutableMapOf()
    private val alexaLocales: MutableMap<UUID, IPCSystemVoiceAssistants.AlexaLocale> =
        mutableMapOf()

    /**
     * Holds one CompositeDisposable per device with its four endpoint subscriptions, so
     * onDeviceRemoved can cancel them together.
     */
    private val deviceWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    private val topologyWatcher: Disposable

    init {
        Timber.i("Initializing")
        // Devices that exist before construction produce no DeviceAdded event, so they are wired
        // here before subscribing to later events.
        topologyManager.devices.keys.forEach { deviceId -> onDeviceAdded(deviceId) }
        topologyWatcher = topologyManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTopologyEvent)
    }

    /**
     * The client lookup runs inside fromCallable at subscription time, so a failing lookup ends
     * the Completable with an error instead of throwing to the caller.
     */
    override fun authorizeAlexa(
        deviceId: UUID,
        encryptedAuthorizationCode: String,
        encryptedAesKey: String,
        clientId: String,
        redirectUri: String,
        state: String
    ): Completable = Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
        .flatMapCompletable { client ->
            client.postAlexaAuthorization(
                request = IPCDeviceVoiceAssistants.Alexa.Authorize(
                    encryptedAuthorizationCode = encryptedAuthorizationCode,
                    encryptedAesKey = encryptedAesKey,
                    clientId = clientId,
                    redirectUri = redirectUri,
                    state = state
                )
            )
        }

    /**
     * The locale is sent as a language tag; for example, Locale("en", "US") is sent as "en-US".
     */
    override fun setAlexaLocale(systemId: UUID, locale: Locale): Completable =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                client.postAlexaLocale(
                    request = IPCSystemVoiceAssistants.AlexaLocale.SetLocale(locale.toLanguageTag())
                )
            }

    override fun setAlexaDoNotDisturb(systemId: UUID, doNotDisturb: Boolean): Completable =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                client.postAlexaSettings(
                    request = IPCSystemVoiceAssistants.AlexaConfiguration.SetConfiguration(doNotDisturb)
                )
            }

    /**
     * defer postpones the lookup until subscription. The device client is checked first, so an id
     * found in both lookups is signed out as a device.
     */
    override fun signOutFromAlexa(targetId: UUID): Completable = Completable.defer {
        val deviceClient = deviceManager.deviceClients[targetId]
        val systemClient = deviceManager.getSystemClient(targetId)

        // The sign-out endpoint is addressed either at the device or at the whole system
        when {
            deviceClient != null -> deviceClient.postAlexaSignOut("devices")
            systemClient != null -> systemClient.postAlexaSignOut("systems")
            else -> Completable.error(Exception("targetId must be a deviceId or a systemId"))
        }
    }

    /**
     * Topology events other than these three are ignored.
     */
    fun onTopologyEvent(event: TopologyEvent) {
        if (event is DeviceAdded) {
            onDeviceAdded(event.nodeId)
        } else if (event is DeviceRemoved) {
            onDeviceRemoved(event.nodeId)
        } else if (event is SystemRemoved) {
            onSystemRemoved(event.nodeId)
        }
    }

    private fun onDeviceAdded(deviceId: UUID) {
        // A device without a client or a known systemId gets no watcher, so no assistant state is
        // tracked for it.
        val client = deviceManager.deviceClients[deviceId] ?: return
        val systemId = deviceManager.devices[deviceId]?.systemId ?: return

        // System endpoints are observed through each device's client and stored under that
        // device's systemId, so every device of one system feeds the same system entry.
        deviceWatchers[deviceId] = CompositeDisposable(
            client.observeEndpoint(DevicesApi.Notifications.voiceAssistants)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onDeviceAlexaUpdate(deviceId, it) },

            client.observeEndpoint(SystemsApi.Notifications.alexa)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onAlexaConfigUpdate(systemId, it) },

            client.observeEndpoint(SystemsApi.Notifications.alexaLocale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onAlexaLocaleUpdate(systemId, it) },

            client.observeEndpoint(SystemsApi.Notifications.assistants)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSystemAssistantsUpdated(systemId, it) }
        )
    }

    /**
     * Emits a change even when the device had no stored assistants.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.disposeAndRemove(deviceId)
        deviceAssistants.remove(deviceId)
        observe.onNext(DeviceAssistantsChanged(deviceId))
    }

    /**
     * Only the assistant list is cleared here; the cached configuration and locale for this system
     * are left as they are.
     */
    private fun onSystemRemoved(systemId: UUID) {
        systemAssistants.remove(systemId)
        observe.onNext(SystemAssistantsChanged(systemId))
    }

    private fun onDeviceAlexaUpdate(deviceId: UUID, state: IPCDeviceVoiceAssistants) {
        // The device's list has at most one entry: its Alexa state, or nothing when the
        // notification has no Alexa.
        deviceAssistants[deviceId] = listOfNotNull(
            state.alexa?.toGenericState()
        )
        observe.onNext(DeviceAssistantsChanged(deviceId))
    }

    private fun onSystemAssistantsUpdated(systemId: UUID, assistants: IPCSystemVoiceAssistants) {
        val alexaConfig = alexaConfigurations[systemId]
        val alexaLocale = alexaLocales[systemId]
        // Either cached value may be null if its notification has not arrived yet.
        val systemAlexa = assistants.alexa?.toGenericState(systemId, alexaConfig, alexaLocale)

        // A missing Alexa removes the system's entry instead of storing an empty list; both
        // branches emit a change.
        if (systemAlexa != null) {
            systemAssistants[systemId] = listOf(systemAlexa)
            observe.onNext(SystemAssistantsChanged(systemId))
        } else {
            systemAssistants.remove(systemId)
            observe.onNext(SystemAssistantsChanged(systemId))
        }
    }

    private fun onAlexaConfigUpdate(
        systemId: UUID,
        alexaConfig: IPCSystemVoiceAssistants.AlexaConfiguration
    ) {
        alexaConfigurations[systemId] = alexaConfig
        // The state is patched only when an Enabled Alexa is stored. Otherwise the configuration
        // is only cached and is applied at the next assistants notification.
        systemAssistants[systemId]
            ?.filterIsInstance<SystemAssistant.Alexa.Enabled>()
            ?.firstOrNull()
            ?.let { alexa ->
                val doNotDisturbMode = alexaConfig.doNotDisturbMode
                if (doNotDisturbMode == null) {
                    Timber.w("Alexa configuration for $systemId has a null doNotDisturbMode")
                }
                // A null doNotDisturbMode is logged and then stored as false.
                val alexaWithNewDoNotDisturb =
                    alexa.copy(doNotDisturb = doNotDisturbMode ?: false)
                // The list is replaced by a single entry, which matches onSystemAssistantsUpdated,
                // since that method stores at most one.
                systemAssistants[systemId] = listOf(alexaWithNewDoNotDisturb)
                observe.onNext(SystemAssistantsChanged(systemId))
            }
    }

    private fun onAlexaLocaleUpdate(systemId: UUID, alexaLocale: IPCSystemVoiceAssistants.AlexaLocale) {
        alexaLocales[systemId] = alexaLocale
        // As with configuration, only an Enabled Alexa is patched. A locale that asLocale cannot
        // turn into a Locale is logged and replaced by Locale.ROOT.
        systemAssistants[systemId]
            ?.filterIsInstance<SystemAssistant.Alexa.Enabled>()
            ?.firstOrNull()
            ?.let { alexa ->
                val updatedAlexa = alexa.copy(
                    locale = alexaLocale.locale.asLocale() ?: Timber.w("Alexa configuration for $systemId has a null locale").let { Locale.ROOT }
                )
                systemAssistants[systemId] = listOf(updatedAlexa)
                observe.onNext(SystemAssistantsChanged(systemId))
            }
    }
}
