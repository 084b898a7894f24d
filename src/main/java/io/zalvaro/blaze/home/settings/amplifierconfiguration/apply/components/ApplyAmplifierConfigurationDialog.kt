/*
 * Defines the apply dialog's states and two composables: a wrapper bound to the view model and a
 * stateless content. The wrapper reads the target configuration once and reduces the view model's
 * state to a single applying flag for the content. It also watches for the final states and closes
 * the dialog with a success or failure toast. The content picks its warning text from the
 * configuration, disables both buttons and back while applying, and shows a spinner in the apply
 * button. A preview drives the content with a fake two-second apply.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.ApplyConfigurationViewModel
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.audio.model.containsSam
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetOutlineButton
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ApplyAmplifierConfigurationDialog {

    /**
     * Idle until apply is pressed, Applying while the request runs, then Success or Error as final
     * states.
     */
    enum class State {
        Idle,
        Applying,
        Success,
        Error,
    }
}

@Composable
fun ApplyAmplifierConfigurationDialogContent(
    modifier: Modifier = Modifier,
    viewModel: ApplyConfigurationViewModel,
    onDismissWithToast: (isSuccess: Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // remember keeps the first value read for as long as this call stays in the composition.
    val config = remember { viewModel.targetConfiguration }
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Every non-Idle state counts as applying, so after Success or Error the buttons stay disabled
    // until the dialog is dismissed.
    ApplyAmplifierConfigurationDialogContent(
        modifier = modifier,
        targetConfiguration = config,
        applying = state != ApplyAmplifierConfigurationDialog.State.Idle,
        onClickApply = viewModel::applyConfiguration,
        onClickBack = onDismiss
    )

    // Keyed on state, so each change to Success or Error calls onDismissWithToast once, with true
    // or false. Recompositions without a state change don't repeat it, and Idle and Applying do
    // nothing.
    LaunchedEffect(state) {
        when (state) {
            ApplyAmplifierConfigurationDialog.State.Success -> onDismissWithToast(true)
            ApplyAmplifierConfigurationDialog.State.Error -> onDismissWithToast(false)
            else -> {}
        }
    }
}

@Composable
fun ApplyAmplifierConfigurationDialogContent(
    modifier: Modifier = Modifier,
    targetConfiguration: AmplifierConfiguration.Selectable?,
    applying: Boolean,
    onClickApply: () -> Unit,
    onClickBack: () -> Unit
) {
    // Back presses are swallowed while the configuration is being applied
    BackHandler {
        if (!applying) {
            onClickBack()
        }
    }

    // When containsSam is true, the dedicated warning headline and its description are used. For a
    // null configuration or false, the general headline is shown with no description.
    val (title, description) = if (targetConfiguration?.containsSam == true) {
        stringResource(R.string.advancedConfigurator_samWarningPopup_headline)
            .let { title -> title to stringResource(R.string.advancedConfigurator_samWarningPopup_description) }
    } else {
        stringResource(R.string.advancedConfigurator_warningPopup_headline)
            .let { title -> title to null }
    }

    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.Top,
        actions = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !applying,
                onClick = onClickApply,
                text = stringResource(R.string.advancedConfigurator_warningPopup_primaryButton),
                icon = {
                    if (applying) {
                        // The icon slot only holds a spinner while applying; otherwise the button
                        // has no icon.
                        DevialetButton.CircularProgress()
                    }
                }
            )
            DevialetOutlineButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !applying,
                onClick = onClickBack,
                text = stringResource(R.string.generic_button_back)
            )
        }
    ) {
        // The caption is the configuration name, or null when no configuration was found.
        DevialetTitleAndDescription(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
            title = title,
            description = description,
            caption = targetConfiguration?.name,
            topIcon = painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning)
        )
    }
}

@Composable
@Preview
private fun ApplyAmplifierConfigurationDialogPreview() {
    val scope = rememberCoroutineScope()
    val applying = remember { mutableStateOf(false) }

    DevialetTheme {
        ApplyAmplifierConfigurationDialogContent(
            modifier = Modifier.fillMaxWidth().padding(16.dp).devialetSection(),
            targetConfiguration = AmplifierConfiguration.Selectable(
                0L,
                "Living room",
                emptyList(),
                Date(0L),
                Date(0L),
                ""
            ),
            applying = applying.value,
            onClickApply = remember(scope) {
                {
                    // Each press launches a fake apply that marks the content as applying for 2000
                    // ms and then clears it. remember(scope) keeps the same lambda across
                    // recompositions.
                    scope.launch {
                        applying.value = true
                        delay(2000)
                        applying.value = false
                    }
                }
            },
            onClickBack = {}
        )
    }
}
