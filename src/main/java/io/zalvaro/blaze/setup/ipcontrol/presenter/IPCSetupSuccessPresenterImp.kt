/*
 * Shows the setup success screen. Attach reads the setup manager's state once, and both buttons
 * end device setup, passing true only when the user chose to set up another product.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessScreen
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType

class IPCSetupSuccessPresenterImp(
  private val ipcSetupManager: IPCSetupManager
) : IPCSetupSuccessPresenter {

  private var view: IPCSetupSuccessScreen? = null

  override fun attach(view: IPCSetupSuccessScreen) {
    this.view = view

    // Any other state leaves the view attached but with no state set, and later state changes are
    // not observed.
    val state = (ipcSetupManager.state as? IPCSetupManager.State.DeviceConfigured) ?: return
    view.setState(
      productType = state.device.productType ?: ProductType.Unknown(),
      canSetupAnotherProduct = state.canSetupAnotherDevice
    )
  }

  override fun detach() {
    this.view = null
  }

  override fun onClickFinish() {
    ipcSetupManager.finishDeviceSetup(false)
  }

  override fun onClickSetupAnotherProduct() {
    ipcSetupManager.finishDeviceSetup(true)
  }
}
