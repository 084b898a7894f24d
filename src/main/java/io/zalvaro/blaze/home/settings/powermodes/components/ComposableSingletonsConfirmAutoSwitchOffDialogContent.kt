/*
 * Nests ConfirmAutoSwitchOffDialogContent in a top-start column, which becomes the box content of
 * a full-width DevialetSection padded by 24 dp on every side.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.component.DevialetSection

internal val dialogContentBoxLambda: @Composable BoxScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both callbacks are empty, so confirming or dismissing changes no state and the content
        // stays on screen.
        ConfirmAutoSwitchOffDialogContent(
            onConfirm = {
            },
            onDismiss = {
            },
        )
    }
}

/**
 * Reads dialogContentBoxLambda only when invoked, not when this property is initialized.
 */
internal val dialogContentSectionLambda: @Composable () -> Unit = {
    DevialetSection(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
        content = dialogContentBoxLambda,
    )
}
