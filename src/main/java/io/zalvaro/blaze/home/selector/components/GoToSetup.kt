/*
 * Draws a tappable card that sends the user toward setup from the player selector: a row holding
 * an add icon and an uppercased setup label, bordered and clipped to the theme's selection card
 * shape. Every color, shape and text style comes from the theme, so callers supply only layout
 * modifiers and the click action.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Declared as an extension on PlayerSelector, so callers write PlayerSelector.GoToSetup; the with
 * block puts colorScheme, shapes and typography in scope for the whole body.
 */
@Composable
internal fun PlayerSelector.GoToSetup(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
): Unit = with(DevialetTheme) {
    // Modifier order matters: the caller's modifier first, then a 96dp minimum height, border,
    // clip and clickable. Clipping before clickable keeps the press ripple inside the rounded
    // shape rather than spilling past the border's corners.
    Row(
        modifier = modifier
            .heightIn(min = 96.dp)
            .border(
                width = 2.dp,
                color = colorScheme.borderNeutral100,
                shape = shapes.selectionCardShape,
            )
            .clip(shape = shapes.selectionCardShape)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 32dp padding on every side of a 20dp icon gives an 84dp square slot (32 + 20 + 32),
        // which fits inside the 96dp minimum height. The null contentDescription leaves the label
        // to be read out.
        Icon(
            modifier = Modifier
                .padding(32.dp)
                .size(20.dp),
            painter = painterResource(R.drawable.ico_add),
            contentDescription = null,
        )
        // The label is uppercased in code, not in the resource. Only end padding is set because
        // the icon's padding already spaces it from the start.
        Text(
            modifier = Modifier.padding(end = 16.dp),
            text = stringResource(io.zalvaro.blaze.R.string.systemSelector_emptyState_setupButton)
                .uppercase(),
            style = typography.navigation,
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0XFF)
private fun PlayerSelectorGoToSetupPreview() = ColorSchemeColumnPreview {
    Box(Modifier.fillMaxWidth()) {
        Surface(Modifier.fillMaxWidth()) {
            // The empty onClick means the preview shows only layout and theming.
            PlayerSelector.GoToSetup(
                modifier = Modifier.padding(vertical = 16.dp),
                onClick = { }
            )
        }
    }
}
