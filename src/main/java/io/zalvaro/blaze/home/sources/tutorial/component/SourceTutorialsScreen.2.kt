package io.zalvaro.blaze.home.sources.tutorial.component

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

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
    // Collection pauses below STARTED, so tutorialType may hold its last value while the screen is
    // in the background.
    val tutorialType by viewModel.tutorialType.collectAsStateWithLifecycle()
    // This delegates to the stateless overload, which holds the layout and can be previewed
    // without a ViewModel.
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
        if (tutorialType is SourceTutorialsScreen.Type.Bluetooth) {
            // This suspends until the effect is cancelled. Advertising starts each time the owner
            // reaches STARTED and is cancelled when it drops below. A change of tutorialType
            // restarts the effect, so leaving the Bluetooth type stops advertising.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.advertiseBluetooth()
            }
        }
    }

    // Automatically exit once the node is lost
    LaunchedEffect(lifecycleOwner, viewModel) {
        // The wait runs only while STARTED. If the screen stops first, the wait is cancelled and
        // begins again on the next start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.awaitNodeLoss()
            // This is reached only after awaitNodeLoss returns inside a started lifecycle, so exit
            // never fires while the screen is stopped.
            onExitScreen()
        }
    }
}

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
        DevialetNavigationBar(
            Modifier.fillMaxWidth(),
            "",
            onClickBack,
        )

        // Returning here ends the whole function, since Column's lambda is inline. With no
        // tutorial type yet, only the navigation bar is shown, without body or buttons.
        if (tutorialType == null) return
        // weight(1f) gives the scrolling content the leftover height, so the button column below
        // stays pinned at the bottom and long tutorials scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            tutorialType.Logo(Modifier
                .padding(bottom = 40.dp)
                .size(192.dp, 92.dp))
            // Headline and subtitle are optional; a null resource leaves the Text out and takes no
            // space.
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
                // Steps are numbered from 1: index 0 shows "1", index 2 shows "3".
                tutorialType.instructionResources().forEachIndexed { index, instruction ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The badge is at least 40dp in each direction and grows only if the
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
                        // weight(1f) gives the text the width left after the badge, so long
                        // instructions wrap instead of pushing the badge.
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
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The main button appears only when the type has an action label. The callback it
            // calls depends on the concrete type, and Alexa passes its systemId.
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

            // The learn-more button appears only when the type supplies a label. It hands back the
            // whole type so the caller can choose what to show.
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
 * The preview renders once per type from SourceTypePreviewProvider, on the dark color scheme.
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
