package io.zalvaro.blaze.home

/**
 * BaseItem for device part of the host (System) only a name here for now
 */
class HostDeviceItem(val hostName: String) : BaseItem()
