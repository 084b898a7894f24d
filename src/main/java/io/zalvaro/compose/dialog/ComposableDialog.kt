/*
 * Hosts a composable body in a frameless, undimmed, edge-to-edge DialogFragment; subclasses supply
 * only DialogContent and may override onKeyEvent.
 */
package io.zalvaro.compose.dialog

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
import io.zalvaro.bigwilliestyle.R

abstract class ComposableDialog : DialogFragment() {

  final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Must run before super.onCreateDialog, which builds the dialog with the theme set here.
    setStyle(STYLE_NO_FRAME, R.style.Dialog)

    return super.onCreateDialog(savedInstanceState).apply {
      // Every key event reaches onKeyEvent; returning false leaves the dialog's default handling,
      // such as back dismissal, in place.
      setOnKeyListener { dialog, keyCode, event ->
        onKeyEvent(dialog, keyCode, event)
      }
      window?.run {
        setDimAmount(0f)
        WindowCompat.setDecorFitsSystemWindows(this, false)
      }
    }
  }

  /**
   * Final, like onCreateDialog, so the view is always a ComposeView whose composition lasts until
   * its view tree lifecycle is destroyed.
   */
  @Suppress("RedundantModalityModifier")
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).also { view ->
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    view.setContent { DialogContent() }
  }

  @Composable
  protected abstract fun DialogContent()

  open fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false
}
