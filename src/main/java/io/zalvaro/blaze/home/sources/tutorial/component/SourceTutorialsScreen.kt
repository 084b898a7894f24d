/*
 * Shows a tutorial that explains how to use one streaming source with a named target. Each Type
 * implementation supplies the logo and localized texts for one source kind. These texts are
 * resolved inside composition because they read string resources and, for companion-app types,
 * whether an external app is installed. The view-model-bound Screen collects the current type from
 * the view model and passes it to the stateless Screen. It also runs two lifecycle-scoped effects:
 * Bluetooth advertising while a Bluetooth tutorial is shown, and an automatic exit once the view
 * model reports node loss. The stateless Screen draws a back bar, a scrolling block of logo, texts
 * and numbered steps, and a bottom pair of buttons whose click is routed by the type's kind.
 */
package io.zalvaro.blaze.home.sources.tutorial.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.isAppInstalled
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.R as MaterialGirlR
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsViewModel
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetOutlineButton
import io.zalvaro.materialgirl.theme.DevialetColorScheme

/**
 * Namespace for the tutorial Type hierarchy; both Screen composables are extension functions on
 * it, so callers write SourceTutorialsScreen.Screen(...).
 */
object SourceTutorialsScreen {

    interface Type {
        /**
         * Passed as a format argument into several strings, such as the default learn-more label,
         * Bluetooth's subtitle and second step, and the last step of Airplay, TidalConnect,
         * Audirvana and UPnP.
         */
        val targetName: String

        /**
         * Implementations only apply the given modifier; the Screen passes the bottom padding and
         * the fixed 192x92 dp size.
         */
        @Composable
        fun Logo(modifier: Modifier)

        /**
         * A null result makes the Screen skip the headline Text; every type here returns null.
         */
        @Composable
        fun headlineResource(): String?

        @Composable
        fun subtitleResource(): String

        /**
         * List order is step order, and the Screen numbers entries from 1, so the second string is
         * shown beside "2". An empty list renders no step rows, as for SpotifyConnect and a
         * configured Alexa.
         */
        @Composable
        fun instructionResources(): List<String>

        /**
         * Label of the bold primary button only; what the click does is chosen by the Screen from
         * the type's kind, not from this text.
         */
        @Composable
        fun actionResource(): String

        /**
         * Default label formats the generic learn-more string with targetName; Roon and
         * SpotifyConnect override it with the generic footnote string, which takes no argument.
         */
        @Composable
        fun learnMoreResource(): String {
            return stringResource(
                R.string.systemControler_tutorialsGeneric_learnMoreButton,
                targetName
            )
        }

        /**
         * Sources driven from an external app. The Screen sends a primary-button click for any of
         * these types to onClickApp, and each implementation uses appInstalled to pick an open
         * label or a download label.
         */
        interface WithCompanionApp : Type {

            /**
             * Composable because implementations read LocalContext.current; it is evaluated again
             * each time actionResource is recomposed, so the label follows the install state at
             * that moment.
             */
            @Composable
            fun appInstalled(): Boolean
        }

        /**
         * AirPlay tutorial; its companion-app check targets ExternalApps.appleMusic, which drives
         * the action label.
         */
        data class Airplay(override val targetName: String) : WithCompanionApp {
            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.appleMusic)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                // Tinted with the theme's iconPrimary colour; ContentScale.Inside scales the
                // drawable down to fit the 192x92 dp box but never enlarges it. The other logos
                // are drawn the same way.
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_airplay_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                return stringResource(R.string.systemControler_tutorialsAirplay_description_airplay2)
            }

            @Composable
            override fun instructionResources(): List<String> {
                // Four steps; only the fourth takes targetName as an argument.
                return listOf(
                    stringResource(R.string.systemControler_tutorialsAirplay_instruction1),
                    stringResource(R.string.systemControler_tutorialsAirplay_instruction2),
                    stringResource(R.string.systemControler_tutorialsAirplay_instruction3),
                    stringResource(R.string.systemControler_tutorialsAirplay_instruction4, targetName),
                )
            }

