/*
 * Shows a card that guides the user when a multi-device system is unavailable, with two steps
 * driven by a local navigation controller. The "introduction" step explains the situation and
 * offers exiting, splitting the pair, or viewing factory reset instructions. Choosing reset
 * navigates to a "factoryReset/{family}" route that passes the product family as its enum name and
 * rebuilds it for the reset screen. Callbacks passed into SystemUnavailableScreen are forwarded
 * unchanged to these steps, except the reset screen's exit, which pops back to the introduction.
 */
package io.zalvaro.blaze.troubleshoot.system

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.zalvaro.blaze.troubleshoot.factoryreset.FactoryResetScreen
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Preview wraps the screen in the dark scheme, which shows the contrast between the outer dark
 * surroundings and the card's inner light theme.
 */
@Preview
@Composable
fun SystemUnavailablePreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SystemUnavailableScreen(
            productFamily = ProductType.Family.Tuco,
            onClickExit = {},
            onClickCustomerSupport = {},
            onClickResumeSetup = {},
            onClickSplit = {},
        )
    }
}

/**
 * All exit, support, resume and split actions are left to the caller; the only navigation this
 * composable does itself is moving between its own two steps.
 */
@Composable
fun SystemUnavailableScreen(
    productFamily: ProductType.Family,
    onClickExit: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickResumeSetup: () -> Unit,
    onClickSplit: () -> Unit,
) {
    // The controller is remembered, so the back stack and current step survive recomposition, and
    // it is scoped to this card rather than the app's navigation.
    val controller = rememberNavController()
    DevialetElevatedCard(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(16.dp)
            .fillMaxSize(),
    ) {
        // Only the content inside the card switches to the light scheme; the card itself is drawn
        // under whatever theme surrounds this composable.
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
            // Transition lambdas are remembered so the host receives the same instances on each
            // recomposition.
            NavHost(
                navController = controller,
                startDestination = "introduction",
                enterTransition = remember { { slideXInTransition() } },
                exitTransition = remember { { slideXOutTransition() } },
                popEnterTransition = remember { { slideXInReenterTransition() } },
                popExitTransition = remember { { slideXOutReenterTransition() } },
                builder = remember(
                    onClickExit,
                    onClickSplit,
                    controller,
                    productFamily,
                    onClickCustomerSupport,
                    onClickResumeSetup,
                ) {
                    {
                        // The builder is remembered with every callback, the controller and the
                        // family as keys, so the graph is rebuilt only when one of them changes
                        // and never captures stale callbacks.
                        composable("introduction") {
                            IntroductionScreen(
                                onExit = onClickExit,
                                onSplit = onClickSplit,
                                onShowFactoryResetInstructions = remember(controller, productFamily) {
                                    {
                                        // The family's enum name becomes the route argument, so
                                        // for a family Tuco the route is "factoryReset/Tuco",
                                        // which the destination below turns back into Tuco with
                                        // valueOf.
                                        controller.navigate("factoryReset/${productFamily.name}")
                                    }
                                },
                            )
                        }
                        // The family comes back as a string; if the arguments bundle or the value
                        // is absent, the family falls back to Unknown rather than failing.
                        composable(
                            "factoryReset/{family}",
                            arguments = listOf(
                                navArgument("family") { type = NavType.StringType },
                            ),
                        ) { navEntry ->
                            val family = navEntry.arguments?.getString("family")
                                ?.let { ProductType.Family.valueOf(it) }
                                ?: ProductType.Family.Unknown
                            // The reset screen's own introduction is turned off because this flow
                            // already showed one, and its exit pops back to the introduction step
                            // instead of leaving the whole flow.
                            FactoryResetScreen(
                                productFamily = family,
                                withIntroductionScreen = false,
                                onClickExit = remember(controller) {
                                    { controller.popBackStack() }
                                },
                                onClickCustomerSupport = onClickCustomerSupport,
                                onClickResumeSetup = onClickResumeSetup,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Lays out a fixed top bar, a scrolling text area, and two buttons pinned at the bottom.
 */
@Composable
private fun IntroductionScreen(
    onExit: () -> Unit,
    onSplit: () -> Unit,
    onShowFactoryResetInstructions: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        DevialetTopBar(
            modifier = Modifier
                .padding(top = 8.dp),
            startActions = {
                DevialetIconButton(
                    painter = painterResource(R.drawable.ico_close),
                    contentDescription = null,
                    onClick = onExit,
                )
            },
        )
        // With weight(1f), this column takes all height left over by the top bar and buttons, so
        // the buttons stay at the bottom, and the scroll keeps long translated text reachable on
        // small screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 32.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.headline,
            )
            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_text1),
            )
            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_text2),
            )
            // The last instruction has wider bottom padding (40dp instead of 16dp) to separate the
            // bullet list from the centered note below it.
            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_text3),
            )
            Text(
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_note),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
            )
        }
        // The primary action is splitting the pair, and reset instructions are the secondary
        // action below it.
        DevialetPrimaryButton(
            text = stringResource(io.zalvaro.blaze.R.string.systemSettings_splitPair_button),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onClick = onSplit,
        )
        DevialetSecondaryButton(
            text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_resetButton),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onShowFactoryResetInstructions,
        )
    }
}

/**
 * Draws one bulleted line of instruction text, with the caller's modifier applied to the whole
 * row.
 */
@Composable
private fun Instruction(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Top alignment keeps the bullet level with the first line when the instruction text wraps
    // onto several lines, and spacedBy puts a fixed 8dp gap between bullet and text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The bullet uses the same style and color as the text, so both read as one muted line.
        Text(
            text = "•",
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.contentVariant,
        )
        Text(
            text = text,
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.contentVariant,
        )
    }
}
