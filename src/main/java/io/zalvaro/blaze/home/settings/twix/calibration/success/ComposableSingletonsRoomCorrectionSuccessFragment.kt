/*
 * Holds composable lambdas for the room correction success card: the card's content, and a preview
 * that wraps that content in a card scaffold.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.success

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.component.DevialetCardScaffold

internal val successCardContent: @Composable BoxScope.() -> Unit = { RoomCorrectionSuccess() {  } }

internal val successCardPreview: @Composable () -> Unit = { DevialetCardScaffold(null, null, content = successCardContent) }
