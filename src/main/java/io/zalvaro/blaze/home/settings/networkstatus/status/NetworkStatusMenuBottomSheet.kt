/*
 * Presents a bottom sheet with dark-themed content that shows a copyable text and offers two
 * actions: opening Zendesk messaging or starting the bug report screen. The companion's show
 * builds the sheet, stores the text in its arguments and displays it, and the lazy property reads
 * that text back when the content is composed.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import timber.log.Timber
import zendesk.android.Zendesk

@AndroidEntryPoint
class NetworkStatusMenuBottomSheet : Hilt_NetworkStatusMenuBottomSheet() {

    /**
     * Read once on first access; falls back to an empty string when arguments or the key are
     * absent.
     */
    private val textToCopy: String by lazy {
        arguments?.getString(TEXT_TO_COPY).orEmpty()
    }

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        DevialetTheme(colorScheme = DevialetColorScheme.dark) {
            Content(
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                textToCopy = textToCopy,
                onContactSupportClick = ::showContactSupportScreen,
                onShareTechnicalDataClick = ::showBugReportScreen,
            )
        }
    }

    private fun showContactSupportScreen() {
        // Both actions return silently while the fragment is not attached to an activity.
        val activity = activity ?: return
        // Any exception from launching messaging is logged and swallowed, so the tap does nothing
        // instead of crashing.
        try {
            Zendesk.instance.messaging.showMessaging(activity)
        } catch (e: Exception) {
            Timber.e("Could not launch zendesk due to exception: $e")
        }
    }

    private fun showBugReportScreen() {
        val activity = activity ?: return
        startActivity(BugReportActivity.intentFor(activity))
    }

    companion object {

        private const val TEXT_TO_COPY = "textToCopy"

        fun show(textToCopy: String, fragmentManager: FragmentManager) {
            // Showing after state is saved would throw from the fragment commit, so the request is
            // dropped instead.
            if (fragmentManager.isStateSaved) return
            // Prevents stacking duplicate sheets on repeated requests; only this manager's own
            // fragments are checked.
            if (fragmentManager.fragments.any { it is NetworkStatusMenuBottomSheet }) return
            val newInstance = NetworkStatusMenuBottomSheet().apply {
                // Passing the text through arguments lets it survive fragment recreation.
                arguments = Bundle().apply { putString(TEXT_TO_COPY, textToCopy) }
            }
            newInstance.show(fragmentManager, null)
        }
    }
}
