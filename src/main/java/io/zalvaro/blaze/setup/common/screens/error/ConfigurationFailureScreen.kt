/*
 * Shows a full-screen failure view in the light color scheme: a centered title, swipeable
 * troubleshooting pages, a page indicator and caller-supplied actions at the bottom. The caller
 * gives the page count and a composable for each page index. The system back gesture and the
 * scaffold's back button both call onClickBack. The info icon in the top bar calls onClickHelp.
 */
package io.zalvaro.blaze.setup.common.screens.error

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.component.DevialetPagerIndicator
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun ConfigurationFailureScreen(
    title: String,
    onClickBack: () -> Unit,
    onClickHelp: () -> Unit,
    actions: @Composable ColumnScope.() -> Unit,
    troubleshootPageCount: Int,
    troubleshootPages: @Composable PagerScope.(page: Int) -> Unit,
) {
    // Local composable whose own onClickHelp parameter shadows the outer one. It draws only an
    // info icon with a null content description.
    @Composable
    fun TopBarActions(onClickHelp: () -> Unit) {
        DevialetIconButton(Icons.Outlined.Info, null, onClick = onClickHelp)
    }

    // The pager state reads the count lambda, so the page count can change between recompositions.
    // With zero, the pager has no pages.
    val pagerState = rememberPagerState { troubleshootPageCount }

    // Catches system back presses while this screen is composed and sends them to the same
    // callback as the scaffold's back button.
    BackHandler(onBack = onClickBack)

    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            DevialetScaffold(
                onClickBack = onClickBack,
                topBarEndActions = { TopBarActions(onClickHelp = onClickHelp) },
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                            text = title,
                            style = DevialetTheme.typography.title2,
                            textAlign = TextAlign.Center,
                        )

                        // weight(1f) gives the pager the height left over after the title and the
                        // bottom column, which keeps the indicator and actions at the bottom of
                        // the screen.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.weight(1f),
                            pageContent = troubleshootPages
                        )

                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Shares pagerState with the pager, so the indicator follows swipes.
                            // Both take their count from troubleshootPageCount.
                            DevialetPagerIndicator(
                                pagerState = pagerState,
                                modifier = Modifier.padding(bottom = 16.dp),
                                pageCount = troubleshootPageCount,
                            )

                            // Caller content runs in this ColumnScope, so it stacks below the
                            // indicator, centered horizontally.
                            actions()
                        }
                    }
                }
            )
        }
    }
}
