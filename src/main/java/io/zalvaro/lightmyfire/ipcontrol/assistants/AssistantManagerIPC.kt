/*
 * Keeps in-memory voice-assistant state per device and per system, fed by notification streams
 * from device clients, and announces each change on observe with only the id, so listeners read
 * the maps afterwards. Construction wires up devices that are already known and then follows
 * topology events, adding watchers for new devices and dropping state for removed devices and
 * systems. Each device gets four subscriptions (device assistants, system Alexa settings, system
 * locale, system assistants), all delivered on the main thread and bundled under the device id.
 * Settings and locale are cached per system, so a later assistants update can build a full Enabled
 * entry, and they also patch an existing Enabled entry in place. The command methods look up a
 * client when subscribed and post one request, returning a Completable.
 */
package io.zalvaro.lightmyfire.ipcontrol.assistants

import io.zalvaro.lightmyfire.core.assistants.AssistantEvent
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.DeviceAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants.AlexaConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants.AlexaLocale
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Locale
import java.util.UUID

class AssistantManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) : AssistantManager {

    /**
     * A PublishSubject does not replay, so a subscriber only sees changes made after it subscribes
     * and must read the maps for the current state.
     */
    override val observe: PublishSubject<AssistantEvent> = PublishSubject.create()

    /**
     * Each list holds at most one entry, because updates are built with listOfNotNull of a single
     * value.
     */
    override val deviceAssistants: MutableMap<UUID, List<DeviceAssistant>> = mutableMapOf()
    /**
     * Each list holds at most one entry, because updates always store listOf with a single
     * converted value.
     */
    override val systemAssistants: MutableMap<UUID, List<SystemAssistant>> = mutableMapOf()

    /**
     * Holds the latest value reported for each system even while that system has no assistant
     * entry, so onSystemAssistantsUpdated can use it later.
     */
    private val alexaConfigurations = mutableMapOf<UUID, AlexaConfiguration>()
    private val alexaLocales = mutableMapOf<UUID, AlexaLocale>()

    /**
     * One CompositeDisposable per device id, which onDeviceRemoved disposes as a unit.
     */
    private val deviceWatchers = mutableMapOf<UUID, Disposable>()
    private val topologyWatcher: Disposable

    init {
        Timber.i("Initializing")

        // Devices that exist before construction get their watchers here without waiting for a
        // DeviceAdded event.
        topologyManager.devices
            .keys
            .forEach(::onDeviceAdded)

        topologyWatcher = topologyManager.observe
            .observeOn(mainThread())
            .subscribe { e -> onTopologyEvent(e) }
    }

    override fun authorizeAlexa(
        deviceId: UUID,
        encryptedAuthorizationCode: String,
        encryptedAesKey: String,
        clientId: String,
        redirectUri: String,
        state: String
    ): Completable {
        // fromCallable delays the client lookup until subscription, so any exception from
        // requireDeviceClient reaches the subscriber as onError instead of being thrown by this
        // call.
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable {
                it.postAlexaAuthorization(
                    request = IPCDeviceVoiceAssistants.Alexa.Authorize(
                        encryptedAuthorizationCode,
                        encryptedAesKey,
                        clientId,
                        redirectUri,
                        state
                    )
                )
            }
    }

