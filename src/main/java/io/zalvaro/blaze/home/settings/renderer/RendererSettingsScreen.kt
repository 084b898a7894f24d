/*
 * Declares the screen's input events, split into clicks and toggles, and its output commands:
 * closing the screen or opening a device's product info.
 */
package io.zalvaro.blaze.home.settings.renderer

import java.util.UUID

interface RendererSettingsScreen {
    sealed interface Event {
        sealed interface Click : Event {
            data object Back : Click
            data class ProductInfo(val deviceId: UUID) : Click
        }

        sealed interface Toggle : Event {
            /**
             * Carries the new switch state together with the source it applies to.
             */
            data class PhysicalAutoSwitch(
                val enabled: Boolean,
                val sourceId: UUID
            ) : Toggle
        }
    }

    sealed interface Command {
        data object Dismiss : Command
        data class GoToProductInfoScreen(val deviceId: UUID) : Command
    }
}
