/*
 * Source info whose display name is the Bluetooth peer's name. When that name is empty, it uses
 * the localized name of the source type.
 */
package io.zalvaro.blaze.playback

import android.content.res.Resources
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

internal class PlaybackBtSourceInfoImp(source: Source, nodeId: UUID, nodeType: Node.Type, var peerName: String) : PlaybackSourceInfoImp(source, nodeId, nodeType) {
  override val prettyName: String
    get() {
      // ifEmpty turns "" into null, so the elvis operator picks the resource string.
      return peerName.ifEmpty { null }
        ?: resources.getString(sourceType.prettyNameRes)
    }

  private val resources: Resources
    get() {
      return DaggerHolder.getAppComponent().application.resources
    }
}
