/*
 * Holds two composable lambdas. One shows RoomCorrectionIntro with a back action that does
 * nothing, and the other places it inside the card scaffold without back navigation.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.component.DevialetCardScaffold

internal object `ComposableSingletons$RoomCorrectionIntroFragmentKt` {
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        RoomCorrectionIntro(navigateBack = {
        })
    }

    val `lambda-2`: @Composable () -> Unit = {
        DevialetCardScaffold(navigateBack = null, content = `lambda-1`)
    }
}
