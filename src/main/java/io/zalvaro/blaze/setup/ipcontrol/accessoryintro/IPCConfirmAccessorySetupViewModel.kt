/*
 * Reports the product type of the device awaiting accessory confirmation and forwards confirm and
 * back clicks to the IPC setup manager, which holds the setup flow state.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject

class IPCConfirmAccessorySetupViewModel @Inject constructor(
    private val setupManager: IPCSetupManager,
) : ViewModel() {

    val productType: ProductType
        get() {
            val state = setupManager.state
            // Any other state yields Unknown instead of failing, because no device is available to
            // read a serial from.
            if (state !is IPCSetupManager.State.ConfirmAccessorySetup) return ProductType.Unknown()
            return ProductType.fromSerial(state.device.serialNumber)
        }

    fun onClickConfirm() {
        setupManager.confirmAccessorySetup()
    }

    fun onClickBack() {
        setupManager.back()
    }
}
