/*
 * Shows a troubleshooting flow for a device that cannot be reached, inside a card with its own
 * two-step navigation. The view-model overload builds a display name and a product type from the
 * view model's serial and device entry, then hands them to the stateless overload. That overload
 * hosts a local NavHost that starts on an introduction page and can move to factory reset
 * instructions for the product's family. Forgetting, support, setup and exit are all passed up to
 * the caller as callbacks, while moving between the two pages stays inside this screen.
 */
package io.zalvaro.blaze.troubleshoot.device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import io.zalvaro.blaze.common.resources.wording.resourceString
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
import io.zalvaro.lightmyfire.core.topology.model.orUnknown
import io.zalvaro.materialgirl.R
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * The first argument is a plain String, so this preview resolves to the stateless overload and
 * needs no view model.
 */
@Composable
@PreviewLightDark
fun DeviceUnavailablePreview() {
    // The dark scheme applies only outside the card, because the card content switches to the
    // light scheme itself, so the preview shows that contrast.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        DeviceUnavailableScreen(
            "Device (Master)",
            ProductType.Paula.Green(),
            { },
            { },
            { },
            { },
        )
    }
}

/**
 * Reads the device from the view model; the default viewModel() gives the instance scoped to the
 * current owner, so callers usually pass only the callbacks.
 */
@Composable
fun DeviceUnavailableScreen(
    viewModel: DeviceUnavailableViewModel = viewModel(),
    onShowForgetDialog: () -> Unit,
    onShowCustomerSupport: () -> Unit,
    onLaunchSetupFlow: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The name falls back in steps: with a system name and a resolvable role string it is "Kitchen
    // (Master)", without a role string just "Kitchen", and with no device entry or system name it
    // is the raw serial. The role goes through orUnknown before lookup, so a missing role is still
    // looked up.
    DeviceUnavailableScreen(
        viewModel.serial.let { serial ->
            viewModel.deviceEntry?.systemName?.let { systemName ->
                val role = viewModel.deviceEntry?.role.orUnknown().resourceString()
                role?.let { "$systemName ($it)" } ?: systemName
            }
                ?: serial
        },
        ProductType.fromSerial(viewModel.serial),
        onShowForgetDialog,
        onShowCustomerSupport,
        onLaunchSetupFlow,
        onDismiss,
    )
}

@Composable
fun DeviceUnavailableScreen(
    displayName: String,
    productType: ProductType,
    onClickForget: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickSetup: () -> Unit,
    onClickExit: () -> Unit,
) {
    // The controller is remembered here, so the introduction and factory reset back stack exists
    // only while this screen is in composition and does not touch the app's outer navigation.
    val navController = rememberNavController()

    // The safe-drawing insets are applied before the 16 dp padding, so the card keeps clear of
    // system bars and cutouts and then fills the space that is left.
    DevialetElevatedCard(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(16.dp)
            .fillMaxSize(),
    ) {
        // Everything inside the card uses the light scheme whatever theme surrounds it.
        DevialetTheme(
            colorScheme = DevialetColorScheme.light,
        ) {
            // Forward moves slide in one horizontal direction, and the pop variants slide the
            // other way, so going back visibly reverses the motion.
            NavHost(
                navController = navController,
                startDestination = "introduction",
                enterTransition = { slideXInTransition() },
                exitTransition = { slideXOutTransition() },
                popEnterTransition = { slideXInReenterTransition() },
                popExitTransition = { slideXOutReenterTransition() },
            ) {
                // This is the start destination, so the introduction is always the first page
                // shown.
                composable("introduction") {
                    IntroductionScreen(
                        displayName = displayName,
                        onForgetDevice = onClickForget,
                        onShowFactoryResetInstructions = {
                            navController.navigate("factoryReset/${productType.family.name}")
                        },
                        onExit = onClickExit,
                    )
                }

                // Because the route segment comes from family.name, valueOf maps it back to the
                // same constant; Unknown is used only when the argument is absent from the entry's
                // bundle.
                composable(
                    route = "factoryReset/{family}",
                    arguments = listOf(navArgument("family") { type = NavType.StringType }),
                ) { navEntry ->
                    val family =
                        navEntry.arguments?.getString("family")?.let(ProductType.Family::valueOf)
                            ?: ProductType.Family.Unknown
                    // Leaving the factory reset steps returns to the introduction, and continuing
                    // goes on to setup.
                    FactoryResetScreen(
                        productFamily = family,
                        withIntroductionScreen = false,
                        onClickExit = { navController.popBackStack() },
                        onClickCustomerSupport = onClickCustomerSupport,
                        onClickResumeSetup = onClickSetup,
                    )
                }
            }
        }
    }
}

/**
 * The page has three stacked parts: a top bar with a close action, a scrolling middle, and two
 * buttons that stay at the bottom.
 */
@Composable
private fun IntroductionScreen(
    displayName: String,
    onForgetDevice: () -> Unit,
    onShowFactoryResetInstructions: () -> Unit,
    onExit: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DevialetTopBar(
            modifier = Modifier.padding(top = 8.dp),
            startActions = {
                DevialetIconButton(
                    painter = painterResource(R.drawable.ico_close),
                    contentDescription = null,
                    onClick = onExit,
                )
            },
        )

        // weight(1f) gives the middle column all height not taken by the top bar and buttons, so
        // the buttons stay pinned and only the text scrolls when it is too tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 32.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // The headline inserts the display name built by the caller into the title string.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 80.dp),
                text = stringResource(
                    io.zalvaro.blaze.R.string.troubleshooting_missing_monoSystem_title,
                    displayName,
                ),
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.headline,
            )

            // The three instructions share one style; only the last has a larger bottom gap, which
            // separates the list from the note below.
            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_monoSystem_text3),
            )

            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_text2),
            )

            Instruction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_text3),
            )

            // The note uses the muted content colour and smaller type so it reads as secondary to
            // the instructions.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_monoSystem_note),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }

        // This button only triggers navigation to the factory reset route; it does not reset
        // anything itself.
        DevialetPrimaryButton(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_resetButton),
            onClick = onShowFactoryResetInstructions,
        )

        // Forgetting is passed straight to the caller's callback, so this screen keeps no state
        // about it.
        DevialetSecondaryButton(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(io.zalvaro.blaze.R.string.troubleshooting_missing_multi_devicesSystem_forgetButton),
            onClick = onForgetDevice,
        )
    }
}

/**
 * Draws a bulleted line. Both texts use the same muted colour and body style so the bullet matches
 * its text.
 */
@Composable
private fun Instruction(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Top alignment keeps the bullet beside the first line when a long instruction wraps, and
    // spacedBy puts 8 dp between bullet and text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "•",
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
        )
        Text(
            text = text,
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
        )
    }
}
