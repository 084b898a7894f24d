/*
 * Drives a nullable now-playing state through a fixed, timed sequence, so anything observing it
 * sees metadata appear, vanish and return.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.runtime.MutableState

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.common.ImageResource

import java.util.UUID

import kotlinx.coroutines.delay

// Shows a track, clears it, then shows it again, three seconds apart.
internal suspend fun nowPlayingCycle(nowPlaying: MutableState<GroupState.NowPlaying?>) {
  // delay suspends rather than blocks, so cancelling the calling coroutine stops the sequence at
  // whichever wait it has reached.
  delay(3000)
  nowPlaying.value = GroupState.NowPlaying(id = UUID.randomUUID(),
  sourceIcon = ImageResource.AndroidRes(io.zalvaro.lightmyfire.core.R.drawable.ico_airplay),
  title = "Pon Pón",
  artist = "Khruangbin",
  album = "A LA SALA", lossless = ImageResource.AndroidRes(io.zalvaro.materialgirl.R.drawable.ico_dolby))
  delay(3000)
  nowPlaying.value = null
  delay(3000)
  // A new random id sets this entry apart from the first, even though every other field matches.
  // The function then returns and leaves this value in place.
  nowPlaying.value = GroupState.NowPlaying(id = UUID.randomUUID(),
  sourceIcon = ImageResource.AndroidRes(io.zalvaro.lightmyfire.core.R.drawable.ico_airplay),
  title = "Pon Pón",
  artist = "Khruangbin",
  album = "A LA SALA", lossless = ImageResource.AndroidRes(io.zalvaro.materialgirl.R.drawable.ico_dolby))
}
