/*
 * Keeps LED status per topology system and microphone status per device, built from the CTT
 * configuration services, and announces each update on a subject that carries only the affected
 * id. A manager listener stores each added configuration with its own per-host listener and drops
 * both when the service goes away. Per-host listeners rebuild state from all stored configurations
 * and write it into the public maps. Debounced topology SystemEvents re-run LED evaluation on the
 * main thread. LED mode, identify and shutdown commands go to CTT, GTPS and the power manager,
 * while display settings, stand-by and power management always complete with an error.
 */
package io.zalvaro.lightmyfire.meta.hardware

import io.zalvaro.canttouchthis.Configuration
import io.zalvaro.canttouchthis.ConfigurationManager
import io.zalvaro.canttouchthis.PowerManager
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.lightmyfire.core.hardware.HardwareEvent
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.LedStatusChanged
import io.zalvaro.lightmyfire.core.hardware.MicrophoneStatusChanged
import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.hardware.model.DisplaySettings
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.zalvaro.lightmyfire.core.topology.SystemEvent
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

class HardwareManagerMeta(
    private val topologyManagerMeta: TopologyManagerMeta,
    private val cttManager: ConfigurationManager,
    private val cttPowerManager: PowerManager,
    private val gtpsManager: GtpsManager
) : HardwareManager {
    /**
     * Events carry only an id, so subscribers read the matching map for the new value; being a
     * PublishSubject, it does not replay earlier events to late subscribers.
     */
    override val observe = PublishSubject.create<HardwareEvent>()
    override val ledStatus = mutableMapOf<UUID, LedStatus>()
    override val displaySettings = mutableMapOf<UUID, DisplaySettings>()
    override val microphoneStatus = mutableMapOf<UUID, MicrophoneStatus>()
    override val batteryStatus = mutableMapOf<UUID, BatteryStatus>()
    override val powerManagements = mutableMapOf<UUID, PowerManagement>()

    /**
     * Keyed by host id and kept in step with cttConfigurationListeners: CttListener adds and
     * removes entries in both maps together.
     */
    private val cttConfigurations = mutableMapOf<UUID, Configuration>()
    private val cttConfigurationListeners = mutableMapOf<UUID, Configuration.Listener>()
    private val topologyWatcher: Disposable

    init {
        //
        // Register a listener on the CTT manager
        //

        val cttListener = CttListener()

        // Handle the services that are already known
        cttManager.services().forEach {
            // Seeds state for services that already exist before the listener is registered for
            // later additions and removals.
            cttListener.onServiceAdded(it)
        }

        // Register a listener for the changes going forwards
        cttManager.registerListener(cttListener)

        //
        // Listen to topology changes and reevaluate Hardware states
        //

        topologyWatcher = topologyManagerMeta.observe
            .ofType(SystemEvent::class.java)
            .debounce(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A listener's LED evaluation recomputes the whole system holding its host, so
                // calling all of them refreshes every system with a known device. The 400 ms
                // debounce collapses a burst of SystemEvents into one pass after the burst ends.
                cttConfigurationListeners.values.forEach {
                    it.onLedModeChanged()
                }
            }
    }

    /**
     * Set addition removes ids that appear in more than one of the three maps.
     */
    override val managedNodes: Set<UUID> get() =
        topologyManagerMeta.devices.keys + topologyManagerMeta.systems.keys + topologyManagerMeta.groups.keys

    /**
     * defer moves the lookups and throws to subscription time, so they reach the subscriber as
     * onError.
     */
    override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable = Completable.defer {
        val system = topologyManagerMeta.systems[systemId] ?:
            throw IllegalArgumentException("Could not find system $systemId")

        val deviceIds = system.devices.keys
        if (deviceIds.isEmpty())
            throw IllegalArgumentException("$system is empty")

        // A device with no stored configuration becomes an error Completable rather than stopping
        // the loop. mergeDelayError still runs the other requests and reports errors only after
        // all finish; with three devices and one missing, two get the mode and the result is an
        // error.
        deviceIds.map { deviceId ->
            cttConfigurations[deviceId]?.setLedMode(mode.toMetaModel())?.toCompletable()
                ?: Completable.error(Exception("Failed to find CTT client for device $deviceId"))
        }.let {
            Completable.mergeDelayError(it)
        }
    }

    override fun setDisplaySettings(systemId: UUID, settings: DisplaySettings): Completable =
        Completable.error(UnsupportedOperationException("Display settings are not supported on meta clients"))

    override fun identifyDevice(deviceId: UUID): Completable =
        Single.fromCallable {
            // fromCallable turns the throw into an error, including when there is no active
            // installation.
            val installation = gtpsManager.activeInstallation()
            installation?.getDeviceByHostId(deviceId)
                ?: throw IllegalArgumentException("Could not find GTPS client for device $deviceId")
        }.flatMapCompletable {
            it.identify().toCompletable()
        }

    /**
     * powerOff is not called until the Completable is subscribed.
     */
    override fun shutdown(nodeId: UUID): Completable = Completable.defer {
        cttPowerManager.powerOff(nodeId).toCompletable()
    }

    override fun standBy(nodeId: UUID): Completable =
        Completable.error(UnsupportedOperationException("StandBy a product is not supported on meta clients"))

    override fun setPowerManagement(
        systemId: UUID,
        autoPowerOffMode: PowerManagement.AutoPowerOffMode,
        autoPowerOffPeriod: Int,
        autoStandByMode: PowerManagement.AutoStandByMode?,
        autoStandByPeriod: Int?
    ): Completable =
        Completable.error(UnsupportedOperationException("Power modes are not supported on meta clients"))

    private inner class CttListener: ConfigurationManager.Listener {
        override fun onServiceAdded(config: Configuration?) {
            // Null configurations are ignored.
            if (config == null) return

            val hostId = config.hostId()
            val configListener = CttConfigListener(hostId)

            // Keep the references
            cttConfigurationListeners[hostId] = configListener
            // Stored before the initial evaluation, since both evaluations read cttConfigurations
            // and would otherwise find no entry for this host.
            cttConfigurations[hostId] = config

            Timber.i("CantTouchThis service added for $hostId")

            // Initialize state for this device
            configListener.onLedModeChanged()
            configListener.onMicrophoneStatusChanged()

            // Register the listener on the configuration
            config.registerListener(configListener)
        }

        override fun onServiceRemoved(config: Configuration?) {
            if (config == null) return

            val hostId = config.hostId()
            // Removed first so the later evaluations run without this device's configuration.
            val storedConfig = cttConfigurations.remove(hostId)
            val storedConfigListener = cttConfigurationListeners.remove(hostId)

            Timber.i("CantTouchThis service removed for $hostId")

            // Unregisters only when both a configuration and a listener were stored for this host.
            if (storedConfig != null && storedConfigListener != null)
                storedConfig.unregisterListener(storedConfigListener)

            storedConfigListener?.onLedModeChanged() // Re-evaluates the system state without this device
            storedConfigListener?.onMicrophoneStatusChanged() // Will clear the state for this device
        }
    }

    //
    // State changes for devices follow the same process:
    //      Eval the new state from the CTT configurations
    //      Store the new state in the states map
    //      Remove the key if the new state is null
    //      Send a state Event
    //

    private inner class CttConfigListener(private val hostId: UUID): Configuration.Listener {

        override fun onLedModeChanged() {
            // Finds the first system whose device set includes this host.
            val system = topologyManagerMeta.systems?.values?.firstOrNull { system ->
                system.devices.keys.contains(hostId)
            }

            if (system == null) {
                // Remove out of date state
                val staleIds = ledStatus.keys.minus(topologyManagerMeta.systems.keys)

                staleIds.forEach {
                    ledStatus.remove(it)
                }

                staleIds.forEach {
                    observe.onNext(LedStatusChanged(it))
                }
            } else {
                // Combines the statuses of the system's devices. Devices without a stored
                // configuration or without a status are skipped.
                val newLedStatus = system.devices.keys.mapNotNull {
                    cttConfigurations[it]?.getGenericLedStatus()
                }.reduce()

                Timber.i("LED status for $hostId changed to $newLedStatus")

                if (newLedStatus == null)
                    ledStatus.remove(system.id)
                else
                    ledStatus.put(system.id, newLedStatus)

                // Emitted after every evaluation, even when the value is unchanged.
                observe.onNext(LedStatusChanged(system.id))
            }
        }

        override fun onMicrophoneStatusChanged() {
            // Microphone state is per device, keyed by host id, and becomes null once the
            // configuration has been removed, which clears the entry.
            val newMicrophoneStatus = cttConfigurations[hostId]?.getGenericMicrophoneStatus()

            Timber.i("Microphone status for $hostId changed to $newMicrophoneStatus")

            if (newMicrophoneStatus == null)
                microphoneStatus.remove(hostId)
            else
                microphoneStatus.put(hostId, newMicrophoneStatus)

            observe.onNext(MicrophoneStatusChanged(hostId))
        }
    }
}
