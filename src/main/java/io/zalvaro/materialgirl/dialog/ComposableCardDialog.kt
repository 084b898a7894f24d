package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A Compose card dialog that can be displayed inside a [DialogFragment].
 */
abstract class ComposableCardDialog : ComposableDialog() {
    /**
     * Override this to make your card visible fullscreen.
     */
    open val isFullScreen = false

    /**
     * Final, so subclasses only supply CardContent and BottomContent. All three callbacks dismiss
     * with dismissAllowingStateLoss, which does not throw once the fragment state has been saved.
     */
    @Composable
    final override fun DialogContent() {
        CardDialog(
            isFullscreen = isFullScreen,
            onDismiss = ::dismissAllowingStateLoss,
            bottomContent = { BottomContent(onDismiss = ::dismissAllowingStateLoss) },
            content = { CardContent(this, ::dismissAllowingStateLoss) },
        )
    }

    /**
     * Override this to add bottom content to the dialog.
     */
    @Composable
    protected open fun BoxScope.BottomContent(onDismiss: () -> Unit) {}

    /**
     * Write the content of your card here.
     */
    @Composable
    protected abstract fun CardContent(
        columnScope: ColumnScope,
        onDismiss: () -> Unit,
    )
}
