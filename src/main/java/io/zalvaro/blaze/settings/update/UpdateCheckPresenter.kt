/*
 * Contract for driving the update check screen between attach and detach.
 */
package io.zalvaro.blaze.settings.update

interface UpdateCheckPresenter {
  fun attach(view: UpdateCheckScreen, isFirstAttach: Boolean)
  fun detach()
}
