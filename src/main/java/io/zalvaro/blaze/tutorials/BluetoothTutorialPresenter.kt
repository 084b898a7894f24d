/*
 * Runs the Bluetooth tutorial for one source. It looks that source up among the playback manager's
 * available sources, finds the system with a renderer on the same host, and fills the view with
 * names taken from them. While a view is attached, a timer keeps restarting the source's
 * discoverability. onAttach starts that timer and onDetach disposes it, so the two calls must come
 * in pairs.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.playback.PlaybackBtSource
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.findById
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BluetoothTutorialPresenter(private val sourceId: UUID, groupId: UUID, topologyManager: BlazeTopologyManager) :
  TutorialPresenter(groupId, AudioSource.BLUETOOTH, topologyManager) {

  companion object {
    private const val ID_SETTINGS = 2
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Tutorials.BluetoothTutorialPresenter")
  }

  @Inject lateinit var deviceManager: DeviceManager

  /**
   * Holds the timer started in onAttach, and stays null when no positive discoverability duration
   * is known.
   */
  private var pairingWatcher: Disposable? = null

  /**
   * Looked up again on every read, so it is null whenever the source is missing or is not a
   * Bluetooth source.
   */
  private val playbackBtSource: PlaybackBtSource?
    get() {
      val source = playbackManager.availableSources.findById(sourceId)
      return if (source is PlaybackBtSource) source else null
    }

  /**
   * Gives the first system with a renderer whose hostId() equals the Bluetooth source's host, or
   * null when none matches.
   */
  private val system: System?
    get() = topologyManager.systems.values.firstOrNull { system ->
      system.renderers().any { it.hostId() == playbackBtSource?.info?.hostId }
    }

  init {
    closeWhenSourceIsPlaying = false
    // Fills deviceManager, which must happen before that lateinit field is read.
    DaggerHolder.getPlayerComponent().inject(this)
  }

  override fun onSetupView(view: TutorialView) {
    super.onSetupView(view)

    val deviceHostId = playbackBtSource?.info?.hostId ?: UUID(0L, 0L)
    val device = topologyManager.devices[deviceHostId]

    // Prefers the model name built from the device's serial number, then falls back to the system
    // name, then to an empty string.
    val modelName = device?.installationClient()?.let { ModelInfo.create(it.serialNumber())?.modelName() }
      ?: system?.name() ?: ""
    val systemName = system?.name() ?: ""

    view.apply {
      setTitle(R.string.systemControler_tutorialsBt_header)
      setLogo(R.drawable.ico_bluetooth_logo)
      setSubtitle(R.string.systemControler_tutorialsBt_description, systemName)
      addInstruction(R.string.systemControler_tutorialsBt_instruction1)
      addInstruction(R.string.systemControler_tutorialsBt_instruction2, systemName)
      addInstruction(R.string.systemControler_tutorialsBt_instruction3)
      addButton(R.string.systemControler_tutorialsBt_settingsButton, ID_SETTINGS)
    }
  }

  override fun onAttach(view: TutorialView) {
    super.onAttach(view)

    // Restart discoverability periodically, one second before it would expire
    val discoverabilityDuration = playbackBtSource?.btConfiguration?.discoverabilityDuration

    DvltLog.i(TAG, "Discoverability duration is set at: $discoverabilityDuration seconds for $sourceId @ $groupId")
    // A missing, zero or negative duration starts no timer. For 120 seconds the first call comes
    // after 1 second and then every 119 seconds. A duration of 1 or 2 seconds clamps the period to
    // 1 second.
    if (discoverabilityDuration != null && discoverabilityDuration > 0) {
      // The source is looked up again on each tick, so if it has disappeared the call does
      // nothing.
      pairingWatcher = Observable.interval(1, Math.max(1, discoverabilityDuration - 1).toLong(), TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { DvltLog.d(TAG, "Discoverability keep alive call for $sourceId @ $groupId") }
        .subscribe { playbackBtSource?.btConfiguration?.startDiscoverability() }
    }
  }

  override fun onDetach() {
    super.onDetach()

    // Stops the keep-alive ticks that onAttach started.
    pairingWatcher?.dispose()
  }

  override fun onButtonClick(buttonId: Int) {
    super.onButtonClick(buttonId)

    when (buttonId) {
      ID_SETTINGS -> {
        attachedView?.showApp(AudioSource.BLUETOOTH)
      }
    }
  }
}