    override fun setAlexaLocale(
        systemId: UUID,
        locale: Locale
    ): Completable {
        // The locale is sent as a BCP 47 tag; for example, Locale.UK becomes "en-GB".
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                it.postAlexaLocale(
                    request = AlexaLocale.SetLocale(locale.toLanguageTag())
                )
            }
    }

    override fun setAlexaDoNotDisturb(
        systemId: UUID,
        doNotDisturb: Boolean
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                it.postAlexaSettings(
                    request = AlexaConfiguration.SetConfiguration(doNotDisturb)
                )
            }
    }

    /**
     * defer repeats both lookups on every subscription. A device client is tried first, so an id
     * that matches both kinds of client signs out through the "devices" path.
     */
    override fun signOutFromAlexa(targetId: UUID): Completable =
        Completable.defer {
            val deviceClient = deviceManager.deviceClients[targetId]
            val systemClient = deviceManager.getSystemClient(targetId)

            if (deviceClient != null) {
                deviceClient.postAlexaSignOut("devices")
            } else if (systemClient != null) {
                systemClient.postAlexaSignOut("systems")
            } else {
                Completable.error(Exception("targetId must be a deviceId or a systemId"))
            }
        }

    private fun onTopologyEvent(event: TopologyEvent) {
        // Topology events of any other kind are ignored.
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is SystemRemoved -> onSystemRemoved(event.nodeId)
            else -> Unit
        }
    }

    /**
     * Returns without a watcher if either the client or the device is not yet known. systemId is
     * captured once, so system notifications from this device are always filed under the system it
     * had when the watchers were created.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val client = deviceManager.deviceClients[deviceId] ?: return
        val device = deviceManager.devices[deviceId] ?: return
        val systemId = device.systemId

        val deviceAssit = client.observeEndpoint(DevicesApi.Notifications.voiceAssistants)
            .observeOn(mainThread())
            .subscribe { assistants ->
                onDeviceAlexaUpdate(deviceId, assistants)
            }

        // System-level notifications come through a device client, so every device of the same
        // system opens its own copy of these streams, and each copy overwrites the same per-system
        // entries.
        val alexaConfig = client.observeEndpoint(SystemsApi.Notifications.alexa)
            .observeOn(mainThread())
            .subscribe { config ->
                onAlexaConfigUpdate(systemId, config)
            }

        val alexaLocale = client.observeEndpoint(SystemsApi.Notifications.alexaLocale)
            .observeOn(mainThread())
            .subscribe { locale ->
                onAlexaLocaleUpdate(systemId, locale)
            }

        val systemAssit = client.observeEndpoint(SystemsApi.Notifications.assistants)
            .observeOn(mainThread())
            .subscribe { assistants ->
                onSystemAssistantsUpdated(systemId, assistants)
            }

        // Bundling all four subscriptions lets removal stop every stream for the device with a
        // single dispose.
        deviceWatchers[deviceId] = CompositeDisposable(
            deviceAssit, systemAssit, alexaConfig, alexaLocale
        )
    }

    /**
     * An event is emitted even if the device had no stored assistants.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.disposeAndRemove(deviceId)
        deviceAssistants.remove(deviceId)

        observe.onNext(DeviceAssistantsChanged(deviceId))
    }

    /**
     * Only the assistant entry is dropped; device watchers and the cached Alexa settings and
     * locale are left as they are.
     */
    private fun onSystemRemoved(systemId: UUID) {
        systemAssistants.remove(systemId)

        observe.onNext(SystemAssistantsChanged(systemId))
    }

    /**
     * If alexa is null, an empty list is stored instead of removing the key, and a change event is
     * still emitted.
     */
    private fun onDeviceAlexaUpdate(deviceId: UUID, state: IPCDeviceVoiceAssistants) {
        val assistants = listOfNotNull(
            state.alexa?.toGenericState()
        )
        deviceAssistants[deviceId] = assistants

        observe.onNext(DeviceAssistantsChanged(deviceId))
    }

    /**
     * If settings or locale have not arrived yet, the converter falls back to defaults
     * (do-not-disturb false, Locale.ROOT), which are corrected when onAlexaConfigUpdate or
     * onAlexaLocaleUpdate runs.
     */
    private fun onSystemAssistantsUpdated(systemId: UUID, assistants: IPCSystemVoiceAssistants) {
        val config = alexaConfigurations[systemId]
        val locale = alexaLocales[systemId]

        val toAdd = assistants.alexa?.toGenericState(
            systemId = systemId, config = config, locale = locale
        )

        // A null result (Unknown status or no alexa field) removes the system's entry rather than
        // storing an empty list.
        if (toAdd != null) {
            systemAssistants[systemId] = listOf(toAdd)
            observe.onNext(SystemAssistantsChanged(systemId))
        } else {
            systemAssistants.remove(systemId)
            observe.onNext(SystemAssistantsChanged(systemId))
        }
    }

    /**
     * The value is cached first, so it is also applied when no Enabled entry exists yet. Disabled
     * and Multiple entries are left unchanged.
     */
    private fun onAlexaConfigUpdate(systemId: UUID, alexaConfig: AlexaConfiguration) {
        alexaConfigurations[systemId] = alexaConfig

        systemAssistants[systemId]
            ?.filterIsInstance<SystemAssistant.Alexa.Enabled>()
            ?.firstOrNull()
            ?.let {
                // A null mode is logged and then treated as false.
                if (alexaConfig.doNotDisturbMode == null) {
                    Timber.w("Alexa configuration for $systemId has a null doNotDisturbMode")
                }

                val updated =
                    it.copy(isInDoNotDisturbMode = alexaConfig.doNotDisturbMode ?: false)

                // The whole list is replaced with the one updated Enabled entry, which matches the
                // one-entry shape that onSystemAssistantsUpdated stores.
                systemAssistants[systemId] = listOf(updated)
                observe.onNext(SystemAssistantsChanged(systemId))
            }
    }

    private fun onAlexaLocaleUpdate(systemId: UUID, alexaLocale: AlexaLocale) {
        alexaLocales[systemId] = alexaLocale

        systemAssistants[systemId]
            ?.filterIsInstance<SystemAssistant.Alexa.Enabled>()
            ?.firstOrNull()
            ?.let {
                // A missing or unparsable tag is logged and replaced with Locale.ROOT.
                val locale = alexaLocale.locale?.asLocale()
                if (locale == null) {
                    Timber.w("Alexa configuration for $systemId has a null locale")
                }

                val updated =
                    it.copy(currentLocale = locale ?: Locale.ROOT)

                systemAssistants[systemId] = listOf(updated)
                observe.onNext(SystemAssistantsChanged(systemId))
            }
    }
}
