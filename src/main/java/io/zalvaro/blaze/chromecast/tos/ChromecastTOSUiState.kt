/*
 * Defines exactly three constant states that a UI can switch between.
 */
package io.zalvaro.blaze.chromecast.tos

enum class ChromecastTOSUiState {
  Idle,
  Loading,
  ConfigurationFailed;
}
