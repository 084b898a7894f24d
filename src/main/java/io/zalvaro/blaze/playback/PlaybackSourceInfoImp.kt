/*
 * Builds the descriptive info for a source on a node: id, host id, name, source type and icons are
 * read once from the source at construction, with null values falling back to defaults. The
 * localized name is looked up from application resources on each access, which needs the injection
 * done in init before the first read.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import java.util.UUID
import javax.inject.Inject

open class PlaybackSourceInfoImp(internal val source: Source, override val nodeId: UUID, override val nodeType: Node.Type) :
    PlaybackSourceInfo {

    @Inject
    lateinit var application: BlazeApplication
    @Inject
    lateinit var imaslave4uManager: IMASlave4UConfigurationManager

    init {
        DaggerHolder.getPlayerFlowComponent().inject(this)
    }

    override val id: UUID = source.id() ?: UUID(0L, 0L)
    override val hostId: UUID = source.source().hostId() ?: UUID(0L, 0L)
    override val name: String = source.name() ?: ""
    /**
     * The type is derived from the source's own name; a name that maps to no type gives UNKNOWN.
     */
    override val sourceType: AudioSource = AudioSource.toAudioSource(name) ?: AudioSource.UNKNOWN
    override val icon: ImageResource = ImageResource(
        high = source.source().highIcon(),
        medium = source.source().mediumIcon(),
        low = source.source().lowIcon()
    )

    override val localizedName: String get() {
        return application.resources.getString(sourceType.prettyNameRes)
    }

    override val prettyName: String get() {
        return localizedNameWithTopology
    }

    override val topology: String? get() {
        return null
    }
}
