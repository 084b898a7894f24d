/*
 * Defines a configuration flow that callers start with configure and follow through state, read
 * directly or observed.
 */
package io.zalvaro.lightmyfire.setup.manager

import io.zalvaro.lightmyfire.topology.model.Device
import io.reactivex.Observable

interface ConfigurationManager {
    val state: State
    val observeState: Observable<State>
    fun configure(serialNumber: String, systemName: String)

    sealed class State {
        object Idle : State()
        object ConfiguringDevice : State()
        // Only Complete carries data: the resulting Device.
        data class Complete(val device: Device) : State()
        object Error : State()
    }
}
