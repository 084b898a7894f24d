/*
 * View callbacks that draw latency state or null, show a string-resource toast and open product
 * info.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.blaze.home.settings.sources.latency.LatencyState

interface AerobaseSettingsScreen {
    fun setLatencyState(state: LatencyState?)

    fun showToast(stringRes: Int)

    fun goToProductInfoScreen()
}
