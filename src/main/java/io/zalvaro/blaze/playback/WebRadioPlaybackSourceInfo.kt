/*
 * Describes the web-radio source for a node: a fixed radio icon, the source type
 * AudioSource.FAKE_WEBRADIO, and one resource string used as name, localized name and pretty name.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import java.util.UUID
import javax.inject.Inject

class WebRadioPlaybackSourceInfo(override val nodeId: UUID) : PlaybackSourceInfo {

    @Inject
    lateinit var application: BlazeApplication

    init {
        // Injection runs in the constructor, so application is set before any getter reads it; the
        // name string is resolved again on every access.
        DaggerHolder.playerFlowComponent.inject(this)
    }

    override val icon get() = ImageResource(imgRes = R.drawable.ico_radio)
    override val name: String get() = application.resources.getString(R.string.source_webradios)
    override val localizedName get() = name
    override val prettyName get() = name
    override val sourceType get() = AudioSource.FAKE_WEBRADIO
}
