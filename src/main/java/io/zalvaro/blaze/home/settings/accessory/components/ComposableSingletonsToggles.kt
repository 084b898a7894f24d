/*
 * Holds a reusable column body that draws the optical auto-switch toggle with the section modifier
 * and a click handler that does nothing.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.modifier.devialetSection
import java.util.UUID

@Suppress("ClassName")
internal object `ComposableSingletons$TogglesKt` {
    /**
     * Both constructor arguments are constants, so this body always shows the same toggle, and
     * taps change nothing.
     */
    internal val `lambda$1086824712`: @Composable ColumnScope.() -> Unit = {
        AccessorySettingsElement.Toggle.OpticalAutoSwitch(
            true,
            UUID(0L, 0L),
        ).Content(
            modifier = Modifier.devialetSection(),
            onClick = {},
        )
    }
}
