/*
 * Maps a snackbar severity to the icon drawn beside it: SemanticIcon picks one semantic icon
 * wrapper and one drawable for each Type. A null type draws nothing.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object DevialetSnackBar {

    enum class Type {
        Info, Success, Warning, Error
    }

    @Composable
    fun SemanticIcon(type: Type?) {
        when (type) {
            Type.Info -> DevialetSemanticNeutralIcon(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_info)
            )
            Type.Success -> DevialetSemanticSuccessIcon(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_check)
            )
            Type.Warning -> DevialetSemanticInfoIcon(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning)
            )
            Type.Error -> DevialetSemanticAlertIcon(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_close)
            )
            // A null type emits no composable, so callers can pass null to leave the icon slot
            // empty instead of choosing a default severity.
            null -> Unit
        }
    }
}
