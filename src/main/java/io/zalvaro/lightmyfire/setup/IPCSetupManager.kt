/*
 * Declares the contract for a device setup flow: callers drive it through command methods and read
 * its progress as a closed set of State values, either once through state or as a stream through
 * observeState. Because State is sealed, a when over it can be exhaustive, so a new state forces
 * each such when to handle it.
 */
package io.zalvaro.lightmyfire.setup

import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.setup.common.model.AvailableDevice
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable

interface IPCSetupManager {
    sealed interface State {
        /**
         * Error is itself a State, so failures arrive through the same state and observeState as
         * normal progress.
         */
        sealed interface Error : State {
            object NoDeviceFound : Error
            data class DeviceConfigurationFailed(val device: AvailableDevice) : Error
        }

        object Ready : State
        object Discovering : State
        /**
         * Held as a Set, so devices that are equal under equals appear only once.
         */
        data class DeviceSelection(val availableDeviceList: Set<AvailableDevice>) : State
        data class DeviceConfiguration(val device: AvailableDevice) : State
        /**
         * Only this state narrows its device to AvailableDevice.Bluetooth.
         */
        data class NetworkConfiguration(val device: AvailableDevice.Bluetooth) : State
        data class Naming(val device: AvailableDevice) : State
        data class Complete(val device: Device) : State
        data class ConfiguringAlexa(val device: Device, val state: AlexaConfigurationManager.State) : State
        data class Done(val didCompleteSuccessfully: Boolean) : State
    }

    val observeState: Observable<State>
    val productFamilyToSetup: ProductType.Family
    val state: State

    fun scan(productFamily: ProductType.Family)
    fun retry()
    fun directSetup(device: Device)
    fun setDeviceToConfigure(serialNumber: String)
    fun configureNetwork(ssid: String, password: String)
    fun setSystemName(systemName: String)
    fun finishDeviceSetup()
    fun back()
    fun finish()
}
