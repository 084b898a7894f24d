/*
 * Models every kind of system settings entry as a closed sealed hierarchy of status readouts,
 * toggles, section markers, redirects and buttons, so a `when` over it or a subgroup can be
 * exhaustive. Entries that carry values are data classes compared by value, and the rest are
 * singleton objects.
 */
package io.zalvaro.blaze.home.settings.system

import io.zalvaro.blaze.common.view.image.NodeIllustration

sealed class SystemSettingsElement {
    data class MicrophoneStatus(val isEnabled: Boolean, val isTwix: Boolean) : SystemSettingsElement()
    /**
     * The timeToFullMin field is nullable, so readers must handle its absence, and chargeLevel has
     * no range enforced here.
     */
    data class BatteryStatus(
        val productName: String,
        val productIllustration: NodeIllustration,
        val chargeLevel: Int,
        val isPlugged: Boolean,
        val timeToFullMin: Int?
    ) : SystemSettingsElement()

    /**
     * Each toggle exposes isActive and isEnabled, so code can read both without matching the
     * concrete kind.
     */
    sealed class Toggle : SystemSettingsElement() {
        abstract val isActive: Boolean
        abstract val isEnabled: Boolean

        data class Leds(override val isActive: Boolean, override val isEnabled: Boolean) : Toggle()
        data class RoomAdaptation(override val isActive: Boolean, override val isEnabled: Boolean) : Toggle()
        data class NightMode(override val isActive: Boolean, override val isEnabled: Boolean) : Toggle()
        data class OpticalAutoSwicth(override val isActive: Boolean, override val isEnabled: Boolean) : Toggle()
        data class JackAutoSwicth(override val isActive: Boolean, override val isEnabled: Boolean) : Toggle()
    }

    sealed class Section : SystemSettingsElement() {
        object ProductInfo : Section()
        object Speakers : Section()
        object Channels : Section()
        object Audio : Section()
        object Advanced : Section()
    }

    sealed class Redirect : SystemSettingsElement() {
        data class SystemName(val name: String) : Redirect()
        object Assistants : Redirect()
        /**
         * This is a separate type from Section.ProductInfo and never equals it, so references must
         * name the parent.
         */
        object ProductInfo : Redirect()
        data class Equalizer(val currentPreset: String) : Redirect()
        object SourceLatency : Redirect()
        object NetworkInterfaces : Redirect()
        object ProductTips : Redirect()
    }

    sealed class Button : SystemSettingsElement() {
        object SplitPair : Button()
        object CreatePair : Button()
        object Shutdown : Button()
    }
}
