/*
 * Describes one audio input on a host device: its id, the device's id, a type, an optional
 * sub-type and display name, and an icon. Each Type carries a fixed Category, and the Type alone
 * decides whether that input can join multiroom playback.
 */
package io.zalvaro.lightmyfire.core.source.model

import io.zalvaro.lightmyfire.core.common.ImageResource
import java.util.UUID

data class Source(
    val id: UUID,
    val hostDeviceId: UUID,
    val type: Type,
    val subType: String?,
    val displayName: String?,
    val icon: ImageResource,
) {
    /**
     * Every constant is bound to exactly one Category, so grouping by category never needs a
     * separate lookup table.
     */
    enum class Type(val category: Category) {
        SpotifyConnect(Category.Online),
        Airplay(Category.Online),
        Airplay2(Category.Online),
        Chromecast(Category.Online),
        UPnP(Category.Online),
        RAAT(Category.Online),
        TidalConnect(Category.Online),
        Audirvana(Category.Online),
        Alexa(Category.Online),

        Optical1(Category.Physical),
        Optical2(Category.Physical),
        Digital1(Category.Physical),
        Digital2(Category.Physical),
        Digital3(Category.Physical),
        Digital4(Category.Physical),
        Line1(Category.Physical),
        Line2(Category.Physical),
        Phono1(Category.Physical),
        Phono2(Category.Physical),
        UsbIn(Category.Physical),
        HDMI(Category.Physical),
        OpticalJack(Category.Physical),
        Optical(Category.Physical),
        ArchPhysical(Category.Physical),
        Line(Category.Physical),
        Phono(Category.Physical),
        DigitalLeft(Category.Physical),
        DigitalRight(Category.Physical),

        Bluetooth(Category.Bluetooth),

        Unknown(Category.Unknown);

        val supportsMultiroom
            get() = when (this) {
                // Only these five types report false; every other type, including Bluetooth and
                // Unknown, falls to the else branch and reports true.
                Chromecast, Airplay, Airplay2, Alexa, RAAT -> false
                else -> true
            }
    }

    enum class Category {
        Online, Physical, Bluetooth, Unknown
    }
}
