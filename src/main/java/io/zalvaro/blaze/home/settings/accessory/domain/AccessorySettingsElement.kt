/*
 * Models the kinds of elements a settings screen for one accessory can hold: information values, a
 * toggle, section headers, redirects, an icon button and input descriptions. Nested sealed groups
 * let a `when` be exhaustive over one group or over every element.
 */
package io.zalvaro.blaze.home.settings.accessory.domain

import java.util.UUID

sealed class AccessorySettingsElement {
    sealed class Information : AccessorySettingsElement() {
        /**
         * The room name may be null, while the name on the next line may not.
         */
        data class ManoloRoomName(val roomName: String?) : Information()
        data class ManoloName(val name: String) : Information()
    }

    sealed class Toggle : AccessorySettingsElement() {
        /**
         * Declared here so code can read the state of any Toggle without matching its subtype.
         */
        abstract val enabled: Boolean
        data class OpticalAutoSwitch(override val enabled: Boolean, val sourceId: UUID): Toggle()
    }

    sealed class Section : AccessorySettingsElement() {
        data object Advanced : Section()
        data object Network : Section()
        data object ProductInfo : Section()
        data object Sources : Section()
    }

    sealed class Redirect : AccessorySettingsElement() {
        /**
         * This is a separate type from Section.ProductInfo despite sharing the simple name, so
         * references must be qualified.
         */
        data object ProductInfo : Redirect()
        data object NetworkStatus : Redirect()
        data object NetworkInterfaces : Redirect()
        data object SourceLatency : Redirect()
    }

    sealed class IconButton : AccessorySettingsElement() {
        data object Shutdown : IconButton()
    }

    sealed class Input : AccessorySettingsElement() {
        data class DigitalLeft(
            val isActive: Boolean,
            val isAutoSwitchActive: Boolean
        ) : Input()
        data class DigitalRight(
            val isActive: Boolean,
            val isAutoSwitchActive: Boolean
        ) : Input()
        /**
         * No range check is made, so nothing here ensures minSensitivity <= sensitivityValue <=
         * maxSensitivity.
         */
        data class Line(
            val isActive: Boolean,
            val defaultSensitivity: Long,
            val minSensitivity: Long,
            val maxSensitivity: Long,
            val sensitivityStep: Long,
            val sensitivityValue: Long
        ) : Input()
        /**
         * Phono has the same fields as Line but is a separate type, so a Line and a Phono are
         * never equal.
         */
        data class Phono(
            val isActive: Boolean,
            val defaultSensitivity: Long,
            val minSensitivity: Long,
            val maxSensitivity: Long,
            val sensitivityStep: Long,
            val sensitivityValue: Long
        ) : Input()
    }
}
