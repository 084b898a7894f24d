/*
 * Describes an audio input on a host device, with its own id, the host's id, a type, an optional
 * subtype and an icon; each type carries a fixed category.
 */
package io.zalvaro.lightmyfire.source.model

import io.zalvaro.lightmyfire.core.common.ImageResource
import java.util.UUID

data class Source(
    val id: UUID,
    val hostDeviceId: UUID,
    val type: Type,
    val subType: String?,
    val icon: ImageResource
) {
    enum class Category {
        Online,
        Physical,
        Bluetooth,
        Unknown
    }

    /**
     * Each constant's category is set at declaration and never changes: eleven are Online, four
     * Physical, one Bluetooth and one Unknown.
     */
    enum class Type(val category: Category) {
        SpotifyConnect(Category.Online),
        Alexa(Category.Online),
        UPnP(Category.Online),
        RAAT(Category.Online),
        Airplay2(Category.Online),
        Airplay(Category.Online),
        Qobuz(Category.Online),
        Deezer(Category.Online),
        Tidal(Category.Online),
        Audirvana(Category.Online),
        Webradio(Category.Online),
        HDMI(Category.Physical),
        OpticalJack(Category.Physical),
        Optical(Category.Physical),
        ArchPhysical(Category.Physical),
        Bluetooth(Category.Bluetooth),
        Unknown(Category.Unknown)
    }
}
