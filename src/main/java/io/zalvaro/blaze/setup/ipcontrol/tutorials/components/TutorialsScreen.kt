/*
 * Builds a navigation flow of tutorial screens for the IP control setup, chained in the order of
 * the given tutorial subjects. The view-model overload passes its product type, subject set and
 * callbacks to the stateless overload. That overload starts a NavHost at the first subject's first
 * screen and registers routes for every subject. On each subject's final screen, the next step
 * leads to the following subject's first screen, or calls onAdvance after the last subject.
 * Horizontal slide transitions follow the current layout direction.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsViewModel
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetTheme

object TutorialsScreen {

    @Composable
    fun Screen(viewModel: IPCTutorialsViewModel) {
        // The method references are remembered per view model so they keep the same identity
        // across recompositions; otherwise the remember keys of the nav graph builder below would
        // change and rebuild the graph every time.
        Screen(
            productType = viewModel.productType,
            tutorialSubjects = viewModel.tutorialSubjects,
            onAdvance = remember(viewModel) { viewModel::onClickAdvance },
            onStartBluetoothDiscoverability = remember(viewModel) { viewModel::startBluetoothDiscoverability },
        )
    }

    @Composable
    fun Screen(
        productType: ProductType,
        tutorialSubjects: Set<IPCSetupManager.State.Tutorials.Subject>,
        onAdvance: () -> Unit,
        onStartBluetoothDiscoverability: () -> Unit,
    ) {
        val navController = rememberNavController()
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // tutorialSubjects must not be empty: first() throws NoSuchElementException on an empty
        // set. For example, with Remote first, the host starts at "pairing".
        val startDestination: String = firstScreen(tutorialSubjects.first()).route
        val modifier = Modifier.fillMaxSize()
        // The transition lambdas are rebuilt only when the layout direction flips, so the slide
        // direction matches right-to-left layouts.
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            remember(isRtl) { { slideXInTransition(isRtl) } }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            remember(isRtl) { { slideXOutTransition(isRtl) } }
        // The graph lambda is recreated only when one of these inputs changes. Navigation between
        // tutorial routes goes through navController by each screen's route string.
        val builder: NavGraphBuilder.() -> Unit = remember(
            productType,
            tutorialSubjects,
            navController,
            onAdvance,
            onStartBluetoothDiscoverability,
        ) {
            {
                buildNavGraph(
                    builder = this,
                    productType = productType,
                    tutorialSubjects = tutorialSubjects,
                    onNavigate = { screen -> navController.navigate(screen.route) },
                    onAdvance = onAdvance,
                    onStartBluetoothDiscoverability = onStartBluetoothDiscoverability,
                )
            }
        }
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            builder = builder,
        )
    }

    private fun buildNavGraph(
        builder: NavGraphBuilder,
        productType: ProductType,
        tutorialSubjects: Set<IPCSetupManager.State.Tutorials.Subject>,
        onNavigate: (Screens) -> Unit,
        onAdvance: () -> Unit,
        onStartBluetoothDiscoverability: () -> Unit,
    ) {
        // The set's iteration order sets the sequence of subjects, and elementAt(index + 1) reads
        // the next one in that same order. For example, with {Remote, Standby}, Remote's last
        // screen navigates to "standbyMode" and Standby's button calls onAdvance. A Set cannot
        // repeat a subject, so no route is registered twice.
        tutorialSubjects.forEachIndexed { index, subject ->
            // The last subject advances the setup; the others lead to the next subject's first screen.
            val onNext: () -> Unit = if (index == tutorialSubjects.size - 1) {
                onAdvance
            } else {
                val nextSubject = tutorialSubjects.elementAt(index + 1)
                val nextScreen = firstScreen(nextSubject)
                val navigateToNextScreen: () -> Unit = { onNavigate(nextScreen) }
                navigateToNextScreen
            }
            when (subject) {
                IPCSetupManager.State.Tutorials.Subject.Remote -> addRemoteTutorials(
                    builder,
                    onStartBluetoothDiscoverability,
                    onNavigate,
                    onNext,
                )
                IPCSetupManager.State.Tutorials.Subject.Standby -> addStandbyTutorials(
                    builder,
                    productType,
                    onNext,
                )
            }
        }
    }

    private fun addRemoteTutorials(
        builder: NavGraphBuilder,
        onStartBluetoothDiscoverability: () -> Unit,
        onNavigate: (Screens) -> Unit,
        onNext: () -> Unit,
    ) {
        // The Remote flow has two paths. The pairing check either goes to the pairing activation
        // screen and then to source selection, or skips straight to source selection. Only source
        // selection calls onNext.
        builder.composable(Screens.CheckRemotePairing.route) {
            val onClickNeedHelp = remember(onNavigate) {
                { onNavigate(Screens.ActivateRemotePairing) }
            }
            val onClickIAlreadyPaired = remember(onNavigate) {
                { onNavigate(Screens.RemoteSourceSelection) }
            }
            // The explicit object receiver selects the TutorialsScreen member screen from inside
            // the NavGraphBuilder lambda scope.
            this@TutorialsScreen.CheckRemotePairingScreen(
                onClickPairingTutorial = onClickNeedHelp,
                onClickAdvance = onClickIAlreadyPaired,
                onStartBluetoothDiscoverability = onStartBluetoothDiscoverability,
            )
        }
        builder.composable(Screens.ActivateRemotePairing.route) {
            // Activation always continues to source selection and never goes back to the pairing
            // check.
            val onClickNext = remember(onNavigate) {
                { onNavigate(Screens.RemoteSourceSelection) }
            }
            this@TutorialsScreen.ActivateRemotePairingScreen(
                onClickAdvance = onClickNext,
                onStartBluetoothDiscoverability = onStartBluetoothDiscoverability,
            )
        }
        builder.composable(Screens.RemoteSourceSelection.route) {
            this@TutorialsScreen.RemoteSourceSelectionScreen(
                onClickAdvance = onNext,
            )
        }
    }

    private fun addStandbyTutorials(
        builder: NavGraphBuilder,
        productType: ProductType,
        onNext: () -> Unit,
    ) {
        // Standby has a single screen, so its confirmation button calls onNext directly.
        builder.composable(Screens.StandbyModeScreen.route) {
            StandbyModeScreen(
                productType = productType,
                onUnderstandClick = onNext,
            )
        }
    }

    /**
     * Picks the entry route for a subject; this is used both for the start destination and when
     * moving from one subject to the next.
     */
    private fun firstScreen(subject: IPCSetupManager.State.Tutorials.Subject): Screens =
        when (subject) {
            IPCSetupManager.State.Tutorials.Subject.Remote -> Screens.CheckRemotePairing
            IPCSetupManager.State.Tutorials.Subject.Standby -> Screens.StandbyModeScreen
        }

    /**
     * The route strings must stay distinct, because the navigation controller resolves
     * destinations by these strings alone.
     */
    private enum class Screens(val route: String) {
        CheckRemotePairing("pairing"),
        ActivateRemotePairing("activatePairing"),
        RemoteSourceSelection("sourceSelection"),
        StandbyModeScreen("standbyMode")
    }
}

/**
 * Shows tutorialsCardContent inside an elevated card that fills the available size, with the
 * screen background colour and 16 dp padding applied before the size.
 */
@Composable
private fun PreviewTutorialScreen() {
    DevialetElevatedCard(
        content = {
            tutorialsCardContent()
        },
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground)
            .padding(16.dp)
            .fillMaxSize()
    )
}
