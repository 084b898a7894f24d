package io.zalvaro.compose.component

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Easing of the disk that grows behind the progress screen. */
object DevialetProgressScreenDefaults {
    val diskAnimationEasing: Easing = FastOutSlowInEasing
}
