/*
 * Holds two stored lambdas. One wraps the other in DevialetCardScaffold, which runs it in a
 * BoxScope to show a full-size DevialetProgressScreen with a fixed message.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsProgressScreen {
    /**
     * This must stay declared above lambda1258042741, which reads it while the object initializes.
     */
    val lambda1717418499: @Composable BoxScope.() -> Unit = {
        DevialetProgressScreen(
            Modifier.fillMaxSize(),
            "Looking for your products",
        )
    }

    val lambda1258042741: @Composable () -> Unit = {
        DevialetCardScaffold(lambda1717418499)
    }
}
