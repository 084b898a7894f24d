package io.zalvaro.compose.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Decorative check icon: a null contentDescription keeps it out of accessibility; the tint follows
 * the theme content colour (contentVariant below).
 */
internal val checkIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = DevialetTheme.colorScheme.content
    )
}

internal val checkIconContentVariant: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = DevialetTheme.colorScheme.contentVariant
    )
}
