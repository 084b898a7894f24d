package io.zalvaro.blaze.home.settings.adhcalibration.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.theme.DevialetTheme

/** Content lambda singletons for the ADH calibration screen. */
internal object ComposableSingletonsADHCalibrationScreenKt {

    /** Title and description shown inside the animated content. */
    internal val lambda_980468792:
        @Composable
        AnimatedContentScope.(Pair<String, String>) -> Unit =
        { (title, description) ->
            DevialetTitleAndDescription(
                Modifier.fillMaxWidth(),
                title,
                description
            )
        }

    /** "Done" checkmark icon inside a circular border. */
    internal val lambda_1774585499:
        @Composable
        AnimatedVisibilityScope.() -> Unit =
        {
            Image(
                imageVector = Icons.Filled.Done,
                contentDescription = null,
                modifier = Modifier
                    .size(92.dp)
                    .border(1.dp, DevialetTheme.colorScheme.iconSecondary, CircleShape)
                    .padding(24.dp),
                colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
            )
        }
}
