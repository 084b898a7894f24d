/*
 * Sends retry and back taps straight to the setup manager and help taps to the attached screen.
 * The view is null before attach and after detach, so a help tap does nothing then, while retry
 * and back still reach the manager.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSetupFailedScreen
import io.zalvaro.lightmyfire.setup.IPCSetupManager

class IPCSetupFailedPresenterImp(
    private val ipcSetupManager: IPCSetupManager
) : IPCSetupFailedPresenter {

    private var view: IPCSetupFailedScreen? = null

    override fun attach(view: IPCSetupFailedScreen) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

    override fun onClickRetry() = ipcSetupManager.retry()

    override fun onClickHelp() {
        view?.goToHelpPage()
    }

    override fun onClickBack() = ipcSetupManager.back()
}
