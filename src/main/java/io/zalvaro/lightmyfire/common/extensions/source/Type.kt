/*
 * Maps each source type to a drawable icon, returning an empty image for types without one.
 */
package io.zalvaro.lightmyfire.common.extensions.source

import io.zalvaro.lightmyfire.R
import io.zalvaro.lightmyfire.common.ImageResource
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.Source.Type.*

val Source.Type.icon: ImageResource
    get() = iconRes?.let { ImageResource.AndroidRes(it) } ?: ImageResource.Empty

/**
 * Each listed type maps to a drawable id; Airplay2 and Airplay share one.
 */
val Source.Type.iconRes: Int?
    get() = when(this) {
        // Types with no branch fall to the else case, so a new type gets no icon rather than a
        // compile error.
        SpotifyConnect -> R.drawable.ico_spotify
        Alexa -> R.drawable.ico_alexa
        UPnP -> R.drawable.ico_upnp
        RAAT -> R.drawable.ico_roon_raat
        Airplay2 -> R.drawable.ico_airplay
        Airplay -> R.drawable.ico_airplay
        Qobuz -> R.drawable.ico_qobuz
        Deezer -> R.drawable.ico_deezer
        Tidal -> R.drawable.ico_tidal
        Audirvana -> R.drawable.ico_audirvana
        Webradio -> R.drawable.ico_web_radio
        HDMI -> R.drawable.ico_hdmi
        OpticalJack -> R.drawable.ico_jack
        Optical -> R.drawable.ico_optical
        ArchPhysical -> R.drawable.ico_manolo
        Bluetooth -> R.drawable.ico_bluetooth
        else -> null
    }
