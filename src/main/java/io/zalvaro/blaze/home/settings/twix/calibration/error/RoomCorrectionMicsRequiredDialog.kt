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

@AndroidEntryPoint
class RoomCorrectionMicsRequiredDialog : Hilt_RoomCorrectionMicsRequiredDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super creates the dialog, because the dialog reads it at
        // that point.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                    RoomCorrectionMicsRequiredDialog(dismiss = ::dismiss)
                }
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Showing after state is saved would throw when the transaction commits.
            if (fragmentManager.isStateSaved) return
            // A dialog already shown under this tag is kept, so repeated calls add no second copy.
            if (fragmentManager.findFragmentByTag(TAG_FRAGMENT) != null) return
            RoomCorrectionMicsRequiredDialog().show(fragmentManager, TAG_FRAGMENT)
        }

        private val TAG_FRAGMENT = RoomCorrectionMicsRequiredDialog::class.java.name
    }
}
