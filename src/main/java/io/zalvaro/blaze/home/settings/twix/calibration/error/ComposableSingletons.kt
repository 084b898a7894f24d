/*
 * Keeps composable lambdas as single shared instances: the error screen with empty try-again and
 * skip handlers, and the mics-required dialog with an empty dismiss handler.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.error

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.component.DevialetCardScaffold

@Suppress("unused")
object `ComposableSingletons$RoomCorrectionErrorFragmentKt` {
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        RoomCorrectionErrorScreen(
            onClickTryAgain = {
            },
            onClickSkip = {
            },
        )
    }

    /**
     * Reuses lambda-1 as the card scaffold's content.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        DevialetCardScaffold(content = `lambda-1`)
    }
}

@Suppress("unused")
object `ComposableSingletons$RoomCorrectionMicsRequiredDialogKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        RoomCorrectionMicsRequiredDialog(
            onClickDismiss = {},
        )
    }
}
