/*
 * Shows a settings screen that lists every TwixTips entry as a tappable row inside one grouped
 * section, under a navigation bar whose back action goes to onClickBack. Tapping a row passes that
 * tip to onClickTip. Each row's shape modifier is chosen from its position in the list, so the
 * rows join into a single block.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the screen in the dark color scheme with no-op callbacks, so clicks do nothing here.
 */
@Preview
@Composable
private fun TwixTipsListPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        TwixTipsListScreen(
            onClickTip = {},
            onClickBack = {},
        )
    }
}

@Composable
fun TwixTipsListScreen(
    modifier: Modifier = Modifier,
    onClickTip: (TwixTipsScreen.TwixTips) -> Unit,
    onClickBack: () -> Unit,
) {
    // The enum's entries are remembered once, so the same list is reused on every recomposition.
    val tips = remember {
        TwixTipsScreen.TwixTips.entries
    }
    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.twixTips_header),
                onClickBack = onClickBack,
            )
        },
    ) {
        // An empty entries list draws no rows, since forEachIndexed never runs.
        tips.forEachIndexed { index, tip ->
            val tipModifier = when {
                // This case is checked first because a lone row is both first and last and would
                // otherwise match the top branch.
                tips.indices.count() == 1 -> {
                    Modifier.devialetSection()
                }
                // With three tips, index 0 takes the top shape, 1 the middle and 2 the bottom.
                index == tips.indices.first -> {
                    Modifier.asDevialetSectionTop()
                }
                index == tips.indices.last -> {
                    Modifier.asDevialetSectionBottom()
                }
                else -> {
                    Modifier.asDevialetSectionMiddle()
                }
            }
            val name = stringResource(id = tip.nameRes)
            // The lambda is keyed on the callback and the tip's ordinal, so it is rebuilt only
            // when either changes.
            val onClickTipDelegate = remember(onClickTip, tip.ordinal) { { onClickTip(tip) } }
            DevialetRedirectListItem(
                title = name,
                modifier = tipModifier.clickable(onClick = onClickTipDelegate),
                startContent = {
                    DevialetListItem.StartIcon(
                        painter = painterResource(id = tip.imageRes),
                    )
                },
            )
        }
    }
}
