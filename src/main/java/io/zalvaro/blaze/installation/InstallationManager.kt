package io.zalvaro.blaze.installation

import io.zalvaro.getthepartystarted.Installation
import io.reactivex.Completable
import io.reactivex.Observable
import io.zalvaro.getthepartystarted.Device

/**
 * Interface between gtps and the app.
 */
interface InstallationManager {
    /**
     * Read from gtps on every access, so two reads may differ, and the result need not be an
     * available installation.
     */
    val activeInstallation: Installation
    /**
     * Emits only on later changes of the active installation, with no initial value. Read
     * activeInstallation when the current one is needed.
     */
    val observeActiveInstallation: Observable<Installation>

    /**
     * Finds an available Installation and sets it as active if needed.
     * @return A Completable which will complete as soon as an available Installation is found.
     */
    fun joinAvailableInstallation() : Completable

    /**
     * Finds an available Installation, sets it as active and
     * waits for the next Topology to be discovered.
     * This waits for the topology change to be "complete"
     * i.e. for the number of available System to stop changing for [topologyDebounce],
     * or the [topologyTimeout] to expire, whichever happens first
     *
     * @param installationTimeout Amount of time in milliseconds to wait for an available Installation
     * @param topologyTimeout Amount of time in milliseconds to wait for the next topology
     * @param topologyDebounce Amount of time in milliseconds to wait after the last received topology update
     * @return A Completable which will complete as soon as the next topology is received
     * or after the given topologyTimeout. If, at that time, the topologyManager has NO configured
     * Device, an Error event will be sent.
     */
    fun joinAvailableInstallationAndWaitForTopology(
        installationTimeout: Long,
        topologyTimeout: Long,
        topologyDebounce: Long = 600L
    ) : Completable

    /**
     * Set the active installation. If the active installation is already an available installation,
     * then nothing is done. Otherwise, we find the first available installation and set it as active.
     * If there is no available installation, we create one using the SSID of the currently connected Wifi network
     */
    fun prepareInstallationForSetup()

}

/**
 * Emits only on changes: there is no initial value, so subscribers see nothing until availability
 * next changes.
 */
val Installation.observeAvailability: Observable<Boolean>
    get() = Observable.create<Boolean> { emitter ->
        val listener = object : Installation.InstallationListener {
            override fun onAvailabilityChanged(available: Boolean) {
                emitter.onNext(available)
            }

            override fun onActiveChanged(active: Boolean) {}

            override fun onDeviceActive(d: Device) {}

            override fun onDeviceAdded(d: Device) {}

            override fun onDeviceInactive(d: Device) {}

            override fun onDeviceRemoved(d: Device) {}

            override fun onKnownChanged(known: Boolean) {}

            override fun onNameChanged(name: String) {}
        }
        // Disposing the subscription unregisters the listener, so each subscriber keeps its own
        // listener only while subscribed.
        emitter.setCancellable {
            unregisterListener(listener)
        }
        registerListener(listener)
    }

/**
 * Emits Unit when a device is added, removed, activated or deactivated. The event carries no
 * device, so subscribers must query the installation for the current state.
 */
val Installation.observeDevices: Observable<Unit>
    get() = Observable.create<Unit> { emitter ->
        val listener = object : Installation.InstallationListener {
            override fun onDeviceAdded(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceRemoved(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceActive(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceInactive(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onActiveChanged(active: Boolean) {}

            override fun onAvailabilityChanged(available: Boolean) {}

            override fun onKnownChanged(known: Boolean) {}

            override fun onNameChanged(name: String) {}
        }
        emitter.setCancellable {
            unregisterListener(listener)
        }
        registerListener(listener)
    }

/**
 * One-line summary of the installation, for logs.
 */
fun Installation.prettyPrint(): String =
    "${name()} ${id()} - type: ${type()} - isDefault: ${isDefault()} - isAvailable: ${isAvailable()}" +
        " - isActive: ${isActive()} - isKnown: ${isKnown()}"
