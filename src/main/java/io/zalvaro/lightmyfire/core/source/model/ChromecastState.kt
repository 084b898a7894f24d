/*
 * Chromecast is either Disabled, or Enabled with data sharing false unless set.
 */
package io.zalvaro.lightmyfire.core.source.model

sealed class ChromecastState {
    data class Enabled(val isDataSharingAllowed: Boolean = false) : ChromecastState()
    object Disabled : ChromecastState()
}
