/*
 * Playback source for Roon. It forwards metadata updates for its own source id as metadata events
 * on observePlaybackEvents, and reads the current metadata from the manager when asked.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.installation.RoonMetadataManager
import io.zalvaro.blaze.playback.base.PlaybackSourceImp
import io.zalvaro.blaze.playback.base.PlaybackSourceMetadataEvent
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.roonraat.Metadata
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class RoonPlaybackSource(source: Source, nodeId: UUID, nodeType: Node.Type, private val roonMetadataManager: RoonMetadataManager) : PlaybackSourceImp(source, nodeId, nodeType) {
  private val roonMetadataWatcher: Disposable
  val roonMetadata: Metadata?
    get() {
      // Null when the manager's metadata map has no entry for this source id.
      return roonMetadataManager.getMetadata()[info.id]
    }

  init {
    // Events for other sources are filtered out, and the rest are delivered on the main thread.
    // The subscription lives until release.
    roonMetadataWatcher = roonMetadataManager
      .observeMetadataEvents
      .filter { it.sourceId == info.id }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { observePlaybackEvents.onNext(PlaybackSourceMetadataEvent(this)) }
  }

  /**
   * Disposing the watcher stops any further metadata events from being emitted for this source.
   */
  override fun release() {
    super.release()
    roonMetadataWatcher.dispose()
  }
}