            @Composable
            override fun actionResource(): String {
                // Installed gives the Apple Music button label, not installed gives the download
                // label; the click still goes to onClickApp either way.
                return if (appInstalled()) {
                    stringResource(R.string.systemControler_tutorialsAirplay_appleMusicButton)
                } else {
                    stringResource(R.string.systemControler_tutorialsAirplay_downloadButton)
                }
            }
        }

        /**
         * Not a WithCompanionApp, so the Screen routes its primary click to onClickAlexaSettings
         * with systemId. The configured flag selects between the connection wording and the
         * connected wording for the subtitle, steps and button.
         */
        data class Alexa(
            override val targetName: String,
            val systemId: UUID,
            val configured: Boolean
        ) : Type {

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_alexa_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                // Not configured shows the connection subtitle; configured shows the connected
                // description.
                return if (!configured) {
                    stringResource(R.string.systemControler_tutorialsAlexa_connection_subtitle)
                } else {
                    stringResource(R.string.systemControler_tutorialsAlexa_connected_description)
                }
            }

            @Composable
            override fun instructionResources(): List<String> {
                // Holds three connection steps only while not configured; once configured the list
                // is empty and the Screen shows no numbered steps.
                return buildList {
                    if (!configured) {
                        add(stringResource(R.string.systemControler_tutorialsAlexa_connection_instruction1))
                        add(stringResource(R.string.systemControler_tutorialsAlexa_connection_instruction2))
                        add(stringResource(R.string.systemControler_tutorialsAlexa_connection_instruction3))
                    }
                }
            }

            @Composable
            override fun actionResource(): String {
                // Configured shows the connected button label, otherwise the connection label;
                // both open the Alexa settings for systemId.
                return if (configured) {
                    stringResource(R.string.systemControler_tutorialsAlexa_connected_button)
                } else {
                    stringResource(R.string.systemControler_tutorialsAlexa_connection_button)
                }
            }
        }

        /**
         * The Screen routes the primary click to onClickBluetoothSettings. While this type is
         * current and the screen is started, the view-model-bound Screen keeps Bluetooth
         * advertising running.
         */
        data class Bluetooth(override val targetName: String) : Type {
            @Composable
            override fun Logo(modifier: Modifier) {
                // This logo comes from the app's own R rather than MaterialGirlR; it is rendered
                // like the other logos.
                Image(
                    painter = painterResource(id = R.drawable.ico_bluetooth_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                // The subtitle is formatted with targetName, unlike the AirPlay and Roon
                // subtitles.
                return stringResource(R.string.systemControler_tutorialsBt_description, targetName)
            }

            @Composable
            override fun instructionResources(): List<String> {
                return listOf(
                    stringResource(R.string.systemControler_tutorialsBt_instruction1),
                    stringResource(R.string.systemControler_tutorialsBt_instruction2, targetName),
                    stringResource(R.string.systemControler_tutorialsBt_instruction3)
                )
            }

            @Composable
            override fun actionResource(): String {
                return stringResource(R.string.systemControler_tutorialsBt_settingsButton)
            }
        }

        /**
         * Roon tutorial; its companion-app check targets ExternalApps.roon.
         */
        data class Roon(override val targetName: String) : WithCompanionApp {
            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.roon)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_roon_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                return stringResource(R.string.systemControler_tutorialsRoon_description)
            }

            @Composable
            override fun instructionResources(): List<String> {
                return listOf(
                    stringResource(R.string.systemControler_tutorialsRoon_instruction1),
                    stringResource(R.string.systemControler_tutorialsRoon_instruction2),
                    stringResource(R.string.systemControler_tutorialsRoon_instruction3),
                    stringResource(R.string.systemControler_tutorialsRoon_instruction4)
                )
            }

            /**
             * Replaces the default targetName-based learn-more label with the argument-free
             * footnote string.
             */
            @Composable
            override fun learnMoreResource(): String {
                return stringResource(
                    R.string.systemController_tutorialsGeneric_footnote
                )
            }

            @Composable
            override fun actionResource(): String {
                return if (appInstalled()) {
                    stringResource(R.string.systemControler_tutorialsRoon_openButton)
                } else {
                    stringResource(R.string.systemControler_tutorialsRoon_downloadButton)
                }
            }
        }

        /**
         * Spotify Connect tutorial; with an empty step list the screen shows only the logo,
         * subtitle and buttons.
         */
        data class SpotifyConnect(override val targetName: String) : WithCompanionApp {
            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.spotify)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_spotify_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                return stringResource(R.string.systemControler_tutorialsSpotify_description)
            }

            @Composable
            override fun instructionResources(): List<String> {
                // No numbered steps; the instruction Column still keeps its 40 dp vertical
                // padding.
                return listOf()
            }

            /**
             * Same footnote override as Roon, so the learn-more label does not mention targetName.
             */
            @Composable
            override fun learnMoreResource(): String {
                return stringResource(
                    R.string.systemController_tutorialsGeneric_footnote
                )
            }

            @Composable
            override fun actionResource(): String {
                return if (appInstalled()) {
                    stringResource(R.string.systemControler_tutorialsSpotify_openButton)
                } else {
                    stringResource(R.string.systemControler_tutorialsSpotify_downloadButton)
                }
            }
        }

        /**
         * Tidal Connect tutorial: combines generic strings, formatted with the wording for
         * Source.Type.TidalConnect, with Tidal-specific steps.
         */
        data class TidalConnect(override val targetName: String) : WithCompanionApp {
            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.tidal)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_tidal_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                // The generic description takes the source type's wording as its argument, so the
                // same resource serves TidalConnect and Audirvana.
                return stringResource(
                    R.string.systemControler_tutorialsGeneric_description,
                    stringResource(Source.Type.TidalConnect)
                )
            }

            @Composable
            override fun instructionResources(): List<String> {
                // Step one is generic with the source wording, steps two and three are
                // Tidal-specific, and step four takes targetName.
                return listOf(
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_instruction1,
                        stringResource(Source.Type.TidalConnect)
                    ),
                    stringResource(R.string.systemControler_tutorialsTidalConnect_instruction2),
                    stringResource(R.string.systemControler_tutorialsTidalConnect_instruction3),
                    stringResource(R.string.systemControler_tutorialsTidalConnect_instruction4, targetName)
                )
            }

            @Composable
            override fun actionResource(): String {
                // Both labels are generic resources filled with the source wording, for example
                // the open label when the app is found.
                return if (appInstalled()) {
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_openButton,
                        stringResource(Source.Type.TidalConnect)
                    )
                } else {
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_downloadButton,
                        stringResource(Source.Type.TidalConnect)
                    )
                }
            }
        }

        /**
         * Audirvana tutorial built entirely from generic strings; the companion-app check targets
         * ExternalApps.audirvana.
         */
        data class Audirvana(override val targetName: String) : WithCompanionApp {
            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.audirvana)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_audirvana_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                return stringResource(
                    R.string.systemControler_tutorialsGeneric_description,
                    stringResource(Source.Type.Audirvana)
                )
            }

            @Composable
            override fun instructionResources(): List<String> {
                // Three generic steps: the first takes the source wording, the third takes
                // targetName.
                return listOf(
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_instruction1,
                        stringResource(Source.Type.Audirvana)
                    ),
                    stringResource(R.string.systemControler_tutorialsGeneric_instruction2),
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_instruction3,
                        targetName
                    )
                )
            }

            @Composable
            override fun actionResource(): String {
                return if (appInstalled()) {
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_openButton,
                        stringResource(Source.Type.Audirvana)
                    )
                } else {
                    stringResource(
                        R.string.systemControler_tutorialsGeneric_downloadButton,
                        stringResource(Source.Type.Audirvana)
                    )
                }
            }
        }

        /**
         * UPnP tutorial; its companion-app check targets ExternalApps.bubbleUpnp.
         */
        data class UPnP(override val targetName: String) : WithCompanionApp {

            @Composable
            override fun appInstalled(): Boolean {
                val context = LocalContext.current
                return context.isAppInstalled(ExternalApps.bubbleUpnp)
            }

            @Composable
            override fun Logo(modifier: Modifier) {
                Image(
                    painter = painterResource(id = MaterialGirlR.drawable.ico_upnp_logo),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
            }

            @Composable
            override fun headlineResource(): String? = null

            @Composable
            override fun subtitleResource(): String {
                return stringResource(R.string.systemControler_tutorialsUpnp_description)
            }

            @Composable
            override fun instructionResources(): List<String> {
                return listOf(
                    stringResource(R.string.systemControler_tutorialsUpnp_instruction1),
                    stringResource(R.string.systemControler_tutorialsUpnp_instruction2),
                    stringResource(R.string.systemControler_tutorialsUpnp_instruction3, targetName)
                )
            }

            @Composable
            override fun actionResource(): String {
                return if (appInstalled()) {
                    stringResource(R.string.systemControler_tutorialsUpnp_openButton)
                } else {
                    stringResource(R.string.systemControler_tutorialsUpnp_downloadButton)
                }
            }
        }
    }
}

