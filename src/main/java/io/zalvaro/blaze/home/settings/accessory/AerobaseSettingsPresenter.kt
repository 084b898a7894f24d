/*
 * Presenter contract: attached on start, detached on stop, fed latency and product-info actions.
 */
package io.zalvaro.blaze.home.settings.accessory

import java.util.UUID

interface AerobaseSettingsPresenter {
    fun attach(view: AerobaseSettingsScreen, hostId: UUID)
    fun detach()

    fun onChangeLatency(latencyOffset: Int)
    fun onClickResetLatency()

    fun requestProductInfoScreen()
}
