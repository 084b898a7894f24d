/*
 * Builds a new ConfigurationManagerImp from the held device and installation managers on each
 * call, so every caller gets its own manager with fresh state.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.configuration

import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType

class ConfigurationManagerProviderImp(
    private val deviceManager: DeviceManager,
    private val installationManager: InstallationManager
): ConfigurationManagerProvider {
    override fun provide(productType: ProductType): ConfigurationManager {
        // A fresh instance starts in Idle, so configure() can run on it.
        return ConfigurationManagerImp(deviceManager, installationManager)
    }
}
