/*
 * Keeps a product-info screen in sync with one device while it is attached. attach stores the view
 * and device id and subscribes to address changes for that device, rebuilding the screen on the
 * main thread. It also runs a coroutine-backed Completable that finishes once availability turns
 * false, which dismisses the view. setupView reads the device, firmware and addresses from the
 * managers at call time and pushes a fresh ProductState. detach clears the view and disposes both
 * subscriptions, so no later event reaches the screen.
 */
package io.zalvaro.blaze.home.settings.info

import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.Inet4Address
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.rx2.rxCompletable

class ProductInfoPresenterImp(
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val updateManager: UpdateManager,
    private val networkManager: NetworkManager
) : ProductInfoPresenter {

    private var view: ProductInfoScreen? = null
    private var watcher: Disposable? = null
    private var addressWatcher: Disposable? = null
    private var deviceId = UUID(0, 0)
    /**
     * Looked up on every read, so it reflects the topology at that moment and is null once the
     * device is no longer in it.
     */
    private val device: Device?
        get() = topologyManager.devices[deviceId]

    override fun attach(view: ProductInfoScreen, deviceId: UUID) {
        this.view = view
        this.deviceId = deviceId

        addressWatcher = networkManager.observe
            .ofType(NetworkEvent.NetworkAddressesChanged::class.java)
            .filter { it.deviceId == deviceId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setupView() }

        // takeWhile stops the flow at the first false emission, and collect then returns,
        // completing the Completable.
        watcher = rxCompletable {
            // Completes once the device is no longer available
            topologyManager.observeDeviceAvailability(deviceId)
                .takeWhile { it }
                .collect()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.dismiss() }

        // Fills the screen right away instead of waiting for an address-change event.
        setupView()
    }

    override fun detach() {
        view = null
        watcher?.dispose()
        addressWatcher?.dispose()
    }

    override fun onClickIdentifyProduct() {
        // Errors are turned into completion and the subscription is not stored, so detach does not
        // cancel an identify request already sent.
        hardwareManager.identifyDevice(deviceId).onErrorComplete().subscribe()
    }

    private fun setupView() {
        // Leaves the screen unchanged when the device is not in the topology.
        val device = device ?: return

        val productType = ProductType.fromSerial(device.serial)
        val name = productType.modelName
        val serial = device.serial
        val pictureRes = productType.illustrationRes()
        // An empty string is shown when no firmware is known for the device.
        val firmware = updateManager.deviceFirmwares[deviceId]?.version ?: ""
        // Only IPv4 addresses are kept, so one IPv4 plus one IPv6 address yields a one-element
        // list, and a device with no entry yields an empty list.
        val ipAddresses = networkManager.networkAddresses[deviceId].orEmpty()
            .filterIsInstance<Inet4Address>()
            .mapNotNull { it.hostAddress }

        view?.setProductState(
            ProductInfoScreen.ProductState(
                name = name,
                serial = serial,
                firmware = firmware,
                ipAddresses = ipAddresses,
                pictureRes = pictureRes
            )
        )
    }
}
