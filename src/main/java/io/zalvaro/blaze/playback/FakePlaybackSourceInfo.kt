/*
 * Display info for a placeholder source. The name, localized name and pretty name all resolve to
 * the same string resource taken from the source type, and the icon is chosen per fake type.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.ImageResource
import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import java.util.UUID
import javax.inject.Inject

class FakePlaybackSourceInfo(override val nodeId: UUID,
                             override val sourceType: AudioSource)
    : PlaybackSourceInfo {

    @Inject lateinit var application: BlazeApplication

    init {
        // Injection runs in init, so application is set before any name getter reads resources.
        DaggerHolder.getPlayerComponent().inject(this)
    }

    /**
     * Every instance returns this same fixed id, so ids cannot tell fake sources apart.
     */
    override val id: UUID = UUID(0, 0) // Fake
    override val name: String
        get() = application.resources.getString(sourceType.prettyNameRes)
    override val localizedName: String
        get() = name
    override val prettyName: String
        get() = name
    override val icon: ImageResource
        get() = when (sourceType) {
            AudioSource.FAKE_WEBRADIO -> ImageResource(icon = R.drawable.ico_source_radio)
            AudioSource.FAKE_QOBUZ -> ImageResource(icon = R.drawable.ico_source_qobuz)
            AudioSource.FAKE_DEEZER -> ImageResource(icon = R.drawable.ico_source_deezer)
            AudioSource.FAKE_TIDAL -> ImageResource(icon = R.drawable.ico_source_tidal)
            AudioSource.FAKE_AUDIRVANA -> ImageResource(icon = R.drawable.ico_source_audirvana)
            else -> ImageResource()
        }
}
