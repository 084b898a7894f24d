/*
 * Provides fixed-size building blocks for list rows: a leading image, a decorative start icon and
 * an end icon that can act as a button. Sizes, tint and the disabled alpha are read from
 * DevialetTheme, so these pieces change with the theme rather than with each call site.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetListItem {
    @Composable
    fun Image(
        painter: Painter,
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Fit,
        contentPadding: PaddingValues = PaddingValues(),
        alignment: Alignment = Alignment.Center,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null
    ) {
        // Size is applied before padding, so the padding takes space from inside the fixed 40dp
        // box. For example, PaddingValues(8.dp) leaves a 24dp drawing area.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(40.dp).padding(contentPadding),
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }

    @Composable
    fun StartIcon(painter: Painter) {
        // Uses the same 40dp slot as Image with 8dp padding, so the icon draws at 24dp. The null
        // contentDescription gives accessibility services no description for it.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(8.dp),
            tint = DevialetTheme.colorScheme.iconPrimary
        )
    }

    @Composable
    fun EndIcon(
        painter: Painter,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null
    ) {
        // The alpha step runs even when onClick is null. So enabled=false with no handler still
        // draws the icon dimmed, but it is not interactive.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                // Only clickable when a click handler is given
                .run { onClick?.let {
                    // clickable is placed before size, so the touch target matches
                    // listItemIconSize. The unbounded ripple can spread beyond that area.
                    clickable(role = Role.Button, enabled = enabled, onClick = it, indication = ripple(bounded = false), interactionSource = null)
                } ?: this }
                .size(DevialetTheme.shapes.listItemIconSize)
                .alpha(if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha),
            tint = DevialetTheme.colorScheme.iconPrimary
        )
    }
}
