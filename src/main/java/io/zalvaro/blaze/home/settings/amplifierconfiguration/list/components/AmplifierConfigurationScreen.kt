package io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import java.util.Date

object AmplifierConfigurationScreen {
    /**
     * Exposes name and updatedAt on both variants, so callers can sort or label a list entry
     * without matching on its type.
     */
    sealed interface Configuration {
        val name: String
        val updatedAt: Date

        /**
         * outdated is stored alongside the configuration, not derived from it.
         */
        data class Active(
            val configuration: AmplifierConfiguration.Active,
            val outdated: Boolean,
        ) : Configuration {
            override val name: String
                get() = configuration.name

            override val updatedAt: Date
                get() = configuration.updatedAt
        }

        data class Selectable(val configuration: AmplifierConfiguration.Selectable) :
            Configuration {
            override val name: String
                get() = configuration.name

            override val updatedAt: Date
                get() = configuration.updatedAt
        }
    }

    sealed interface Command {
        data object ShowErrorToast: Command
    }
}
