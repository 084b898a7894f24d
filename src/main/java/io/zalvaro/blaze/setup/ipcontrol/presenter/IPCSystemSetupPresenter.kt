/*
 * Presenter contract for the system setup flow screen, bound through attach and detach.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupScreen

interface IPCSystemSetupPresenter {
  fun attach(view: IPCSystemSetupScreen)
  fun detach()
}
