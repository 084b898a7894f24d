/*
 * Shows a dialog that warns about the orientation the Twix device is set to, with a close-up
 * picture and an accept button. The companion's show stores the orientation in the dialog's
 * arguments, and the lazy orientation property reads it back the first time the card content is
 * composed. CardContent passes that value and the fragment's dismiss to
 * TwixOrientationWarningScreen. The screen picks the picture, lays out the headline, image and
 * description, and sends both the button tap and the system back press to that same dismiss
 * callback.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the screen inside the theme with the Shelf orientation and a dismiss callback that does
 * nothing.
 */
@Composable
private fun TwixOrientationWarningPreview() {
    DevialetTheme {
        TwixOrientationWarningScreen(orientation = OrientationState.Orientation.Shelf) { }
    }
}

@AndroidEntryPoint
class TwixOrientationWarningDialog : Hilt_TwixOrientationWarningDialog() {

    // Falls back to Unknown when the argument is missing or of another type
    private val orientation: OrientationState.Orientation by lazy {
        // Read once on first access, so later changes to the arguments bundle are not picked up.
        this.arguments?.getSerializable(TAG_ORIENTATION) as? OrientationState.Orientation ?: OrientationState.Orientation.Unknown
    }

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        TwixOrientationWarningScreen(
            orientation = orientation,
            onClickDismiss = this@TwixOrientationWarningDialog::dismiss
        )
    }

    companion object {
        private val TAG_FRAGMENT = TwixOrientationWarningDialog::class.java.name
        private const val TAG_ORIENTATION = "TAG_TWIX_ORIENTATION"

        fun show(
            fm: FragmentManager,
            orientation: OrientationState.Orientation
        ) {
            // Returns early when the state is already saved, because committing the show
            // transaction then throws. It also returns when a fragment with this tag is already
            // attached, so repeated calls leave at most one dialog.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG_FRAGMENT) != null) return
            TwixOrientationWarningDialog().apply {
                arguments = Bundle().also {
                    // Stored as Serializable under the same key that the orientation property
                    // reads.
                    it.putSerializable(TAG_ORIENTATION, orientation)
                }
            }.show(fm, TAG_FRAGMENT)
        }
    }
}

@Composable
fun TwixOrientationWarningScreen(
    modifier: Modifier = Modifier,
    orientation: OrientationState.Orientation,
    onClickDismiss: () -> Unit,
) {
    // While this screen is composed, a back press runs the accept callback instead of the default
    // back handling.
    BackHandler {
        onClickDismiss()
    }

    // Only Wall selects the wall picture, while Shelf, Unknown and every other value get the shelf
    // close-up.
    val deviceImageId = when (orientation) {
        OrientationState.Orientation.Wall -> R.drawable.device_twix_orientation_wall_closeup
        else -> R.drawable.device_twix_orientation_shelf_closeup
    }

    DevialetColumnScaffold(
        modifier = modifier,
        actions = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickDismiss,
                text = stringResource(R.string.generic_button_accept)
            )
        }
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp, bottom = 16.dp),
            text = stringResource(id = R.string.twixSettings_orientation_ballCheckPopup_headline),
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.headline
        )
        // With a null contentDescription, accessibility services skip this image.
        Image(
            painter = painterResource(deviceImageId),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(vertical = 16.dp),
            color = DevialetTheme.colorScheme.textSecondary,
            text = stringResource(id = R.string.twixSettings_orientation_ballCheckPopup_description),
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.body2
        )
    }
}
