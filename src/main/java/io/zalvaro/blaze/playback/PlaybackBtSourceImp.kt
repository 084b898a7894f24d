/*
 * Exposes a Bluetooth source as a playback source by following whether a Bluetooth configuration
 * exists for this source's id. Each time that availability flips, it detaches from the old
 * configuration and peer device and looks the configuration up again. It then rebuilds the
 * btConfiguration wrapper and the info, whose name comes from the current peer's friendly name.
 * One instance listens to both the configuration and the peer device. Each callback re-emits
 * btConfiguration on its subject and pushes a matching event on observePlaybackEvents. release
 * must be called to stop the watcher and drop both listener registrations.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.observeAvailability
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.CurrentPeerDeviceChanged
import io.zalvaro.blaze.playback.base.DiscoverableChanged
import io.zalvaro.blaze.playback.base.FriendlyNameChanged
import io.zalvaro.blaze.playback.base.HasRemoteDeviceChanged
import io.zalvaro.blaze.playback.base.IsConnectedChanged
import io.zalvaro.blaze.playback.base.IsPairedChanged
import io.zalvaro.blaze.playback.base.PlaybackSourceImp
import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import io.zalvaro.blaze.source.Source
import io.zalvaro.blue.Configuration
import io.zalvaro.blue.ConfigurationManager
import io.zalvaro.blue.PeerDevice
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject

class PlaybackBtSourceImp(source: Source, nodeId: UUID, nodeType: Node.Type) : PlaybackSourceImp(source, nodeId, nodeType), PlaybackBtSource, Configuration.Listener, PeerDevice.Listener {
  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackBtSourceImp")
  }

  /**
   * Starts with an empty peer name, so prettyName falls back to the source type's name until a
   * peer device is found.
   */
  override var info: PlaybackSourceInfo = PlaybackBtSourceInfoImp(source, nodeId, nodeType, "")
    protected set

  /**
   * The getter's !! holds because the subject is created with a default value. The setter pushes
   * the new value to every subscriber of observeBtConfiguration.
   */
  override var btConfiguration: PlaybackBtConfiguration
    get() = btConfigurationObserver.value!!
    set(value) {
      btConfigurationObserver.onNext(value)
    }

  override val observeBtConfiguration: Observable<PlaybackBtConfiguration>
    get() = btConfigurationObserver

  /**
   * Seeded with a wrapper around a null configuration, so btConfiguration can be read and released
   * before any configuration has been found.
   */
  private val btConfigurationObserver = BehaviorSubject.createDefault<PlaybackBtConfiguration>(
    PlaybackBtConfigurationImp(null)
  )
  private var blueConfigWatcher: Disposable? = null
  private var blueConfig: Configuration? = null
  private var bluePeerDevice: PeerDevice? = null

  init {
    // Must run before the watcher below, which reads the lateinit blueConfigManager.
    DaggerHolder.getPlayerComponent().inject(this)

    // A source that is not Bluetooth is only logged and never watched, so btConfiguration and info
    // keep their initial values.
    if (info.sourceType != AudioSource.BLUETOOTH) {
      DvltLog.e(TAG, "Provided source is not of type BLUETOOTH")
    } else {
      // distinctUntilChanged drops repeated availability values, so the rebuild runs only on a
      // real change, and always on the main thread.
      blueConfigWatcher = blueConfigManager
        .observeAvailability(info.id)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onConfigurationAvailabilityChanged() }
    }
  }

  /**
   * The watcher is disposed before the listeners are removed, so a late availability change cannot
   * register new listeners after teardown.
   */
  override fun release() {
    super.release()
    blueConfigWatcher?.dispose()
    blueConfig?.let {
      it.unregisterListener(this)
    }
    btConfiguration.release()
    bluePeerDevice?.let {
      it.unregisterListener(this)
      it.release()
    }
  }

  @Inject
  lateinit var blueConfigManager: ConfigurationManager

  /**
   * If find returns null, blueConfig and bluePeerDevice both become null and btConfiguration wraps
   * null. The info name becomes "", so prettyName shows the source type's name.
   */
  private fun onConfigurationAvailabilityChanged() {
    // Unregister peer device listener
    bluePeerDevice?.let {
      it.unregisterListener(this)
      it.release()
    }

    // Unregister config
    blueConfig?.let {
      it.unregisterListener(this)
    }
    // Releases the old wrapper. Its replacement is assigned further down, which also emits it to
    // subscribers.
    btConfiguration.release()

    // Check if we have found a configuration
    val cfg = blueConfigManager.find(info.id)
    blueConfig = cfg
    blueConfig?.registerListener(this)
    DvltLog.i(TAG, "Configuration availability changed to ${blueConfig != null}")
    bluePeerDevice = blueConfig?.currentPeerDevice()
    bluePeerDevice?.registerListener(this)
    btConfiguration = PlaybackBtConfigurationImp(blueConfig)
    val name = bluePeerDevice?.friendlyName() ?: ""
    info = PlaybackBtSourceInfoImp(source, nodeId, nodeType, name)
  }

  override fun onDiscoverableChanged(isDiscoverable: Boolean) {
    DvltLog.i(TAG, "Discoverability of ${info.id} changed to: ${isDiscoverable}")
    // The same object is re-emitted, which tells subscribers to read its changed state again.
    btConfigurationObserver.onNext(btConfiguration)
    observePlaybackEvents.onNext(DiscoverableChanged(this, isDiscoverable))
  }

  override fun onHasRemoteDeviceChanged(hasRemoteDevice: Boolean) {
    DvltLog.i(TAG, "Source ${info.id} remote device attached changed to ${hasRemoteDevice}")
    btConfigurationObserver.onNext(btConfiguration)
    observePlaybackEvents.onNext(HasRemoteDeviceChanged(this, hasRemoteDevice))
  }

  /**
   * Only the peer device is swapped here. The listener on blueConfig stays registered.
   */
  override fun onCurrentPeerDeviceChanged() {
    bluePeerDevice?.let {
      it.unregisterListener(this)
      it.release()
    }
    bluePeerDevice = blueConfig?.currentPeerDevice()
    bluePeerDevice?.registerListener(this)
    DvltLog.i(TAG, "Peer device for source ${info.id} changed to ${bluePeerDevice?.friendlyName()} ${bluePeerDevice?.address()}")
    btConfiguration = PlaybackBtConfigurationImp(blueConfig)
    val name = bluePeerDevice?.friendlyName() ?: ""
    info = PlaybackBtSourceInfoImp(source, nodeId, nodeType, name)
    // Sent after info and btConfiguration are updated, so handlers read the new peer's values.
    observePlaybackEvents.onNext(CurrentPeerDeviceChanged(this))
  }

  override fun onIsConnectedChanged() {
    DvltLog.i(TAG, "Peer ${bluePeerDevice?.friendlyName()} ${bluePeerDevice?.address()} for source ${info.id} connected status: ${bluePeerDevice?.isConnected()}")
    btConfigurationObserver.onNext(btConfiguration)
    observePlaybackEvents.onNext(IsConnectedChanged(this))
  }

  override fun onFriendlyNameChanged() {
    DvltLog.i(TAG, "Peer ${bluePeerDevice?.address()} for source ${info.id} friendly name changed: ${bluePeerDevice?.friendlyName()}")
    val name = bluePeerDevice?.friendlyName() ?: ""
    // info is rebuilt before the event is sent, so prettyName already shows the new name when
    // handlers run.
    info = PlaybackBtSourceInfoImp(source, nodeId, nodeType, name)
    btConfigurationObserver.onNext(btConfiguration)
    observePlaybackEvents.onNext(FriendlyNameChanged(this))
  }

  override fun onIsPairedChanged() {
    DvltLog.i(TAG, "Peer ${bluePeerDevice?.friendlyName()} ${bluePeerDevice?.address()} for source ${info.id} paired status: ${bluePeerDevice?.isPaired()}")
    btConfigurationObserver.onNext(btConfiguration)
    observePlaybackEvents.onNext(IsPairedChanged(this))
  }
}
