/*
 * Shows a page indicator that follows a pager's position, with a themed preview that pairs it with
 * an empty four-page pager. DevialetPagerIndicator takes its defaults from DevialetTheme and
 * DevialetPagerDefaults, then passes everything to Accompanist's HorizontalPagerIndicator. The
 * caller's PagerState is the only link between the pager and the dots.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview
@Composable
private fun Preview() {
    val colorScheme = DevialetColorScheme.dark
    // Starting on page 2 of the 4 pages that the lambda gives highlights the third dot. With an
    // offset of 0 the highlight sits on that dot rather than between two.
    val pagerState = rememberPagerState(
        initialPage = 2,
        initialPageOffsetFraction = 0f
    ) { 4 }
    DevialetTheme(colorScheme) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The pager draws nothing. It only supplies swipe state to the indicator below.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.size(200.dp, 200.dp),
                pageContent = {}
            )
            // This pageCount of 4 repeats the pager's lambda. If the two differ, the dots stop
            // matching the pages.
            DevialetPagerIndicator(
                pagerState,
                Modifier.padding(bottom = 16.dp),
                pageCount = 4,
            )
        }
    }
}

@Composable
fun DevialetPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int,
    indicatorShape: Shape = DevialetTheme.shapes.pageIndicator,
    indicatorWidth: Dp = DevialetPagerDefaults.indicatorSize,
    indicatorHeight: Dp = DevialetPagerDefaults.indicatorSize,
    indicatorSpacing: Dp = DevialetPagerDefaults.indicatorSpacing,
    activeColor: Color = DevialetTheme.colorScheme.primary,
    inactiveColor: Color = DevialetTheme.colorScheme.neutralMediumContrast
) {
    // The parameters are forwarded one to one. Only indicatorSpacing is renamed, to spacing.
    HorizontalPagerIndicator(
        pagerState,
        pageCount,
        modifier,
        inactiveColor = inactiveColor,
        activeColor = activeColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        indicatorShape = indicatorShape,
        spacing = indicatorSpacing
    )
}
