/*
 * Names the argument key that carries the selected configuration id.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply

object ApplyAmplifierConfigurationArgs {
    const val KEY_ID = "configurationId"

}
