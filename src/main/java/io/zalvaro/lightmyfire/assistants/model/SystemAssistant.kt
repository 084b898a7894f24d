/*
 * Models system-level Alexa state as Disabled, as Enabled with locale and do-not-disturb details,
 * or as Multiple; an unknown status maps to null instead.
 */
package io.zalvaro.lightmyfire.assistants.model

import java.util.Locale

sealed class SystemAssistant {

    sealed class Alexa: SystemAssistant() {

        data class Disabled(val availableLocales: Set<Locale> = emptySet()): Alexa()

        data class Enabled(
            val accountEmail: String,
            val currentLocale: Locale,
            val availableLocales: Set<Locale>,
            val isInDoNotDisturbMode: Boolean,
        ) : Alexa()

        object Multiple : Alexa()
    }
}
