/*
 * Describes a device setup flow taking a serial number and an optional system name, whose progress
 * can be read or observed as State values.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.configuration

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.reactivex.Observable

interface ConfigurationManager {
    sealed class State {
        object Idle: State()
        object ConfiguringDevice: State()
        data class Complete(val device: Device): State()
        object Error : State()
    }

    fun configure(serialNumber: String, systemName: String?)

    val state: State
    val observeState: Observable<State>
}
