/*
 * Hosts the rename feature in a Compose navigation host whose current screen follows the rename
 * flow's state instead of user navigation. Each state maps to one of three routes. The start route
 * is read once from the current state, and a collector tied to the lifecycle then navigates
 * whenever the mapped route differs from the one on display. Every route is registered with a
 * full-size screen that shares one view model and the caller's callbacks.
 */
package io.zalvaro.blaze.home.settings.rename.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.zalvaro.blaze.home.settings.rename.RenameViewModel
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

object RenameScreens {
    /**
     * Each route string is both a NavHost destination and the value compared with
     * currentDestination.route, so each must be unique.
     */
    enum class Screen(val route: String) {
        SelectName("/selectName"),
        Failure("/failure"),
        Success("/success"),
    }

    /**
     * Renaming maps to SelectName, so a rename in progress stays on the name-entry screen. The
     * when has no else branch, so it must cover every state.
     */
    private fun RenameFlow.State.getScreen(): Screen = when (this) {
        is RenameFlow.State.SelectName -> Screen.SelectName
        is RenameFlow.State.Renaming -> Screen.SelectName
        is RenameFlow.State.Failure -> Screen.Failure
        is RenameFlow.State.Success -> Screen.Success
    }

    @Composable
    fun MainScreen(
        modifier: Modifier = Modifier,
        viewModel: RenameViewModel = viewModel(),
        onGoBackToSettings: () -> Unit,
        onGoToPlayerSelector: () -> Unit,
    ) {
        // Captured by the transition lambdas so slides run in the reading direction.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val navController = rememberNavController()
        // Read only once, so later state changes reach the screen through navigate calls rather
        // than through a new startDestination.
        val startingRoute = remember { viewModel.flow.state.value.getScreen().route }
        NavHost(
            navController = navController,
            startDestination = startingRoute,
            modifier = modifier,
            enterTransition = { slideXInTransition(isRtl) },
            exitTransition = { slideXOutTransition(isRtl) },
            popEnterTransition = { slideXInReenterTransition(isRtl) },
            popExitTransition = { slideXOutReenterTransition(isRtl) },
        ) {
            buildNavGraph(viewModel, onGoBackToSettings, onGoToPlayerSelector)
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // While started, keep the current destination in sync with the rename flow state
        LaunchedEffect(lifecycleOwner, navController, viewModel) {
            // Collection stops below STARTED and restarts on return, so a state change made while
            // stopped is applied once the screen is visible again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older route as soon as a newer one arrives.
                viewModel.flow.state.map { it.getScreen().route }.collectLatest {
                    // Going from SelectName to Renaming gives "/selectName" both times, so nothing
                    // navigates and no duplicate entry is pushed.
                    if (it != navController.currentDestination?.route) {
                        // Navigating pushes a new entry without popping, so earlier screens stay
                        // beneath it on the back stack.
                        navController.navigate(it)
                    }
                }
            }
        }
    }

    private fun NavGraphBuilder.buildNavGraph(
        viewModel: RenameViewModel,
        onGoBackToSettings: () -> Unit,
        onGoToPlayerSelector: () -> Unit,
    ) {
        // Looping over all entries, with no else branch, gives every Screen a destination.
        Screen.entries.forEach { screen ->
            when (screen) {
                Screen.SelectName ->
                    composable(screen.route) {
                        SelectName(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBackToSettings = onGoBackToSettings,
                        )
                    }
                Screen.Failure ->
                    composable(screen.route) {
                        FailureScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoToPlayerSelector = onGoToPlayerSelector,
                        )
                    }
                Screen.Success ->
                    composable(screen.route) {
                        SuccessScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoToPlayerSelector = onGoToPlayerSelector,
                        )
                    }
            }
        }
    }
}
