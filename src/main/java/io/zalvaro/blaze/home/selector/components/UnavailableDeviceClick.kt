/*
 * A zero-argument click handler that binds one unavailable device, so onClickUnavailableDevice
 * receives exactly that device.
 */
package io.zalvaro.blaze.home.selector.components

class UnavailableDeviceClick(
    private val onClickUnavailableDevice: (PlayerSelector.UnavailableDevice) -> Unit,
    private val device: PlayerSelector.UnavailableDevice
) : (() -> Unit) {
    override fun invoke() =
        onClickUnavailableDevice(device)
}
