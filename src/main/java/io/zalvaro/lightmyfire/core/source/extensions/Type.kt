/*
 * Maps each source type to its drawable icon: iconRes picks a resource id per type, and icon wraps
 * that id as an Android image resource or falls back to an empty image when there is no id.
 */
package io.zalvaro.lightmyfire.core.source.extensions

import io.zalvaro.lightmyfire.core.R
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.model.Source

/**
 * Unknown is the only type that yields null, so it alone gets ImageResource.Empty.
 */
val Source.Type.icon: ImageResource
    get() = iconRes?.let { ImageResource.AndroidRes(it) } ?: ImageResource.Empty

/**
 * The when is an expression with no else branch, so it must cover every type, and a newly added
 * type fails to compile until it is given an icon here.
 */
val Source.Type.iconRes: Int?
    get() = when(this) {
    Source.Type.Bluetooth -> R.drawable.ico_bluetooth

    Source.Type.Alexa -> R.drawable.ico_alexa

    Source.Type.RAAT -> R.drawable.ico_roon_raat

    Source.Type.Airplay,
    Source.Type.Airplay2,
    -> R.drawable.ico_airplay

    Source.Type.Chromecast -> R.drawable.ico_googlecast

    Source.Type.SpotifyConnect -> R.drawable.ico_spotify

    Source.Type.HDMI -> R.drawable.ico_hdmi

    Source.Type.Digital1,
    Source.Type.Digital2,
    Source.Type.Digital3,
    Source.Type.Digital4,
    -> R.drawable.ico_digital

    Source.Type.Line1,
    Source.Type.Line2,
    -> R.drawable.ico_line

    Source.Type.Optical,
    Source.Type.Optical1,
    Source.Type.Optical2,
    -> R.drawable.ico_optical

    Source.Type.Phono1,
    Source.Type.Phono2,
    -> R.drawable.ico_phono

    Source.Type.TidalConnect -> R.drawable.ico_tidal_connect

    Source.Type.UPnP -> R.drawable.ico_upnp

    Source.Type.OpticalJack -> R.drawable.ico_jack

    Source.Type.Audirvana -> R.drawable.ico_audirvana

    Source.Type.UsbIn -> R.drawable.ico_usb_c

    Source.Type.Unknown -> null

    Source.Type.Line,
    Source.Type.Phono,
    Source.Type.ArchPhysical,
    Source.Type.DigitalLeft,
    Source.Type.DigitalRight,
    -> R.drawable.ico_manolo
}
