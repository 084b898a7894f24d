package io.zalvaro.blaze.installation

import io.zalvaro.getthepartystarted.Installation
import io.reactivex.Completable
import io.reactivex.Observable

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
