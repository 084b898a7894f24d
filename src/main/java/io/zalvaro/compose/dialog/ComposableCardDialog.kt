package io.zalvaro.compose.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Superclass for displaying a Compose [CardDialog].
 *
 * Example:
 *
 * ```
 * val dialog = object : ComposableCardDialog() {
 *
 *     @Composable
 *     override fun CardContent(scope: ColumnScope, onDismiss: () -> Unit) {
 *         Box(
 *             Modifier
 *                 .size(384.dp, 320.dp)
 *                 .background(color = Color(0x00, 0x75, 0x74), shape = RoundedCornerShape(4.dp)),
 *         )
 *     }
 * }
 * ```
 */
abstract class ComposableCardDialog : ComposableDialog() {

    /**
     * Final, so subclasses only provide the card and bottom content and cannot replace the dialog
     * itself.
     */
    @Composable
    final override fun DialogContent() {
        // Every dismiss path goes through dismissAllowingStateLoss, so dismissing after the host
        // state is saved does not throw.
        CardDialog(
            onDismiss = ::dismissAllowingStateLoss,
            bottomContent = { BottomContent(::dismissAllowingStateLoss) },
            cardContent = { CardContent(this, ::dismissAllowingStateLoss) }
        )
    }

    @Composable
    protected abstract fun CardContent(
        scope: ColumnScope,
        onDismiss: () -> Unit,
    )

    /**
     * Adds nothing unless overridden.
     */
    @Composable
    protected open fun BoxScope.BottomContent(onDismiss: () -> Unit) {}
}
