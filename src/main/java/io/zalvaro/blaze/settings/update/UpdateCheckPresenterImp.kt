/*
 * Turns update manager states into screen states while a view is attached. On the first attach it
 * requests a device check and ignores any failure. It then waits two seconds before following the
 * state stream. Later attaches follow the stream straight away. The stream ends once an update
 * flow is being presented.
 */
package io.zalvaro.blaze.settings.update

import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class UpdateCheckPresenterImp(
  private val updateManager: UpdateManager
) : UpdateCheckPresenter {

  private var view: UpdateCheckScreen? = null

  private var watcher: Disposable? = null

  override fun attach(view: UpdateCheckScreen, isFirstAttach: Boolean) {
    this.view = view

    // startWith injects one StateChanged so the current state is read immediately, and map reads
    // updateManager.state on each event. takeUntil still emits the PresentingUpdateFlow state and
    // then completes.
    updateManager.observe
      .ofType(UpdateEvent.StateChanged::class.java)
      .startWith(UpdateEvent.StateChanged)
      .map { updateManager.state }
      .takeUntil { it is UpdateManager.State.PresentingUpdateFlow }
      .let { observable ->
        if (isFirstAttach) {
          // A failed check is logged and treated as completed, so the state stream still starts
          // after the two-second delay on the main thread.
          updateManager.requestDeviceCheck()
            .doOnError { Timber.e("Update refresh request failed: ${it.message}") }
            .onErrorComplete()
            .delay(2_000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true)
            .andThen(observable)
        } else {
          observable
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(::onUpdateStateChanged)
      .let { watcher = it }
  }

  /**
   * Disposing stops any further setup calls. The watcher reference stays set, and disposing it
   * again on a later detach has no effect.
   */
  override fun detach() {
    view = null
    watcher?.dispose()
  }

  private fun onUpdateStateChanged(state: UpdateManager.State) {
    when (state) {
      is UpdateManager.State.UpToDate -> {
        UpdateCheckScreen.State.UpToDate
      }
      is UpdateManager.State.PreparingUpdate,
      is UpdateManager.State.Updating -> {
        UpdateCheckScreen.State.Preparing
      }
      is UpdateManager.State.UpdateAvailable -> {
        // An available update starts the update flow at once, with delayUpdateIfDismissed set to
        // false, and the screen switches to the presenting state.
        updateManager.startUpdateFlow(delayUpdateIfDismissed = false)

        UpdateCheckScreen.State.PresentingUpdateFlow
      }
      is UpdateManager.State.PresentingUpdateFlow -> {
        UpdateCheckScreen.State.PresentingUpdateFlow
      }
    }.also { view?.setup(it) }
  }
}
