/*
 * Previews the now-playing block in two states. The first has sample track metadata and drawable
 * artwork, and the second has no track at all. Every callback is a no-op.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.R
import io.zalvaro.lightmyfire.core.common.ImageResource
import java.util.UUID
import io.zalvaro.materialgirl.R as MaterialGirlR

@PreviewDevialetLightDark
@Composable
fun ColumnScope.NowPlayingPreview() {

    // Remembered so the random id and the metadata object stay the same across recompositions.
    val playing = remember {
        GroupState.NowPlaying(
            id = UUID.randomUUID(),
            artwork = ImageResource.AndroidRes(R.drawable.ico_airplay),
            title = "Deceptively Yours",
            album_artist = "The Peter Malik Group",
            artist = "Chance & Circumstance",
            airplayDlna = ImageResource.AndroidRes(MaterialGirlR.drawable.ico_dolby)
        )
    }
    PlayerControllerScreen.NowPlaying(nowPlaying = playing, onClickSourceIcon = {}, onClickSourceSelection = {})
    // Passing null shows what the block renders when nothing is playing.
    PlayerControllerScreen.NowPlaying(nowPlaying = null, onClickSourceIcon = {}, onClickSourceSelection = {})

}
