package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

abstract class ComposableBottomSheetDialog : ComposableDialog() {
    /**
     * Final, so subclasses only supply SheetContent.
     */
    @Composable
    final override fun DialogContent() {
        // The sheet always uses the dark scheme, whatever the surrounding theme.
        DevialetTheme(colorScheme = DevialetColorScheme.dark) {
            BottomSheetDialog(
                onDismiss = ::dismissAllowingStateLoss,
                content = { onDismiss ->
                    SheetContent(columnScope = this, onDismiss = onDismiss)
                },
            )
        }
    }

    @Composable
    protected abstract fun SheetContent(
        columnScope: ColumnScope,
        onDismiss: () -> Unit,
    )
}
