/*
 * Holds a reusable column body that draws two information rows with fixed sample values, each
 * using the section modifier and a click handler that does nothing.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.modifier.devialetSection

@Suppress("ClassName")
internal object `ComposableSingletons$InformationKt` {
    /**
     * The rows are emitted into a ColumnScope, so they stack vertically in call order: the name
     * row first, then the room name row.
     */
    internal val `lambda$-530129829`: @Composable ColumnScope.() -> Unit = {
        AccessorySettingsElement.Information.ManoloName("Arch").Content(
            modifier = Modifier.devialetSection(),
            onClick = {}
        )
        AccessorySettingsElement.Information.ManoloRoomName("Bureau").Content(
            modifier = Modifier.devialetSection(),
            onClick = {}
        )
    }
}
