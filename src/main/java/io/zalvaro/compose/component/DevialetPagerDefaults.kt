package io.zalvaro.compose.component

import androidx.compose.ui.unit.dp

/** Size of each page indicator dot and the gap between two dots. */
object DevialetPagerDefaults {
    val indicatorSize = 8.dp
    val indicatorSpacing = 8.dp
}
