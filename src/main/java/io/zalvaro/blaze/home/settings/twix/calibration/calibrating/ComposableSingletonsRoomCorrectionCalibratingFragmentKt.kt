/*
 * Nests the room-correction calibrating screen in two wrappers: lambda-3 applies the light
 * DevialetTheme to lambda-2, which hosts lambda-1 in a DevialetScaffold, while lambda-5 hosts
 * lambda-4 in a DevialetCardScaffold.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.component.DevialetCardScaffold
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

// Shared composable lambdas that render the calibrating screen inside a scaffold.
internal object `ComposableSingletons$RoomCorrectionCalibratingFragmentKt` {

    /**
     * The BoxScope receiver fits the content slot of the DevialetScaffold in lambda-2.
     */
    @Suppress("ktlint:standard:class-naming")
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        RoomCorrectionCalibrating()
    }

    /**
     * No back handler is supplied, because onBackClick is null.
     */
    @Suppress("ktlint:standard:class-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        DevialetScaffold(
            onBackClick = null,
            content = `lambda-1`,
        )
    }

    /**
     * Applies the light color scheme to everything that lambda-2 draws.
     */
    @Suppress("ktlint:standard:class-naming")
    internal val `lambda-3`: @Composable () -> Unit = {
        DevialetTheme(
            colorScheme = DevialetColorScheme.light,
            content = `lambda-2`,
        )
    }

    /**
     * Same body as lambda-1, used as the content of the card scaffold in lambda-5.
     */
    @Suppress("ktlint:standard:class-naming")
    internal val `lambda-4`: @Composable BoxScope.() -> Unit = {
        RoomCorrectionCalibrating()
    }

    /**
     * Card counterpart of lambda-2, which no theme wraps here.
     */
    @Suppress("ktlint:standard:class-naming")
    internal val `lambda-5`: @Composable () -> Unit = {
        DevialetCardScaffold(
            onBackClick = null,
            content = `lambda-4`,
        )
    }
}
