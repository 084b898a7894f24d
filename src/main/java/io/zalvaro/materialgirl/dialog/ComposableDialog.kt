package io.zalvaro.materialgirl.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import io.zalvaro.materialgirl.R

/**
 * <p>
 * Abstract dialog fragment class to be able to use Jetpack compose to render it's content
 * <p>
 * Should be used as a base class to implement any dialogs in the application
 *
 */
abstract class ComposableDialog : DialogFragment() {

    /**
     * Final so subclasses keep this window setup and supply only DialogContent and onKeyEvent.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, which builds the dialog from the style set here;
        // set later, it would not affect this dialog.
        setStyle(
            STYLE_NO_FRAME,
            R.style.Dialog
        )
        // Every key reaches onKeyEvent first; returning true consumes it, while the default false
        // leaves normal dialog key handling.
        val dialog = super.onCreateDialog(savedInstanceState)
            .also { dialog -> dialog.setOnKeyListener(::onKeyEvent) }
        // Zero dim leaves the screen behind undarkened, and content can draw under the system
        // bars.
        dialog.window?.run {
            setDimAmount(0f)
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DialogContent()
            }
        }
    }

    /**
     * Implement this method to display dialog content in the compose world
     */
    @Composable
    protected abstract fun DialogContent()

    /**
     * Overridable method to intercept key events in case of custom logic
     */
    open fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = false
}
