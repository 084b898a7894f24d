/*
 * Lists the five screens of the setup flow; the sealed State lets the activity's when branch over
 * them without an else case.
 */
package io.zalvaro.blaze.chromecast

sealed interface ChromecastConfigurationScreen {
    sealed interface State {
        object ChromecastConfigurationIntroScreen : State
        object ChromecastTOSScreen : State
        object ChromecastAnalyticsScreen : State
        object ChromecastReadyScreen : State
        object ChromecastSettingsScreen : State
    }
}
