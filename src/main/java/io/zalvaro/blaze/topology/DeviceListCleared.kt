package io.zalvaro.blaze.topology

/**
 * Device event with no payload, meaning the device list was emptied.
 */
class DeviceListCleared : DeviceEvent()
