/*
 * Builds the list of network devices still awaiting setup and re-emits it whenever device or
 * installation data changes. startScan and resumeScan both wrap the same doScan pipeline; they
 * differ only in that startScan empties the set of removed serials on subscribe, while resumeScan
 * keeps it. A device is listed when no Demo or OpticalDirect installation claims its ID, its setup
 * state is Ongoing, and its serial was not passed to removeDevice.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.scan

import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.model.Installation
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NetworkSetupScanner(
    private val deviceManager: DeviceManager,
    private val installationManager: InstallationManager
) : SetupScanner<SetupDevice.IPControl.Network> {

    /**
     * Recomputed on every read rather than cached, so it always reflects the current managers and
     * removed serials.
     */
    override val setupDevices: List<SetupDevice.IPControl.Network> get() = unconfiguredDevices()

    override fun startScan(): Observable<List<SetupDevice.IPControl.Network>> =
        doScan()
            .doOnSubscribe {
                // Clearing here makes serials dismissed during an earlier scan show up again on a
                // fresh start.
                filteredDevices.clear()
                Timber.i("Started scan")
            }
            .doFinally { Timber.i("Stopped scan") }

    override fun resumeScan(): Observable<List<SetupDevice.IPControl.Network>> =
        doScan()
            .doOnSubscribe { Timber.i("Resumed scan") }
            .doFinally { Timber.i("Stopped scan") }

    override fun removeDevice(serial: String) {
        // Nothing is emitted here; the serial is dropped only at the next recomputation.
        filteredDevices.add(serial)
    }

    /**
     * The merged sources serve only as change triggers, and their values are ignored. Debounce
     * folds bursts within 200 ms into one recomputation. startWith emits the current list at once,
     * so subscribers need not wait for a change.
     */
    private fun doScan(): Observable<List<SetupDevice.IPControl.Network>> =
        Observable.mergeArray(
            deviceManager.observe,
            installationManager.observe.asObservable(Dispatchers.Main)
        )
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { unconfiguredDevices() }
            .doOnNext { list -> Timber.i("Updated list: $list") }
            .startWith(Observable.fromCallable(::unconfiguredDevices))
            .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Only Demo and OpticalDirect installations count as configured, so devices in installations
     * of any other type stay eligible.
     */
    private fun unconfiguredDevices(): List<SetupDevice.IPControl.Network> {
        val configuredDeviceIds = buildSet {
            installationManager.installations.values.forEach { installation ->
                when (installation.type) {
                    Installation.Type.Demo -> addAll(installation.deviceIds)
                    Installation.Type.OpticalDirect -> addAll(installation.deviceIds)
                    else -> Unit
                }
            }
        }

        // Map minus set drops entries whose keys are in configuredDeviceIds. For example, devices
        // {a, b, c} with a in a Demo installation leaves b and c, which are then kept only if
        // Ongoing and not removed.
        return (deviceManager.devices - configuredDeviceIds)
            .filterValues { it.setupState == Device.SetupState.Ongoing }
            .filterNot { filteredDevices.contains(it.value.serial) }
            .map { map -> SetupDevice.IPControl.Network(map.value.serial, map.value.id, false) }
    }

    /**
     * Serials hidden via removeDevice; emptied only when startScan is subscribed.
     */
    private val filteredDevices =
        mutableSetOf<String>()
}
