/*
 * Turns the failure screen's button presses into calls on the shared setup manager. It also tells
 * the screen whether the device being set up has an Ethernet port.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.hasEthernet
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject

class IPCBleConfigurationFailedViewModel @Inject constructor(
    private val setupManager: IPCSetupManager
) : ViewModel() {

    /**
     * Reread from the manager's current state on each access. It is false when that state is not
     * BleConfigurationFailed or carries no device.
     */
    val setupDeviceHasEthernet: Boolean
        get() = (setupManager.state as? IPCSetupManager.State.BleConfigurationFailed)?.device?.let {
            ProductType.fromSerial(it.serialNumber).hasEthernet
        } ?: false

    fun onClickRetry() {
        setupManager.tryBleConfiguration()
    }

    fun onClickTryEthernet() {
        setupManager.tryEthernetConfiguration()
    }

    fun onClickBack() {
        setupManager.back()
    }
}
