/*
 * Supplies preview content for the two border modifiers on sized boxes: a dashed outline that
 * follows a 10 dp rounded shape, and a single round-capped bottom line. The ColumnScope receiver
 * means the caller runs it inside a Column, which stacks the boxes.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * In the second box, background comes before bottomBorder in the chain, so the fill is drawn first
 * and the 2 dp line sits on top of the 100 by 40 dp area.
 */
internal val borderPreviewContent: @Composable ColumnScope.() -> Unit = { // ColumnScope
    Box(
        modifier = Modifier
            .size(100.dp)
            .dashedBorder(
                color = DevialetTheme.colorScheme.borderNeutral200,
                strokeWidth = 2.dp,
                shape = RoundedCornerShape(10.dp)
            )
    )
    Box(
        modifier = Modifier
            .size(100.dp, 40.dp)
            .background(color = DevialetTheme.colorScheme.backgroundNeutral100)
            .bottomBorder(
                color = DevialetTheme.colorScheme.borderNeutral200,
                strokeWidth = 2.dp,
                cap = StrokeCap.Round
            )
    )
}
