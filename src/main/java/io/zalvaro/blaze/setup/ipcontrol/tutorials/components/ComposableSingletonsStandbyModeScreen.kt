package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * [Composable] card content showing the standby-mode screen with a no-op callback.
 */
internal val standbyModeCardContent: @Composable ColumnScope.() -> Unit = {
    StandbyModeScreen(ProductType.Palmita.Black) {}
}

/**
 * [Composable] padded elevated card holding [standbyModeCardContent].
 */
internal val standbyModeScreenContent: @Composable () -> Unit = {
    DevialetElevatedCard(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        content = standbyModeCardContent,
    )
}
