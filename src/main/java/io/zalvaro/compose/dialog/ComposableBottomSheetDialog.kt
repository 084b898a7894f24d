package io.zalvaro.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

abstract class ComposableBottomSheetDialog : ComposableDialog() {

    @Composable
    protected abstract fun SheetContent(
        scope: ColumnScope,
        onDismiss: () -> Unit,
    )

    /**
     * Final, so subclasses supply only SheetContent. The dark scheme is always applied.
     */
    @Composable
    final override fun DialogContent() {
        DevialetTheme(
            colorScheme = DevialetColorScheme.dark,
        ) {
            // The dismiss callback handed to SheetContent closes the dialog through
            // dismissAllowingStateLoss.
            BottomSheetDialog(
                content = { onDismiss -> SheetContent(scope = this, onDismiss = onDismiss) },
                onDismiss = this::dismissAllowingStateLoss,
            )
        }
    }
}
