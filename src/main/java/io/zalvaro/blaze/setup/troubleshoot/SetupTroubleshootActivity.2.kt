package io.zalvaro.blaze.setup.troubleshoot

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import io.zalvaro.blaze.setup.common.screens.deviceselection.ProductFamilySelectionScreen
import io.zalvaro.blaze.troubleshoot.factoryreset.FactoryResetScreen
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType.Family

@Composable
fun ProductTroubleshootScreen(
    productFamilies: List<Family>,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: (Family) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize(),
        startDestination = "productSelection",
        navController = navController,
        enterTransition = { slideXInTransition() },
        exitTransition = { slideXOutTransition() },
        popEnterTransition = { slideXInReenterTransition() },
        popExitTransition = { slideXOutReenterTransition() },
    ) {
        composable(route = "productSelection") {
            // Keyed on navController so the lambda keeps its identity across recompositions and
            // does not by itself recompose the selection screen.
            val onFamilySelected = remember(navController) {
                { family: Family ->
                    navController.navigate("instructions/${family.name}")
                }
            }
            ProductFamilySelectionScreen(
                productFamilies = productFamilies,
                onClickExit = onClickExit,
                onFamilySelected = onFamilySelected,
            )
        }
        // The route carries family.name, and it is read back with Family.valueOf, so any value
        // that is not an exact constant name throws instead of becoming Unknown. Only a missing
        // argument falls back to Unknown.
        composable(
            route = "instructions/{family}",
            arguments = listOf(navArgument("family") {
                type = NavType.StringType
            }),
        ) { entry ->
            val family = entry.arguments
                ?.getString("family")
                ?.let { Family.valueOf(it) }
                ?: Family.Unknown

            // Exit here pops back to the family list instead of leaving the flow. onClickExit is
            // offered only on the selection screen.
            val onClickBackToProductSelection: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }
            // Rebuilt whenever the caller's callback or the parsed family changes, so resuming
            // never reports a stale family.
            val onClickResumeSetup = remember(onClickResumeSetup, family) {
                { onClickResumeSetup(family) }
            }
            FactoryResetCardScreen(
                onClickExit = onClickBackToProductSelection,
                onClickCustomerSupport = onClickCustomerSupport,
                onClickResumeSetup = onClickResumeSetup,
                productFamily = family,
            )
        }
    }
}

@Composable
fun FactoryResetCardScreen(
    modifier: Modifier = Modifier,
    productFamily: Family,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: () -> Unit,
) {
    DevialetElevatedCard(modifier = modifier) {
        // Forces the light scheme inside the card whatever the surrounding theme is.
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
            FactoryResetScreen(
                productFamily = productFamily,
                onClickExit = onClickExit,
                onClickCustomerSupport = onClickCustomerSupport,
                onClickResumeSetup = onClickResumeSetup,
                canResumeSetup = true,
            )
        }
    }
}
