/*
 * View contract for the shutdown dialog, where ShutdownState picks the wording: either fixed twix
 * text or a named product's headline and description.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown

interface ShutdownDialog {

  sealed class ShutdownState {
    object TwixState : ShutdownState()
    data class GenericState(
      val productName: String,
      val headline: String,
      val description: String,
    ) : ShutdownState()
  }

  fun updateView(state: ShutdownState)

  fun setIsShuttingDown(isShuttingDown: Boolean)

  fun showSuccessToast(state: ShutdownState)

  fun showErrorToast(state: ShutdownState)
}
