/*
 * Shows a framed-less dialog telling the user that microphones are needed, made of a card at the
 * bottom of the screen with a mic-off icon, a headline, a description and an accept button. The
 * fragment turns off the platform dialog frame, then hosts a ComposeView whose content calls the
 * composable of the same name and passes the fragment's dismiss as the button's action. Callers
 * should open it through the companion's show, which skips showing when the fragment manager has
 * already saved its state or when a dialog with the same tag is already present. The composable is
 * kept apart from the fragment so the preview can render it on its own.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.error

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetOutlineIcon
import io.zalvaro.compose.component.DevialetPrimaryButton

/**
 * A Hilt entry point, so it extends the generated Hilt_ base class rather than a DialogFragment
 * directly.
 */
@AndroidEntryPoint
class RoomCorrectionMicsRequiredDialog : Hilt_RoomCorrectionMicsRequiredDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog, because the dialog is built with the
        // style and theme set here. STYLE_NO_FRAME drops the platform frame so the Compose card
        // supplies the whole look.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached from the window, which matches the lifetime of a
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The outer area uses the dark scheme, while the card inside switches to the light
                // scheme.
                DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                    // Passing the bound ::dismiss reference means the accept button closes this
                    // dialog fragment.
                    RoomCorrectionMicsRequiredDialog(onClickDismiss = ::dismiss)
                }
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Showing a dialog after state is saved would commit a fragment transaction after
            // onSaveInstanceState, which throws an IllegalStateException, so the request is
            // silently dropped instead.
            if (fragmentManager.isStateSaved) return
            // Skipping when the tag is already present keeps repeated calls, such as a double tap,
            // from stacking two copies of the dialog.
            if (fragmentManager.findFragmentByTag(TAG_FRAGMENT) != null) return
            RoomCorrectionMicsRequiredDialog().show(fragmentManager, TAG_FRAGMENT)
        }

        /**
         * The fully qualified class name is used as the tag, so it is unique to this dialog type.
         */
        private val TAG_FRAGMENT = RoomCorrectionMicsRequiredDialog::class.java.name
    }
}

@Composable
internal fun RoomCorrectionMicsRequiredDialog(onClickDismiss: () -> Unit) {
    // fillMaxSize combined with BottomCenter pins the card to the bottom of the window. It keeps
    // 8dp of margin at the sides and 24dp above and below the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 24.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        DevialetElevatedCard(modifier = Modifier.fillMaxWidth()) {
            // Nested theme: everything inside the card reads the light scheme's colors and
            // typography, even though the surrounding dialog uses the dark scheme.
            DevialetTheme(colorScheme = DevialetColorScheme.light) {
                // The icon and text scroll when they do not fit the available height.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DevialetOutlineIcon(
                        painter = painterResource(id = R.drawable.ico_mic_off),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                    )

                    Text(
                        text = stringResource(R.string.twixSettings_roomCorrection_micPopup_headline),
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                        textAlign = TextAlign.Center,
                        style = DevialetTheme.typography.title2,
                        color = DevialetTheme.colorScheme.content,
                    )

                    Text(
                        text = stringResource(R.string.twixSettings_roomCorrection_micPopup_description),
                        modifier = Modifier.padding(start = 48.dp, end = 48.dp, top = 8.dp, bottom = 24.dp),
                        textAlign = TextAlign.Center,
                        color = DevialetTheme.colorScheme.contentVariant,
                        style = DevialetTheme.typography.body2,
                    )
                }
                // The accept button is emitted after the scrolling column rather than inside it,
                // so it is not part of the scrolled content. It only calls onClickDismiss.
                DevialetPrimaryButton(
                    text = stringResource(R.string.generic_button_accept),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    onClick = onClickDismiss,
                )
            }
        }
    }
}

/**
 * Renders the dialog content in the dark scheme, as the fragment does, with a dismiss callback
 * that does nothing.
 */
@Preview
@Composable
private fun RoomCorrectionMicsRequiredScreenPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        RoomCorrectionMicsRequiredDialog(onClickDismiss = {})
    }
}
