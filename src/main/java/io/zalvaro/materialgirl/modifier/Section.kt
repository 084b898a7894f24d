/*
 * Gives stacked Composables a grouped-list look: either one whole section with all corners
 * rounded, or pieces stacked as top, middle and bottom where only the outer corners are rounded.
 * Every piece is filled with the theme's on-page background. Top and middle pieces also paint a
 * divider in the page background colour along their bottom edge, so neighbouring pieces look
 * separated, while the bottom piece has none. Each modifier uses composed so it can read theme
 * values during composition.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.materialgirl.tokens.DevialetRadiusTokens

/**
 * Stacks one top, three middle and one bottom piece, 60dp each, so the rounded ends and the
 * dividers can be checked together.
 */
@Composable
private fun PreviewDevialetSection() {
    ColorSchemeColumnPreview {
        Column(
            modifier = Modifier
                .padding(10.dp)
        ) {
            Column(
                modifier = Modifier.height(60.dp).asDevialetSectionTop(),
                content = {}
            )
            repeat(3) {
                Column(
                    modifier = Modifier.height(60.dp).asDevialetSectionMiddle(),
                    content = {}
                )
            }
            Column(
                modifier = Modifier.height(60.dp).asDevialetSectionBottom(),
                content = {}
            )
        }
    }
}

fun Modifier.devialetSection(): Modifier {
    return composed {
        // Clip comes before background so the fill is cut to the rounded shape; swapping them
        // would paint square corners.
        Modifier
            .clip(RoundedCornerShape(DevialetRadiusTokens.default.dList))
            .background(DevialetTheme.colorScheme.backgroundOnPageBackgroundMain)
    }
}

fun Modifier.asDevialetSectionTop(): Modifier {
    return composed {
        // The divider is applied last, inside the clip, so it draws over the fill; the top shape's
        // square bottom corners leave the line uncut.
        Modifier
            .clip(
                RoundedCornerShape(
                    topStart = DevialetRadiusTokens.default.dList,
                    topEnd = DevialetRadiusTokens.default.dList
                )
            )
            .background(DevialetTheme.colorScheme.backgroundOnPageBackgroundMain)
            .drawSectionDivider(DevialetTheme.colorScheme.pageBackgroundMain, DevialetTheme.shapes.dividerHeight)
    }
}

fun Modifier.asDevialetSectionMiddle(): Modifier {
    return composed {
        Modifier
            .background(DevialetTheme.colorScheme.backgroundOnPageBackgroundMain)
            .drawSectionDivider(DevialetTheme.colorScheme.pageBackgroundMain, DevialetTheme.shapes.dividerHeight)
    }
}

fun Modifier.asDevialetSectionBottom(): Modifier {
    // No divider here, since this piece closes the section.
    return composed {
        Modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = DevialetRadiusTokens.default.dList,
                    bottomEnd = DevialetRadiusTokens.default.dList
                )
            )
            .background(DevialetTheme.colorScheme.backgroundOnPageBackgroundMain)
    }
}

// Draws a horizontal line of the given width along the bottom edge, over the content.
private fun Modifier.drawSectionDivider(
    color: Color,
    width: Dp
): Modifier {
    return drawWithContent {
        val strokeWidth = width.toPx()
        // Placing the stroke's centre half a width above the bottom keeps the whole line inside
        // the bounds: with a height of 60px and a stroke of 2px, y is 59 and the line covers 58 to
        // 60.
        val y = size.height - strokeWidth / 2

        drawContent()

        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth
        )
    }
}
