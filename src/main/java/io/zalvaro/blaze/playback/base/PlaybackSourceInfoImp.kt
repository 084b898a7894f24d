/*
 * Builds source info from a Source and the node it belongs to. Id, host, name, type and icons are
 * read once at construction, while the channel role and localized name are resolved on every
 * access through dependencies injected in init.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.source.Source
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.masterofpuppets.Node
import java.util.UUID
import javax.inject.Inject

class PlaybackSourceInfoImp constructor(
    internal val source: Source,
    override val nodeId: UUID,
    override val nodeType: Node.Type
) : PlaybackSourceInfo {

    @Inject
    lateinit var application: BlazeApplication
    @Inject
    lateinit var imaslave4uManager: IMASlave4UManager

    /**
     * This runs before the property initializers below. Only the getters read the lateinit fields,
     * and they would throw if read before injection.
     */
    init {
        DaggerHolder.getPlayerComponent().inject(this)
    }

    override val id: UUID = source.id() ?: UUID(0, 0)
    override val hostId: UUID = source.source().hostId() ?: UUID(0, 0)
    override val name: String = source.name() ?: ""
    /**
     * This is re-queried on each read, so role changes on the host show up. It falls back to MONO
     * when the manager returns null.
     */
    override val hostChannel: Configuration.Role
        get() = imaslave4uManager.roleOfHost(hostId) ?: Configuration.Role.MONO
    override val localizedName: String
        get() = application.resources.getString(sourceType.prettyNameRes)
    override val prettyName: String get() = localizedNameWithTopology
    override val topology: String? get() = null
    /**
     * This must stay below name, since initializers run in declaration order. An unmatched name
     * gives UNKNOWN.
     */
    override val sourceType: AudioSource = AudioSource.toAudioSource(name) ?: AudioSource.UNKNOWN
    override val icon = ImageResource(
        source.source().highIcon(),
        source.source().mediumIcon(),
        source.source().lowIcon(),
        null,
        null
    )
}
