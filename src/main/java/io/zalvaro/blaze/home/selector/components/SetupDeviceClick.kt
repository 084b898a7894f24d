/*
 * A zero-argument click handler that binds one device-to-set-up value, so onClickSetupDevice
 * receives exactly that device.
 */
package io.zalvaro.blaze.home.selector.components

class SetupDeviceClick(
    private val onClickSetupDevice: (PlayerSelector.DeviceToSetup) -> Unit,
    private val deviceToSetup: PlayerSelector.DeviceToSetup
) : (() -> Unit) {
    override fun invoke() =
        onClickSetupDevice(deviceToSetup)
}
