/*
 * Feeds the Wi-Fi credentials screen from two sources. The setup manager's
 * ProvideNetworkCredentials state is read on demand. Changes in the phone's Wi-Fi state trigger a
 * redraw. Submitted credentials go straight to the manager's BLE configuration, and nothing here
 * reacts to the outcome.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupWifiCredentialsScreen
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class IPCWifiCredentialsPresenterImp(
  val ipcSetupManager: IPCSetupManager,
  val connectivityManager: ConnectivityManager
) : IPCWifiCredentialsPresenter {

  /**
   * Subscriptions opened by attach; detach disposes them and empties the list.
   */
  private val watchers = mutableListOf<Disposable>()
  private var view: IPCSetupWifiCredentialsScreen? = null

  override fun attach(view: IPCSetupWifiCredentialsScreen) {
    this.view = view
    // Draws once right away; the subscription below only redraws when the Wi-Fi stream emits.
    refresh()

    watchers += connectivityManager.observeWifiState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          refresh()
        }
  }

  override fun detach() {
    this.view = null
    watchers.forEach { it.dispose() }
    watchers.clear()
  }

  override fun onSetWifiCredentials(ssid: String, password: String) {
    ipcSetupManager.configureBleDevice(ssid, password)
  }

  /**
   * Does nothing unless the state is ProvideNetworkCredentials; the instructions receive that
   * device's serial number.
   */
  override fun onClickChangeNetwork() {
    (ipcSetupManager.state as? IPCSetupManager.State.ProvideNetworkCredentials)?.device
        ?.let { device ->
          view?.showWifiInstructions(device.serialNumber)
        }
  }

  /**
   * Does nothing outside ProvideNetworkCredentials. With no current SSID, the view gets an empty
   * name and false as the third argument. An SSID of "HomeNet" gives "HomeNet" and true.
   */
  private fun refresh() {
    (ipcSetupManager.state as? IPCSetupManager.State.ProvideNetworkCredentials)?.let { state ->
      val productType = ProductType.fromSerial(state.device.serialNumber)
      val status = connectivityManager.wifiStatus
      view?.setState(
          productType,
          status.ssid.orEmpty(),
          status.ssid != null,
          state.passwordWasWrong
      )
    }
  }
}
