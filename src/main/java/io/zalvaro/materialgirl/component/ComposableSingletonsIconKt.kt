/*
 * Lays out one section-styled horizontal row holding four semantic icon variants, each given its
 * own drawable painter.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.modifier.devialetSection

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.DevialetIconRow() {
    // The section modifier comes before padding, so the 16dp inset sits inside the section;
    // spacedBy adds 8dp only between icons, not at the row's ends.
    Row(
        modifier = Modifier
            .devialetSection()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each painter is loaded from its drawable resource during composition.
        DevialetSemanticNeutralIcon(
            painter = painterResource(R.drawable.ico_info),
        )

        DevialetSemanticInfoIcon(
            painter = painterResource(R.drawable.ico_warning),
        )

        DevialetSemanticAlertIcon(
            painter = painterResource(R.drawable.ico_close),
        )

        DevialetSemanticSuccessIcon(
            painter = painterResource(R.drawable.ico_check),
        )
    }
}
