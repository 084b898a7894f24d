/*
 * Represents Alexa's state as enabled with account and locale details, disabled, or multiple.
 */
package io.zalvaro.lightmyfire.core.assistants.model

import java.util.Locale

sealed class SystemAssistant {
    sealed class Alexa : SystemAssistant() {
        data class Enabled(
            val accountEmail: String,
            val currentLocale: Locale,
            val availableLocales: Set<Locale>,
            val isInDoNotDisturbMode: Boolean,
        ) : Alexa()

        /**
         * Available locales default to an empty set when none are supplied.
         */
        data class Disabled(val availableLocales: Set<Locale> = emptySet()) : Alexa()

        object Multiple : Alexa()
    }
}
