/*
 * Keeps a status for each audio mode of one playback source and pushes it to an AudioModeSelector
 * view. attach stores the view and source id, builds the full row list once if the source is
 * found, and subscribes to AudioModeChanged events to refresh statuses. detach drops the view and
 * disposes those subscriptions. onSelectedAudioMode asks the source to apply a mode, showing
 * Applying while the request is pending. Statuses are recomputed from the source's available and
 * configured modes, except entries that are still Applying.
 */
package io.zalvaro.blaze.home.controller.modes

import io.zalvaro.blaze.home.controller.modes.AudioModeState.Status
import io.zalvaro.blaze.playback.base.AudioModeChanged
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.findById
import io.zalvaro.blaze.playback.base.getDescriptionStringRes
import io.zalvaro.blaze.playback.base.getDrawableRes
import io.zalvaro.blaze.playback.base.getStringRes
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.sourceofall.AudioMode
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class AudioModeSelectorPresenterImp<T : AudioModeSelector>(private val topologyManager: BlazeTopologyManager) {

  protected var view: T? = null
    private set

  protected var sourceId : UUID = UUID(0L, 0L)
    private set

  /**
   * Subscriptions made by attach; detach disposes and clears them. Calling attach twice without
   * detach leaves two subscriptions running.
   */
  private val watchers : MutableList<Disposable> = ArrayList()

  /**
   * Starts with four modes, all Disabled. Being a LinkedHashMap, its insertion order fixes the row
   * order in refreshView.
   */
  private val audioModeStatusMap: MutableMap<AudioMode, Status> =
      mutableMapOf(
          AudioMode.MOVIE to Status.Disabled,
          AudioMode.MUSIC to Status.Disabled,
          AudioMode.SPATIAL to Status.Disabled,
          AudioMode.VOICE to Status.Disabled
      )

  /**
   * Recomputed on every access by merging the availableSources of all playback managers and
   * finding sourceId, so it follows topology changes and is null when the source is absent.
   */
  protected val playbackSource: PlaybackSource?
    get() = topologyManager.playbackManagers.values.map { it.availableSources }
        .fold(ArrayList<PlaybackSource>()) { list, sources ->
          list.addAll(sources)
          list
        }.findById(sourceId)

  open fun attach(view: T, sourceId: UUID) {
    this.view = view
    this.sourceId = sourceId
    // If no source matches, the view is stored but nothing is rendered and no events are watched.
    playbackSource?.let {
      refreshView()

      watchers.add(it
        .observePlaybackEvents
        .ofType(AudioModeChanged::class.java)
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { updateView() })
    }
  }

  open fun detach() {
    view = null
    watchers.forEach {
      it.dispose()
    }
    watchers.clear()
  }

  open fun onSelectedAudioMode(mode: AudioMode) {
    // With no source found, the selection is silently ignored.
    val source = playbackSource ?: return
    source
        .settings
        .setAudioMode(mode)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            object : CompletableObserver {
              // Runs as the request starts, so the row shows progress at once. Only that row is
              // updated.
              override fun onSubscribe(d: Disposable) {
                audioModeStatusMap[mode] = Status.Applying
                view?.updateModeStatus(mode, Status.Applying)
              }

              // The Active value is provisional: updateView recomputes it from
              // configuredAudioMode, so the source's report wins.
              override fun onComplete() {
                audioModeStatusMap[mode] = Status.Active
                updateView()
              }

              override fun onError(e: Throwable) {
                // As on success, updateView then recomputes this entry from the source's settings.
                audioModeStatusMap[mode] = Status.NotActive
                view?.showFailedToApplyModeToast()
                updateView()
              }
            })
  }

  /**
   * Applying entries are skipped so change events don't clear an in-flight selection. For example,
   * with MUSIC Applying, configured MOVIE and available [MOVIE, MUSIC, VOICE], the result is MOVIE
   * Active, MUSIC still Applying, VOICE NotActive and SPATIAL Disabled.
   */
  private fun updateModeStatusMap() {
    val source = playbackSource ?: return
    val availableAudioModes = source.settings.availableAudioModes
    val configuredAudioMode = source.settings.configuredAudioMode
    audioModeStatusMap.keys.forEach { mode ->
      if (audioModeStatusMap[mode] != Status.Applying) {
        audioModeStatusMap[mode] = when {
          mode == configuredAudioMode -> Status.Active
          availableAudioModes.contains(mode) -> Status.NotActive
          else -> Status.Disabled
        }
      }
    }
  }

  /**
   * Builds the full list with name, description and icon resources for each mode, so the view
   * rebuilds every row.
   */
  private fun refreshView() {
    updateModeStatusMap()
    val list = audioModeStatusMap.map { (key, value) ->
      val name = key.getStringRes()
      val descriptionRes = key.getDescriptionStringRes()
      val iconRes = key.getDrawableRes()
      return@map AudioModeState(
          mode = key,
          modeNameRes = name,
          modeDescriptionRes = descriptionRes,
          modeIconRes = iconRes,
          status = value
      )
    }
    view?.setModeList(list)
  }

  /**
   * Sends statuses only, so existing rows are re-bound without being inflated again.
   */
  private fun updateView() {
    updateModeStatusMap()
    view?.updateModeStatus(audioModeStatusMap)
  }
}
