/*
 * Callbacks the presenter uses to push settings into the view, request navigation and report
 * errors.
 */
package io.zalvaro.blaze.home.settings.accessory

interface ManoloSettingsScreen {
    fun updateManoloGeneralSettings(settings: ManoloGeneralSettings)
    fun updateManoloSourceSettings(settings: ManoloSourceSettings?)

    fun goToNetworkInterfaceSettings()
    fun goToProductInfo()
    fun goToLatencySettings()
    fun showErrorToast()
}
