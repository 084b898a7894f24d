/*
 * Renders a column of sample now-playing rows. Four rows use fixed arguments and vary which of the
 * optional icons and subtitle are null. A fifth row takes its title, subtitle and trailing icon
 * from one remembered state, which a launched coroutine rewrites every 2000 ms. The coroutine only
 * writes that state, and each write recomposes the fifth row.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The two trailing empty lambdas are positional, and Kotlin accepts them after named arguments
 * only because every named argument sits in its declared position.
 */
@Suppress("unused")
internal val `lambda$814630237`: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    DevialetNowPlaying(
        modifier = modifier,
        selectionState = null,
        trackTitle = "Select an audio source",
        trackIcon = null,
        trackSubtitle = null,
        broadcastIcon = rememberVectorPainter(image = Icons.Filled.Home),
        {},
        {},
    )
    DevialetNowPlaying(
        modifier = modifier,
        selectionState = null,
        trackTitle = "Bonetrousle",
        trackIcon = null,
        trackSubtitle = "Toby Fox • UNDERTALE Soundtrack",
        broadcastIcon = rememberVectorPainter(image = Icons.Filled.PlayArrow),
        {},
        {},
    )
    DevialetNowPlaying(
        modifier = modifier,
        selectionState = null,
        trackTitle = "Audio stream",
        trackIcon = rememberVectorPainter(image = Icons.Filled.AddCircle),
        trackSubtitle = "Optical • HiRes Quality",
        broadcastIcon = rememberVectorPainter(image = Icons.Filled.Call),
        {},
        {},
    )
    DevialetNowPlaying(
        modifier = modifier,
        selectionState = rememberVectorPainter(image = Icons.Filled.PlayArrow),
        trackTitle = "Megalovania",
        trackIcon = rememberVectorPainter(image = Icons.Filled.CheckCircle),
        trackSubtitle = "Toby Fox • UNDERTALE Soundtrack",
        broadcastIcon = rememberVectorPainter(image = Icons.Filled.Star),
        {},
        {},
    )
    var audioImage by remember {
        // Title, nullable subtitle and drawable resource id are held together, so one assignment
        // swaps all three at once. remember keeps the value across recompositions, and this
        // initial value matches the reset step inside the loop.
        mutableStateOf<Triple<String, String?, Int>>(value = Triple("Select an audio source", null, R.drawable.ico_audio))
    }
    DevialetNowPlaying(
        modifier = modifier,
        selectionState = null,
        trackTitle = audioImage.first,
        trackIcon = null,
        trackSubtitle = audioImage.second,
        broadcastIcon = painterResource(audioImage.third),
        {},
        {},
    )
    // Cycles through sample metadata every two seconds while the effect is active.
    LaunchedEffect(Unit) {
            // The Unit key starts the effect once on entering composition, so its own state writes
            // do not restart it. Leaving composition cancels it, and the pending delay then
            // throws, which ends the loop.
            if (!isActive) return@LaunchedEffect
            delay(2000)
            audioImage = Triple("Seven", "Men I trust", R.drawable.ico_check)
            delay(2000)
            audioImage = Triple("Tailwhip", "Men I trust",R.drawable.ico_check)
            delay(2000)
            // After the two lead-in steps the loop repeats four states of 2000 ms each, for one
            // full cycle every 8000 ms: the third entry, the reset entry, then the first two
            // again.
            do {
                audioImage = Triple("Gidget", "Free Nationals", R.drawable.ico_charging)
                delay(2000)
                // Sets the subtitle back to null, the same value the state starts with.
                audioImage = Triple("Select an audio source", null, R.drawable.ico_audio)
                if (!isActive) return@LaunchedEffect
                delay(2000)
                audioImage = Triple("Seven", "Men I trust",R.drawable.ico_check)
                delay(2000)
                audioImage = Triple("Tailwhip", "Men I trust",R.drawable.ico_check)
                delay(2000)
            } while (true)
    }
}
