package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.components

object ApplyAmplifierConfigurationDialog {

    /**
     * Starts Idle, becomes Applying while the request runs, and ends in Success or Error.
     */
    enum class State {
        Idle,
        Applying,
        Success,
        Error,
    }
}
