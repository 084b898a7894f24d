/*
 * Renders a screen that lists every DiabloTips entry as a tappable row beneath a navigation bar
 * with a back action. Each row gets a section modifier based on its position so the rows join into
 * one grouped block. A tap hands the chosen tip to the caller, and the back action is left to the
 * other callback.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView.DiabloTips
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun DiabloTipsListScreen(
    modifier: Modifier = Modifier,
    onClickTip: (DiabloTips) -> Unit,
    onClickBack: () -> Unit
) {
    // The entry list is read once and reused across recompositions.
    val tips = remember { DiabloTips.entries }

    Column(modifier = modifier) {
        DevialetNavigationBar(
            title = stringResource(R.string.diabloTips_header),
            onClickBack = onClickBack
        )
        // Padding comes before verticalScroll, so the 16dp inset stays outside the scrolling
        // content.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Each row remembers its click lambda keyed on the callback and the tip's ordinal, so
            // the lambda is rebuilt only when one of them changes.
            tips.forEachIndexed { index, tip ->
                DevialetRedirectListItem(
                    modifier = Modifier
                        .let {
                            // A single entry gets the standalone section style. With three tips,
                            // index 0 is the top row, 2 is the bottom row and 1 is a middle row.
                            if (tips.indices.count() == 1) {
                                it.devialetSection()
                            } else when (index) {
                                tips.indices.first -> it.asDevialetSectionTop()
                                tips.indices.last -> it.asDevialetSectionBottom()
                                else -> it.asDevialetSectionMiddle()
                            }
                        }
                        .clickable(
                            onClick = remember(onClickTip, tip.ordinal) {
                                {
                                    onClickTip(tip)
                                }
                            }
                        ),
                    title = stringResource(tip.nameRes)
                )
            }
        }
    }
}

/**
 * Previews the list in the dark scheme with no-op callbacks.
 */
@Preview
@Composable
private fun DiabloTipsListPreview() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        DiabloTipsListScreen(
            onClickTip = { },
            onClickBack = {},
        )
    }
}
