/*
 * Shows a dark-themed, animated troubleshooting walkthrough for one product family, with one
 * navigation destination per step from SetupTroubleshootStep.list. The first step is the start
 * destination. Next moves to the following step, and on the last step it resumes setup instead.
 * Back pops the stack, or exits when nothing can be popped. The observed back stack entry decides
 * whether the home step is showing, which hides the help action and the exit icon.
 */
package io.zalvaro.blaze.setup.common.screens.troubleshoot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import io.zalvaro.blaze.R
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.compose.component.DevialetCardScaffold
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Preview with no-op callbacks for the Paco family.
 */
@Preview
@Composable
private fun PreviewSetupTroubleshootScreen() {
    SetupTroubleshootScreen(
        productFamily = ProductType.Family.Paco,
        onClickExit = {},
        onClickHelp = {},
        onClickCustomerSupport = {},
        onClickResumeSetup = {},
    )
}

@Composable
fun SetupTroubleshootScreen(
    productFamily: ProductType.Family,
    onClickExit: () -> Unit,
    onClickHelp: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: () -> Unit,
) {
    // The list must be non-empty, since first() throws NoSuchElementException on an empty list.
    val steps = SetupTroubleshootStep.list(productFamily)
    val homeRoute = steps.first().route
    val navController = rememberAnimatedNavController()
    // Reading the back stack entry as State recomposes the screen after each navigation, so isHome
    // and the top bar stay in step with the visible destination.
    val currentEntry by navController.currentBackStackEntryAsState()
    val isHome = currentEntry?.destination?.route == homeRoute
    // Help appears only off the home step, and both the label and the icon call onClickHelp.
    val topBarAction: @Composable RowScope.() -> Unit = {
        if (!isHome) {
            // Help button
            val helpText = stringResource(id = R.string.troubleshooting_rtfInstructions_btn_help)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .clickable(onClick = onClickHelp),
                    text = helpText.uppercase(),
                    style = DevialetTheme.typography.navigation,
                )
                DevialetIconButton(
                    icon = painterResource(id = R.drawable.ico_help_outline),
                    contentDescription = null,
                    onClick = onClickHelp,
                )
            }
        }
    }
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        // Passing null on the home step gives the scaffold no exit handler; elsewhere the icon
        // calls onClickExit.
        DevialetCardScaffold(
            onClickIconButton = if (isHome) null else onClickExit,
            topBarAction = topBarAction,
            content = {
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                AnimatedNavHost(
                    navController = navController,
                    startDestination = homeRoute,
                    enterTransition = { slideXInTransition(isRtl) },
                    exitTransition = { slideXOutTransition(isRtl) },
                    popEnterTransition = { slideXInReenterTransition(isRtl) },
                    popExitTransition = { slideXOutReenterTransition(isRtl) },
                ) {
                    // Each step's index is captured in its destination to find the last step and
                    // the route of the next step.
                    steps.forEachIndexed { index, step ->
                        composable(route = step.route) {
                            // Back exits the flow when there is no previous entry, as on the home
                            // step, or when popBackStack returns false.
                            SetupTroubleshootInstruction(
                                productFamily = productFamily,
                                step = step,
                                isLastStep = index == steps.lastIndex,
                                onClickBack = {
                                    if (navController.previousBackStackEntry == null || !navController.popBackStack()) onClickExit()
                                },
                                onClickNext = {
                                    when (index) {
                                        // The last step resumes setup instead of navigating.
                                        // Otherwise, with three steps, index 1 navigates to the
                                        // route of steps[2].
                                        steps.lastIndex -> onClickResumeSetup()
                                        else -> navController.navigate(route = steps[index + 1].route)
                                    }
                                },
                                onClickTS = onClickCustomerSupport,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Routes are the step name with its first character lowercased, so a name "ResetDevice" gives
 * "resetDevice".
 */
private val SetupTroubleshootStep.route: String
    get() = name.replaceFirstChar { it.lowercase() }