/**
 * Entry point wired to SourceTutorialsViewModel: it maps navigation callbacks onto the stateless
 * Screen's click callbacks and owns the lifecycle-bound side effects.
 */
@Composable
fun SourceTutorialsScreen.Screen(
    modifier: Modifier = Modifier,
    viewModel: SourceTutorialsViewModel = viewModel(),
    onExitScreen: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onOpenAlexaSettings: (systemId: UUID) -> Unit,
    onOpenApp: (SourceTutorialsScreen.Type.WithCompanionApp) -> Unit,
    onOpenInfo: (SourceTutorialsScreen.Type) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; a null
    // value makes the stateless Screen show only the back bar.
    val tutorialType by viewModel.tutorialType.collectAsStateWithLifecycle()
    // The exit callback doubles as the back action, and onOpenInfo receives the learn-more click
    // with the full type.
    SourceTutorialsScreen.Screen(
        modifier = modifier,
        tutorialType = tutorialType,
        onClickBack = onExitScreen,
        onClickBluetoothSettings = onOpenBluetoothSettings,
        onClickAlexaSettings = onOpenAlexaSettings,
        onClickApp = onOpenApp,
        onClickLearnMore = onOpenInfo,
    )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Advertise Bluetooth while the screen is started and the tutorial is the Bluetooth one
    LaunchedEffect(lifecycleOwner, tutorialType) {
        // Keyed on tutorialType, so the effect restarts when the type changes; if it is no longer
        // Bluetooth, the previous advertising coroutine is cancelled and no new one starts.
        if (tutorialType is SourceTutorialsScreen.Type.Bluetooth) {
            // repeatOnLifecycle launches advertiseBluetooth each time the lifecycle reaches
            // STARTED and cancels it when it drops below, so advertising runs only while the
            // screen is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.advertiseBluetooth()
            }
        }
    }

    // Automatically exit once the node is lost
    LaunchedEffect(lifecycleOwner, viewModel) {
        // If the screen stops before awaitNodeLoss returns, the wait is cancelled and starts again
        // on the next STARTED, so onExitScreen runs only after a return during a started period.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.awaitNodeLoss()
            onExitScreen()
        }
    }
}

