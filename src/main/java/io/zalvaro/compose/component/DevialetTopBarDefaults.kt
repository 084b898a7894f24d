package io.zalvaro.compose.component

import androidx.compose.ui.unit.dp

/**
 * The top bar's fixed height, the padding inside it, and the horizontal room kept between the
 * centred title and the action rows.
 */
object DevialetTopBarDefaults {
    val topBarHeight = 56.dp
    val topBarPadding = 4.dp
    val topBarTitlePadding = 56.dp
}
