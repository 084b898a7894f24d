/*
 * Publishes the current list of devices that still need setup. It combines on-network unconfigured
 * devices that report a serial with known devices whose setup state is Ongoing. execute merges
 * change events from both managers and waits five seconds after the last one. It then rebuilds the
 * whole list from the managers' current state, so the event payloads themselves are never used. A
 * snapshot is emitted first, then the list is delivered on the observe scheduler as a coroutine
 * Flow.
 */
package io.zalvaro.blaze.common.usecase.setup

import io.zalvaro.blaze.common.product.fromSerial
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class ObserveNonSetupDevicesUseCase(
    private val setupManager: BlazeSetupManager,
    private val deviceManager: DeviceManager,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) {
    companion object {
        /**
         * Debounce window in milliseconds: a burst of events at 0 s, 1 s and 3 s leads to one
         * rebuild at about 8 s.
         */
        private const val nonSetupDeviceEventsDebounce: Long = 5000
    }

    /**
     * Unconfigured devices come before finalizing ones in the returned list.
     */
    private fun getSetupDevices(): List<SetupDeviceState> {
        val configurationDevices = setupManager.getUnconfiguredDeviceList()
            .filter(Device::isOnNetwork)
            .mapNotNull { it.toSetupDeviceState() }

        val finalizingDevices = deviceManager.devices.values
            .filter { it.getSetupState() == io.zalvaro.lightmyfire.topology.model.Device.SetupState.Ongoing }
            .map { it.toSetupDeviceState() }

        return configurationDevices + finalizingDevices
    }

    fun execute(): Flow<List<SetupDeviceState>> {
        val observeDosEventsTask = setupManager.getDeviceListObservable()
            .filter { it is BlazeSetupManager.Event.SetupDeviceAdded || it is BlazeSetupManager.Event.SetupDeviceRemoved }
        val observeIpcEventsTask = deviceManager.observe
            .filter { deviceManager.devices[it.nodeId]?.getSetupState() != io.zalvaro.lightmyfire.topology.model.Device.SetupState.Finalized }

        // The two sources emit different types, hence Any; map discards each value anyway.
        return Observable.mergeArray<Any>(observeDosEventsTask, observeIpcEventsTask)
            .debounce(nonSetupDeviceEventsDebounce, TimeUnit.MILLISECONDS)
            .map { getSetupDevices() }
            .startWith(Observable.fromCallable { getSetupDevices() })
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .asFlow()
    }

    /**
     * Returns null when the id is not in the map or the product type has no illustration.
     */
    private fun DeviceManager.getProductIllustration(deviceId: UUID): ProductIllustration? =
        devices[deviceId]?.getProductType()?.illustrationRes()?.let { ProductIllustration(it, false) }

    // Devices without a serial number cannot be listed
    private fun Device.toSetupDeviceState(): SetupDeviceState? {
        val serial = serialNumber() ?: return null
        val type = ProductType.fromSerial(serial)
        return SetupDeviceState(
            serial = serial,
            productName = type.modelName,
            illustration = type.illustrationRes(ProductIllustrationType.MAIN)?.let { ProductIllustration(it, false) }
        )
    }

    /**
     * The illustration is looked up through the device manager by id, unlike the unconfigured
     * path, which derives the MAIN illustration from the serial.
     */
    private fun io.zalvaro.lightmyfire.topology.model.Device.toSetupDeviceState(): SetupDeviceState =
        SetupDeviceState(
            serial = getSerial(),
            productName = ProductType.fromSerial(getSerial()).modelName,
            illustration = deviceManager.getProductIllustration(getId())
        )
}
