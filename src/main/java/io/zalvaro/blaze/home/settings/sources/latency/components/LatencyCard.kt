/*
 * Renders a collapsible settings card for one source's latency. Tapping the header flips a local
 * expanded flag, which animates both the arrow's rotation and the reveal of a reset row and a
 * slider. The card keeps only that flag: latency values arrive as parameters, and user actions
 * leave through onLatencyReset and onLatencyChanged. The caller must therefore pass back an
 * updated currentLatency for the slider to move.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun LatencyCard(
    modifier: Modifier = Modifier,
    sourceType: Source.Type,
    hostDeviceRole: Device.Role?,
    currentLatency: Int,
    maxLatency: Int,
    minLatency: Int,
    isInitiallyExpanded: Boolean,
    onLatencyReset: () -> Unit,
    onLatencyChanged: (Int) -> Unit,
) {
    // Remembered without a key, so isInitiallyExpanded is read only on first composition, and
    // later changes to that argument do not re-collapse or re-expand the card.
    var expanded by remember {
        mutableStateOf(isInitiallyExpanded)
    }
    // The arrow points up while expanded and is turned down while collapsed
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0F else ROTATION_ROTATED,
        label = "rotate",
    )
    // Wraps the role's text in parentheses, and yields an empty string when the role or its text
    // is null; in that case the title keeps a trailing space after the source name.
    val hostDeviceRoleString = hostDeviceRole?.resourceString()?.let { "($it)" }.orEmpty()
    DevialetSection(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both the whole row and the arrow icon flip expanded, so the toggle works from a tap
            // anywhere on the header.
            DevialetListItem(
                title = "${stringResource(sourceType)} $hostDeviceRoleString",
                modifier = Modifier.clickable { expanded = !expanded },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ico_arrow_top),
                    modifier = Modifier
                        .rotate(rotation)
                        .clickable { expanded = !expanded },
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.iconPrimary,
                )
            }
            // The body grows downward from its top edge when shown and collapses toward its bottom
            // edge when hidden.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Bottom),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DevialetListItem(
                        title = stringResource(io.zalvaro.blaze.R.string.systemSettings_lowLatency_header2),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ico_refresh_2),
                            modifier = Modifier
                                .clickable {
                                    // Only notifies the caller; the slider shows a reset value
                                    // only once the caller recomposes with a new currentLatency.
                                    onLatencyReset()
                                },
                            contentDescription = null,
                            tint = DevialetTheme.colorScheme.iconPrimary,
                        )
                    }
                    // Bounds and value pass through unchanged, and the card does not clamp
                    // currentLatency into minLatency..maxLatency.
                    LatencySlider(
                        currentLatency = currentLatency,
                        minLatency = minLatency,
                        maxLatency = maxLatency,
                        onLatencyChanged = {
                            onLatencyChanged(it)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Starts expanded so the preview shows the reset row and slider without interaction.
 */
@Composable
@Preview
private fun LatencyCardPreview() {
    ColorSchemeColumnPreview {
        LatencyCard(
            currentLatency = 60,
            minLatency = 80,
            maxLatency = 250,
            modifier = Modifier,
            sourceType = Source.Type.Airplay,
            hostDeviceRole = Device.Role.FrontLeft,
            isInitiallyExpanded = true,
            onLatencyReset = {},
            onLatencyChanged = {},
        )
    }
}

/**
 * Animating between 0 and this value turns the up-arrow half a turn counterclockwise on collapse,
 * so it points down, and back on expand.
 */
private const val ROTATION_ROTATED = -180F
