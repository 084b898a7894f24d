package io.zalvaro.lightmyfire.ipcontrol.setup

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManager
import kotlin.reflect.KProperty1

// Reads the configured device out of a completed configuration state.
private class CompleteDeviceGetter :
    KProperty1<ConfigurationManager.State.Complete, Device> by ConfigurationManager.State.Complete::device {
    /**
     * Shared instance. Calling it with a Complete state returns that state's device through the
     * delegated property.
     */
    companion object {
        val INSTANCE = CompleteDeviceGetter()
    }
}
