/*
 * Builds a full-screen flow step: a padded title and description block followed by an optional
 * illustration, placed inside a column scaffold that also hosts the navigation and action slots.
 * The image-stack overload wraps its list of painters in an illustration lambda and delegates to
 * the lambda overload, which does the actual layout. A private preview renders a step for each
 * color scheme from a parameter provider.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeParameterProvider
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders a step with only text and two full-width buttons, once per scheme supplied by
 * ColorSchemeParameterProvider.
 */
@Composable
private fun PreviewDevialetFlowStep(
    @PreviewParameter(ColorSchemeParameterProvider::class) scheme: DevialetColorScheme,
) = DevialetTheme(
    colorScheme = scheme,
) {
    // Naming the illustration argument selects the lambda overload, so no image stack is drawn.
    DevialetFlowStep(
        modifier = Modifier.fillMaxSize(),
        title = "The further. The louder.",
        description = "Turn it up to the max volume and witness how the sound gets louder as you walk away from your Acme speaker.",
        illustration = null,
        actions = {
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            ) {
                DevialetBoldButton(text = "Start animation", modifier = Modifier.fillMaxWidth(), onClick = {})
                DevialetGhostButton(text = "Skip", modifier = Modifier.fillMaxWidth(), onClick = {})
            }
        },
    )
}

/**
 * Turns an optional list of painters into an illustration lambda and passes every other argument
 * through unchanged.
 */
@Composable
fun DevialetFlowStep(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    topIcon: Painter? = null,
    bottomIcon: Painter? = null,
    imageStack: List<Painter>? = null,
    navigation: (@Composable () -> Unit)? = null,
    actions: (@Composable ColumnScope.() -> Unit)? = null,
) {
    DevialetFlowStep(
        modifier = modifier,
        title = title,
        description = description,
        topIcon = topIcon,
        bottomIcon = bottomIcon,
        illustration = {
            // The image stack is always laid out left to right, regardless of the locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The illustration lambda is always non-null here, so with a null imageStack the
                // illustration slot is still invoked but draws nothing.
                if (imageStack == null) return@CompositionLocalProvider
                // Width is capped at 500 dp and height follows the 1.2 ratio, so a 500 dp wide
                // stack is about 417 dp tall.
                DevialetImageStack(
                    Modifier
                        .widthIn(max = 500.dp)
                        .aspectRatio(1.2f)
                        .fillMaxWidth(),
                    imageStack,
                )
            }
        },
        navigation = navigation,
        actions = actions,
    )
}

/**
 * Draws the title block first and the illustration below it within the scaffold's content column.
 */
@Composable
fun DevialetFlowStep(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    topIcon: Painter? = null,
    bottomIcon: Painter? = null,
    illustration: (@Composable ColumnScope.() -> Unit)? = null,
    navigation: (@Composable () -> Unit)? = null,
    actions: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // SpaceEvenly puts equal gaps around the title block and the illustration within the content
    // area.
    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.SpaceEvenly,
        navigation = navigation,
        actions = actions,
    ) {
        DevialetTitleAndDescription(
            modifier = Modifier
                .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                .fillMaxWidth(),
            title = title,
            description = description,
            topIcon = topIcon,
            bottomIcon = bottomIcon,
        )
        // The illustration runs with the content column as its ColumnScope receiver, and a null
        // illustration is simply skipped.
        illustration?.invoke(this)
    }
}
