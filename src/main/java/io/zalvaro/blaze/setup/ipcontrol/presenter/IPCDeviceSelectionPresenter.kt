/*
 * Presenter contract for the device-selection screen: it binds and unbinds a view, then relays
 * device picks and reset, troubleshooting and help taps.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionScreen

interface IPCDeviceSelectionPresenter {
    fun attach(view : IPCDeviceSelectionScreen)

    fun detach()

    fun onSelectedDevice(serialNumber: String)

    fun onSelectedLegacyDevice()

    fun onClickResetSetup()

    fun onClickTroubleshooting()

    fun onClickHelp()
}
