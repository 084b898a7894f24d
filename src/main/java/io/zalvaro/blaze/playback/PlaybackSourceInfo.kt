package io.zalvaro.blaze.playback

import io.zalvaro.masterofpuppets.Node
import java.util.UUID

interface PlaybackSourceInfo {

    val id: UUID get() = UUID(0L, 0L)
    val hostId: UUID get() = UUID(0L, 0L)
    val nodeId: UUID get() = UUID(0L, 0L)
    val nodeType: Node.Type get() = Node.Type.UNKNOWN

    /**
     * The name provided by the source itself
     */
    val name: String get() = ""

    /**
     * The name localized on the system using this library
     */
    val localizedName: String get() = ""

    /**
     * The localized name with the topology appended when there is one
     */
    val localizedNameWithTopology: String
        get() = if (topology.isNullOrEmpty()) {
            // A null or empty topology gives the bare localized name, while "Radio" with topology
            // "Left" reads "Radio (Left)".
            localizedName
        } else {
            "$localizedName ($topology)"
        }

    /**
     * Same as the localized name with topology.
     */
    val prettyName: String get() = localizedNameWithTopology

    val sourceType: AudioSource get() = AudioSource.UNKNOWN
    val icon: ImageResource get() = ImageResource()

    /**
     * Optional topology shown next to the localized name
     */
    val topology: String? get() = null
}
