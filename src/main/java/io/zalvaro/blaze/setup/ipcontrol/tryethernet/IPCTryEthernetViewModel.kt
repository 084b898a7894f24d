/*
 * Exposes the product type for the Ethernet-setup step and passes the user's button taps to the
 * shared IPCSetupManager, which holds the setup state.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet

import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject

class IPCTryEthernetViewModel @Inject constructor(
    private val setupManager: IPCSetupManager,
) : ViewModel() {

    /**
     * This getter recomputes on every read. It resolves the type through ProductType.fromSerial
     * only while the manager's state is TryEthernet and has a device serial. Otherwise it passes
     * null to orUnknown.
     */
    val setupProductType: ProductType
        get() = (setupManager.state as? IPCSetupManager.State.TryEthernet)?.device?.serialNumber
            .let { it?.let(ProductType::fromSerial) }
            .orUnknown()


    // Actions

    fun onClickConfirm() {
        setupManager.configureDevice()
    }

    fun onClickTryWirelessConfiguration() {
        setupManager.tryBleConfiguration()
    }

    /**
     * Back calls the same Bluetooth configuration path as the wireless button.
     */
    fun onClickBack() {
        setupManager.tryBleConfiguration()
    }

}
