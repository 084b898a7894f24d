/*
 * Links the failure screen to its logic: attach, detach and three tap handlers.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupFailedScreen

interface IPCSetupFailedPresenter {
    fun attach(view: IPCSetupFailedScreen)
    fun detach()
    fun onClickRetry()
    fun onClickHelp()
    fun onClickBack()
}
