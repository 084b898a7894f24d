/*
 * Drives the create-duo screens from the view model's flow state instead of from button clicks.
 * The state is collected, each new value is mapped through getScreen to a route, and the nav
 * controller is moved to that route. A Failure state instead shows the error toast and leaves for
 * the player selector. The graph has one destination per Screens entry, and every destination
 * except Idle gets the same view model instance.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.zalvaro.blaze.common.compose.navigation.navigateOrPopIfAlreadyInBackStack
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import timber.log.Timber

object CreateDuoScreens {
    /**
     * The exhaustive when means a new CreateDuoFlow.State subtype will not compile until it is
     * mapped to a screen.
     */
    private fun getScreen(state: CreateDuoFlow.State): Screens =
        when (state) {
            // Idle is matched by value, without is, so it is handled as a single object rather
            // than by type.
            CreateDuoFlow.State.Idle -> Screens.Idle
            is CreateDuoFlow.State.NoCompatibleDevice -> Screens.NoCompatibleProductFound
            is CreateDuoFlow.State.NoAvailableDevice -> Screens.NoAvailableProductFound
            is CreateDuoFlow.State.SelectTarget -> Screens.SelectTarget
            is CreateDuoFlow.State.AmplifierPairingInstructions -> Screens.AmplifierPairingInstructions
            is CreateDuoFlow.State.AmplifierSpeakersInstructions -> Screens.AmplifierSpeakersInstructions
            is CreateDuoFlow.State.SelectRole -> Screens.SelectRole
            is CreateDuoFlow.State.SelectName -> Screens.SelectName
            is CreateDuoFlow.State.CreatingPair -> Screens.Creating
            is CreateDuoFlow.State.Success -> Screens.Success
            is CreateDuoFlow.State.Failure -> Screens.SelectName
        }

    /**
     * Hosts the whole flow. The caller supplies exits for going back, reaching the player selector
     * and showing an error toast. By default the view model comes from viewModel(), which scopes
     * it to the current owner.
     */
    @Composable
    fun Screen(
        modifier: Modifier = Modifier,
        model: CreateDuoViewModel = viewModel(),
        onGoToPlayerSelector: () -> Unit,
        onGoBack: () -> Unit,
        onShowErrorToast: () -> Unit,
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // Passed to each slide transition, so the slide direction flips in right-to-left layouts.
        val isRtl = layoutDirection == LayoutDirection.Rtl

        // The back stack is remembered across recompositions and lasts only as long as Screen
        // stays in composition.
        val navController = rememberNavController()

        // Idle is the start destination, so the host has a screen to show before the first state
        // change navigates anywhere.
        NavHost(
            navController = navController,
            startDestination = Screens.Idle.route,
            modifier = modifier,
            enterTransition = { slideXInTransition(isRtl) },
            exitTransition = { slideXOutTransition(isRtl) },
            popEnterTransition = { slideXInReenterTransition(isRtl) },
            popExitTransition = { slideXOutReenterTransition(isRtl) },
        ) {
            buildNavGraph(
                viewModel = model,
                onGoBack = onGoBack,
                onGoToPlayerSelector = onGoToPlayerSelector,
            )
        }

        // Collection only runs while the lifecycle is at least STARTED, so no navigation happens
        // while the screen is in the background.
        val state by model.state.collectAsStateWithLifecycle()

        // Keyed on state, the effect restarts only when the new state is not equal to the previous
        // one, so an equal state does not navigate again.
        LaunchedEffect(state) {
            Timber.i("State changed to $state")
            // Copying the delegated property into a local lets the when smart-cast it, which a
            // by-delegated property does not allow.
            when (val newState = state) {
                is CreateDuoFlow.State.Failure -> {
                    // The toast is shown before leaving, so it still fires while this flow is
                    // being left.
                    onShowErrorToast()
                    onGoToPlayerSelector()
                }
                else -> {
                    // For example, a SelectRole state gives "/selectRole", which the nav helper
                    // then moves to.
                    val screenRoute = getScreen(newState).route
                    navController.navigateOrPopIfAlreadyInBackStack(screenRoute)
                }
            }
        }
    }

    /**
     * Looping over Screens.entries with an exhaustive when makes every enum value register exactly
     * one destination. A screen added to the enum must get a branch here.
     */
    private fun NavGraphBuilder.buildNavGraph(
        viewModel: CreateDuoViewModel,
        onGoBack: () -> Unit,
        onGoToPlayerSelector: () -> Unit,
    ) {
        Screens.entries.forEach { screen ->
            when (screen) {
                Screens.Idle -> composable(screen.route) {
                    // On the Idle placeholder, system back leaves the flow through onGoBack rather
                    // than popping the back stack.
                    BackHandler(onBack = onGoBack)
                    // Empty placeholder while the flow is idle.
                    Box(modifier = Modifier.fillMaxSize())
                }
                Screens.NoCompatibleProductFound -> {
                    composable(screen.route) {
                        NoCompatibleDeviceScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBack = onGoBack,
                        )
                    }
                }
                Screens.NoAvailableProductFound -> {
                    composable(screen.route) {
                        NoAvailableDeviceScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBack = onGoBack,
                        )
                    }
                }
                Screens.SelectTarget -> {
                    composable(screen.route) {
                        SelectTargetScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBack = onGoBack,
                        )
                    }
                }
                Screens.AmplifierPairingInstructions -> {
                    composable(screen.route) {
                        AmplifierPairingInstructions(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBack = onGoBack
                        )
                    }
                }
                // Unlike the neighbouring screens, this destination is given no onGoBack callback.
                Screens.AmplifierSpeakersInstructions -> {
                    composable(screen.route) {
                        AmplifierSpeakersInstructions(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel
                        )
                    }
                }
                Screens.SelectRole -> {
                    composable(screen.route) {
                        SelectRoleScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onGoBack = onGoBack,
                        )
                    }
                }
                // SelectName and Creating are also given no onGoBack, and Creating takes the view
                // model as model.
                Screens.SelectName -> {
                    composable(screen.route) {
                        SelectNameScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                        )
                    }
                }
                Screens.Creating -> {
                    composable(screen.route) {
                        CreatingPairScreen(
                            modifier = Modifier.fillMaxSize(),
                            model = viewModel,
                        )
                    }
                }
                // Success is the only destination that gets onGoToPlayerSelector, so finishing the
                // flow exits to the player selector from here.
                Screens.Success -> {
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

    /**
     * Each route string is what NavHost registers a destination under, so routes must stay unique.
     * getScreen and the LaunchedEffect navigate by these strings.
     */
    private enum class Screens(
        val route: String,
    ) {
        /**
         * This route is also the NavHost startDestination.
         */
        Idle("/idle"),
        NoCompatibleProductFound("/noCompatibleProductFound"),
        NoAvailableProductFound("/noAvailableProductFound"),
        SelectTarget("/selectTarget"),
        AmplifierPairingInstructions("/amplifierPairingInstructions"),
        AmplifierSpeakersInstructions("/amplifierSpeakersInstructions"),
        SelectRole("/selectRole"),
        SelectName("/selectName"),
        Creating("/creating"),
        Success("/success"),
    }
}
