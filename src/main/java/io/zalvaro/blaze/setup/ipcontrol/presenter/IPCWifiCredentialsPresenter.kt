/*
 * Presenter contract for the Wi-Fi credentials step: view binding, submitting credentials and
 * asking to change network.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupWifiCredentialsScreen

interface IPCWifiCredentialsPresenter {
  fun attach(view: IPCSetupWifiCredentialsScreen)
  fun detach()

  fun onSetWifiCredentials(ssid: String, password: String)
  fun onClickChangeNetwork()
}
