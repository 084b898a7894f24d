/*
 * Drives the Manolo settings screen: it is bound to one view and host with attach and released
 * with detach, and it receives value changes and navigation requests from that view.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.liveislife.manolo.client.SourceType

import java.util.UUID

interface ManoloSettingsPresenter {
    fun attach(view: ManoloSettingsScreen, hostId: UUID)
    fun detach()

    fun setSelectedSource(sourceType: SourceType)
    /**
     * The fragment's reset action passes null.
     */
    fun setPhonoSensitivity(value: Long?)
    fun setLineSensitivity(value: Long?)
    fun setDigitalLeftAutoswitch(enabled: Boolean)
    fun setDigitalRightAutoswitch(enabled: Boolean)

    fun onNetworkInterfaceSettingsRequested()
    fun onProductInfoRequested()
    fun onLatencyRequested()
}
