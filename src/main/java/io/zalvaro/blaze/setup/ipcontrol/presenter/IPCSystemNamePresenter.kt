/*
 * Declares the presenter for the system naming screen: attach and detach bind the view, and the
 * rest handle user input.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameScreen

interface IPCSystemNamePresenter {
  fun attach(view: IPCSystemNameScreen, name: String, isFirstAttach: Boolean)
  fun detach()
  fun onNameFieldChanged(name: String)
  fun onClickNext(name: String)
  fun onClickBack()
}
