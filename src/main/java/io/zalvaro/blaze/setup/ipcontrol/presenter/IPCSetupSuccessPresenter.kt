/*
 * Presenter contract for the setup-success screen: it binds and unbinds a view and handles the
 * setup-another and finish taps.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessScreen

interface IPCSetupSuccessPresenter {
    fun attach(view : IPCSetupSuccessScreen)

    fun detach()

    fun onClickSetupAnotherProduct()

    fun onClickFinish()
}
