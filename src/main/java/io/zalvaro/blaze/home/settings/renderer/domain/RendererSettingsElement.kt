/*
 * Models renderer settings rows as a closed hierarchy: toggles holding their on/off state,
 * redirects holding a device id, and section headers with no data.
 */
package io.zalvaro.blaze.home.settings.renderer.domain

import java.util.UUID

sealed class RendererSettingsElement {

    sealed class Toggle : RendererSettingsElement() {
        /**
         * Lets callers read any toggle's state without matching its subtype.
         */
        abstract val enabled: Boolean

        data class PhysicalAutoSwitch(
            override val enabled: Boolean,
            val isJackOptical: Boolean,
            val sourceId: UUID,
        ) : Toggle()
    }

    sealed class Redirect : RendererSettingsElement() {
        data class ProductInfo(
            val deviceId: UUID,
        ) : Redirect()
    }

    sealed class Section : RendererSettingsElement() {
        data object Advanced : Section()
        data object ProductInfo : Section()
    }
}
