/*
 * Shows the settings page for an already configured Chromecast as a Compose screen hosted in a
 * fragment. The fragment supplies a dark theme, window-inset padding and two actions: back goes
 * through the activity's back dispatcher, and the Google Home button opens that external app. The
 * stateful ChromecastSettingsScreen collects the view model's uiState and passes it to the
 * stateless overload. That overload draws the page, and its data-sharing switch calls
 * setChromecastDataSharingPolicy. The preview drives the same stateless overload with local state
 * instead of a view model.
 */
package io.zalvaro.blaze.chromecast.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import java.util.UUID
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.TextWithLinks
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSwitch
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Settings of an already configured Chromecast, shown by ChromecastActivity. The device id goes in
 * the arguments under the key ChromecastSettingsViewModel reads from its SavedStateHandle.
 */
@AndroidEntryPoint
class ChromecastSettingsFragment : Hilt_ChromecastSettingsFragment() {

    /**
     * The argument key that newFragment writes the device UUID under.
     */
    companion object {
        private const val KEY_DEVICE_ID = "device_id"

        /**
         * The id goes in the arguments Bundle rather than a constructor parameter, so it survives
         * when the system recreates the fragment; UUID is Serializable, which is why
         * putSerializable is used.
         */
        fun newFragment(deviceId: UUID) = ChromecastSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_DEVICE_ID, deviceId) }
        }
    }

    /**
     * The fade is used both entering and leaving, and overlap is disabled so an incoming fade
     * starts only after the outgoing one has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.default_fade)
        exitTransition = inflater.inflateTransition(R.transition.default_fade)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not on
        // detach, so a view rebuilt after a back-stack return gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // onExit goes through onBackPressedDispatcher so that whatever back handling the
                // activity has registered decides the outcome; if the fragment has no activity,
                // both callbacks do nothing.
                ChromecastSettingsScreen(
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    onExit = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onOpenGoogleHome = { activity?.openExternalApp(ExternalApps.googleHome) },
                )
            }
        }
    }
}

/**
 * Keeps ChromecastSettingsUiState in local Compose state; toggling the switch stores a copy with
 * the new isDataSharingEnabled, so the switch updates without a view model.
 */
@Composable
@Suppress("FunctionNaming")
private fun ChromecastSettingsScreenPreview() {
    var state by remember { mutableStateOf(ChromecastSettingsUiState(true)) }
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        ChromecastSettingsScreen(
            modifier = Modifier
                .background(DevialetTheme.colorScheme.pageBackgroundMain)
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
            state = state,
            onSetDataSharing = { state = state.copy(isDataSharingEnabled = it) },
            onClickBack = {},
            onClickGoogleHome = {},
        )
    }
}

/**
 * The viewModel default resolves the view model from the nearest ViewModelStoreOwner, which is the
 * fragment when called from onCreateView.
 */
@Composable
internal fun ChromecastSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: ChromecastSettingsViewModel = viewModel(),
    onExit: () -> Unit,
    onOpenGoogleHome: () -> Unit,
) {
    // collectAsState with no initial value requires uiState to be a StateFlow; each new value
    // triggers recomposition.
    val state by viewModel.uiState.collectAsState()
    // remember(viewModel) keeps the same method reference across recompositions, so the callback
    // passed down stays stable unless the view model instance changes.
    ChromecastSettingsScreen(
        modifier = modifier,
        state = state,
        onSetDataSharing = remember(viewModel) { viewModel::setChromecastDataSharingPolicy },
        onClickBack = onExit,
        onClickGoogleHome = onOpenGoogleHome,
    )
}

/**
 * Holds no state of its own: everything comes from state and the callbacks, so it can be driven by
 * the view model or the preview alike.
 */
@Composable
internal fun ChromecastSettingsScreen(
    modifier: Modifier = Modifier,
    state: ChromecastSettingsUiState,
    onSetDataSharing: (Boolean) -> Unit,
    onClickBack: () -> Unit,
    onClickGoogleHome: () -> Unit,
) {
    // Content items are stacked top-aligned with 40dp between them inside 16dp horizontal and 40dp
    // vertical padding. The switch's checked value is read from state on each recomposition, so
    // what it shows tracks whatever the caller puts in state, and each toggle is forwarded to
    // onSetDataSharing. The navigation bar has an empty title and only provides the back action.
    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 40.dp,
        ),
        navigation = {
            DevialetNavigationBar(
                title = "",
                onClickBack = onClickBack,
            )
        },
        actions = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickGoogleHome,
                text = stringResource(R.string.googleCast_configuration_setup_start_casting_button_app),
            )
        },
        content = {
            Image(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_google_cast_white_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside,
            )
            Text(
                text = stringResource(R.string.googleCast_configuration_sources_already_setup),
                modifier = Modifier.fillMaxWidth(),
                style = DevialetTheme.typography.titleAndDescDescription,
            )
            DevialetListItem(
                modifier = Modifier.fillMaxWidth().devialetSection(),
                title = stringResource(R.string.googleCast_configuration_sources_already_setup_toggle),
                endContent = {
                    val isDataSharingEnabled = state.isDataSharingEnabled
                    DevialetSwitch(checked = isDataSharingEnabled, onCheckedChanged = { onSetDataSharing(it) })
                },
            )
            TextWithLinks(
                modifier = Modifier.fillMaxWidth(),
                stringResId = R.string.googleCast_configuration_sources_already_setup_description,
            )
        },
    )
}
