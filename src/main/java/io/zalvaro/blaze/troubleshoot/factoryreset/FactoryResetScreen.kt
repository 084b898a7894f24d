/*
 * Shows a multi-step factory reset walkthrough in which the step list for the product family
 * becomes a navigation graph, with one route per step, starting at the first step. A top bar sits
 * above a NavHost, and its close button watches the current back stack entry so it can hide itself
 * on the first route. Each step screen moves forward by navigating to the next step's route. On
 * the last step it calls onClickResumeSetup instead, and going back pops the stack, falling to
 * onClickExit when nothing can be popped.
 */
package io.zalvaro.blaze.troubleshoot.factoryreset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
fun FactoryResetScreen(
    productFamily: ProductType.Family,
    withIntroductionScreen: Boolean,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = layoutDirection == LayoutDirection.Rtl
    // The list depends on the family and on whether the introduction screen is included; it must
    // hold at least one step, because first() throws on an empty list.
    val steps = FactoryResetStep.list(productFamily, withIntroductionScreen)
    val introductionStep = steps.first()
    // One string serves as both the NavHost start destination and the route that hides the close
    // button, so the two always agree.
    val introductionRoute = getRoute(introductionStep)

    val navController = rememberNavController()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(),
    ) {
        // endActions reads the back stack entry as Compose state, so the top bar recomposes after
        // each navigation and the close button appears or disappears with the route.
        DevialetTopBar(
            modifier = Modifier.padding(top = 8.dp),
            onClickBack = null,
            endActions = {
                val routeName = navController.currentBackStackEntryAsState().value?.destination?.route
                // The close button is hidden on the first step
                if (routeName != introductionRoute) {
                    DevialetIconButton(
                        painter = painterResource(R.drawable.ico_close),
                        contentDescription = null,
                        onClick = onClickExit,
                    )
                }
            },
        )
        // The slides take isRtl so they mirror in right-to-left layouts, and back navigation uses
        // the reenter variants.
        NavHost(
            navController = navController,
            startDestination = introductionRoute,
            enterTransition = { slideXInTransition(isRtl) },
            exitTransition = { slideXOutTransition(isRtl) },
            popEnterTransition = { slideXInReenterTransition(isRtl) },
            popExitTransition = { slideXOutReenterTransition(isRtl) },
        ) {
            // Each destination captures its own index, which decides both isLastStep and the next
            // route.
            steps.forEachIndexed { index, step ->
                composable(route = getRoute(step)) {
                    val isLastStep = index == steps.lastIndex
                    // popBackStack returns false when only the start destination remains, so Back
                    // on the first step leaves the flow.
                    FactoryResetInstructionScreen(
                        productFamily = productFamily,
                        step = step,
                        isLastStep = isLastStep,
                        onClickBack = {
                            if (!navController.popBackStack()) onClickExit()
                        },
                        onClickNext = {
                            if (isLastStep) {
                                // Next on the final step leaves the reset flow instead of
                                // navigating.
                                onClickResumeSetup()
                            } else {
                                // With three steps, index 0 navigates to the route of steps[1];
                                // the last index never reaches this branch, so index + 1 stays in
                                // range.
                                navController.navigate(route = getRoute(steps[index + 1]))
                            }
                        },
                        onClickCustomerSupport = onClickCustomerSupport,
                    )
                }
            }
        }
    }
}

/**
 * Renders the flow in the light theme with the introduction screen included and no-op callbacks.
 */
@Composable
private fun FactoryResetPreview() {
    val productFamily = ProductType.Family.Paco
    DevialetElevatedCard(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize(),
    ) {
        DevialetTheme(DevialetColorScheme.light) {
            FactoryResetScreen(
                productFamily = productFamily,
                withIntroductionScreen = true,
                onClickExit = {},
                onClickCustomerSupport = {},
                onClickResumeSetup = {},
            )
        }
    }
}

/**
 * A step named "PowerOff" would map to "powerOff"; two step names that differ only in their first
 * letter's case would share a route.
 */
private fun getRoute(step: FactoryResetStep): String =
    step.name.replaceFirstChar { it.lowercase() }
