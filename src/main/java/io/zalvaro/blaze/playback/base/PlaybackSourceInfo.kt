/*
 * Describes a playback source: identity, host, names, icon, type, channel role and node. Each
 * property has a default, so implementers override only what they have. prettyName defaults to
 * localizedNameWithTopology, which is built from localizedName and topology.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

interface PlaybackSourceInfo {
    val id: UUID
        get() = UUID(0, 0)

    val hostId: UUID
        get() = UUID(0, 0)

    val name: String
        get() = ""

    val localizedName: String
        get() = ""

    val icon: ImageResource
        get() = ImageResource()

    val sourceType: AudioSource
        get() = AudioSource.UNKNOWN

    val hostChannel: Configuration.Role
        get() = Configuration.Role.MONO

    val nodeId: UUID
        get() = UUID(0, 0)

    val nodeType: Node.Type
        get() = Node.Type.UNKNOWN

    val localizedNameWithTopology: String
        get() {
            val topo = topology
            // A null or empty topology returns localizedName unchanged. For example, "Radio" with
            // topology "L+R" gives "Radio (L+R)".
            return if (topo.isNullOrEmpty()) {
                localizedName
            } else {
                "$localizedName ($topo)"
            }
        }

    val topology: String?
        get() = null

    val prettyName: String
        get() = localizedNameWithTopology
}