/**
 * Stateless variant driven entirely by parameters; it holds no view model, so previews can render
 * it with any Type.
 */
@Composable
fun SourceTutorialsScreen.Screen(
    modifier: Modifier = Modifier,
    tutorialType: SourceTutorialsScreen.Type?,
    onClickBack: () -> Unit,
    onClickBluetoothSettings: () -> Unit,
    onClickAlexaSettings: (systemId: UUID) -> Unit,
    onClickApp: (SourceTutorialsScreen.Type.WithCompanionApp) -> Unit,
    onClickLearnMore: (SourceTutorialsScreen.Type) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn before the null check so the back button is available even when no tutorial type
        // is known yet; the title is empty.
        DevialetNavigationBar(
            Modifier.fillMaxWidth(),
            "",
            onClickBack,
        )

        // Column's content lambda is inline, so this return leaves Screen itself; no content or
        // buttons are drawn until a type arrives.
        if (tutorialType == null) return
        // weight(1f) gives the scrolling block the height left between the bar and the bottom
        // buttons, keeping the buttons fixed. The scroll is applied before padding, so the 40 dp
        // padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo gets a fixed 192x92 dp box with 40 dp below it, so every source's logo
            // occupies the same space.
            tutorialType.Logo(Modifier
                .padding(bottom = 40.dp)
                .size(192.dp, 92.dp))
            tutorialType.headlineResource()?.let { headlineResource ->
                Text(
                    text = headlineResource,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.body1,
                )
            }
            tutorialType.subtitleResource()?.let { subtitleResource ->
                Text(
                    text = subtitleResource,
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.body1,
                )
            }

            Column(
                modifier = Modifier.padding(vertical = 40.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Steps are numbered from index + 1, so a three-entry list shows badges 1, 2 and
                // 3, spaced 40 dp apart.
                tutorialType.instructionResources().forEachIndexed { index, instruction ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Padding comes before background, so the 24 dp gap to the text stays
                        // outside the circle; sizeIn lets the badge grow past 40 dp only if the
                        // number needs more room.
                        Box(
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .sizeIn(minWidth = 40.dp, minHeight = 40.dp)
                                .background(
                                    color = DevialetTheme.colorScheme.backgroundNeutral200,
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                modifier = Modifier.offset(y = 1.5.dp), // small downward nudge of the step number
                                text = (index + 1).toString(),
                                fontWeight = FontWeight.Bold,
                                style = DevialetTheme.typography.body1,
                            )
                        }
                        // weight(1f) gives the instruction text the rest of the row width, so long
                        // steps wrap beside the badge.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = instruction,
                            textAlign = TextAlign.Start,
                            style = DevialetTheme.typography.body1,
                        )
                    }
                }
            }
        }
        // Placed outside the scrolling block, so the action and learn-more buttons stay visible at
        // the bottom whatever the step count.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // WithCompanionApp is checked first; Alexa and Bluetooth do not implement it, so each
            // shown type reaches exactly one branch. A type of none of these three kinds makes the
            // click do nothing, since this when has no else branch.
            tutorialType.actionResource()?.let { actionResource ->
                DevialetBoldButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        when(tutorialType) {
                            is SourceTutorialsScreen.Type.WithCompanionApp -> {
                                onClickApp(tutorialType)
                            }
                            is SourceTutorialsScreen.Type.Alexa -> {
                                onClickAlexaSettings(tutorialType.systemId)
                            }
                            is SourceTutorialsScreen.Type.Bluetooth -> {
                                onClickBluetoothSettings()
                            }
                        }
                    },
                    text = actionResource,
                )
            }

            // Hands the whole type to onClickLearnMore, so the receiver can tell which source's
            // information to open.
            tutorialType.learnMoreResource()?.let { learnMoreResource ->
                DevialetOutlineButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onClickLearnMore(tutorialType)
                    },
                    text = learnMoreResource,
                )
            }
        }
    }
}

/**
 * Renders each type supplied by SourceTypePreviewProvider in the dark scheme with no-op callbacks.
 * The page background is painted here because Screen sets none itself.
 */
@Composable
@Preview
fun PreviewSourceTutorialsScreen(
    @PreviewParameter(SourceTypePreviewProvider::class) type: SourceTutorialsScreen.Type
) {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        SourceTutorialsScreen.Screen(
            modifier = Modifier
                .fillMaxSize()
                .background(DevialetTheme.colorScheme.pageBackgroundMain),
            tutorialType = type,
            onClickBack = {},
            onClickBluetoothSettings = {},
            onClickAlexaSettings = {},
            onClickApp = { _ -> },
            onClickLearnMore = { _ -> },
        )
    }
}
