/*
 * Emits whether a source id is present in a ConfigurationManager: once on subscribe, then again on
 * every service add or remove, even when the value has not changed. Disposal unregisters the
 * listener and clears the emitter.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blue.Configuration
import io.zalvaro.blue.ConfigurationManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables
import java.util.UUID

/**
 * Holds the emitter and listener of one subscription; observeAvailability makes one per subscriber.
 */
internal class ConfigurationAvailabilityObservable(
  private val configurationManager: ConfigurationManager,
  private val sourceId: UUID
) : ObservableOnSubscribe<Boolean>, ConfigurationManager.Listener {

  /**
   * Null before subscribe and after disposal, so callbacks that arrive late emit nothing.
   */
  private var emitter: ObservableEmitter<Boolean>? = null

  override fun subscribe(emitter: ObservableEmitter<Boolean>) {
    this.emitter = emitter
    emitter.setDisposable(Disposables.fromRunnable {
      configurationManager.unregisterListener(this)
      this.emitter = null
    })
    updateAvailability()
    configurationManager.registerListener(this)
    // If the subscriber disposed during the first emission, the teardown ran before registration,
    // so the listener has to be removed again here.
    if (emitter.isDisposed) {
      configurationManager.unregisterListener(this)
    }
  }

  override fun onServiceAdded(config: Configuration?) {
    updateAvailability()
  }

  override fun onServiceRemoved(config: Configuration?) {
    updateAvailability()
  }

  private fun updateAvailability() {
    val available = configurationManager.contains(sourceId)
    emitter?.onNext(available)
  }
}
