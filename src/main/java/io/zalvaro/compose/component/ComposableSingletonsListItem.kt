/*
 * Holds three stored composable icons for list items: a check mark, a direction-aware arrow and a
 * close cross. All three have a null content description, so accessibility services treat them as
 * decoration.
 */
package io.zalvaro.compose.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import io.zalvaro.compose.theme.DevialetTheme

internal object ComposableSingletonsListItem {
    /**
     * Only the check mark uses the primary color. The arrow and the cross use the content color.
     */
    val lambda2008082300: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = DevialetTheme.colorScheme.primary
        )
    }

    /**
     * The arrow follows the layout direction. In right-to-left layouts it points left, and
     * otherwise it points right, so it always faces the trailing edge.
     */
    val lambda1764405341: @Composable () -> Unit = {
        Icon(
            imageVector = if (LocalLayoutDirection.current == LayoutDirection.Rtl) Icons.Default.KeyboardArrowLeft else Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = DevialetTheme.colorScheme.content
        )
    }

    val lambda1443827161: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = DevialetTheme.colorScheme.content
        )
    }
}
