/*
 * Defines the contract for a device setup flow as a state machine. Callers read the current
 * `State` from `state`, or subscribe to it through the RxJava `observeState` stream, and move the
 * flow forward with the command methods. `State` is sealed, so a `when` over it must cover every
 * case. Most cases carry the device being worked on, either as a `SetupDevice` before it is
 * configured or as a topology `Device` afterwards. Failure cases implement the nested `Error`
 * marker, so a caller can test `is State.Error` and does not need to list each failure.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup

import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable

interface IPCSetupManager {

    /**
     * Holds a snapshot of the current state, while `observeState` exposes the same `State` type as
     * a stream for callers that react to changes.
     */
    val state: State
    val observeState: Observable<State>
    /**
     * Nullable, and of the same type as the `productFamily` argument of `scan`, which defaults to
     * null.
     */
    val productFamilyToSetup: ProductType.Family?

    // application life-cycle

    fun back()
    fun finish()

    // init

    sealed interface State {

        // Declared as a plain `object`, unlike the `data object` `NoDeviceFound`, so its
        // `toString` is the default identity form rather than the bare name.
        object Discovering : State
        data class SelectDeviceToSetup(
            val setupDeviceList: List<SetupDevice>
        ) : State

        object Ready : State

        // configured

        data class ConfirmAccessorySetup(
            val device: SetupDevice.IPControl
        ) : State

        data class ConfiguringDevice(
            val device: SetupDevice.IPControl
        ) : State

        data class FinalizingDeviceConfiguration(
            val device: Device
        ) : State

        data class SuggestDuoCreation(
            val device: Device
        ) : State

        // ipc bluetooth

        data class ProvideNetworkCredentials(
            val device: SetupDevice.IPControl.Bluetooth,
            val passwordWasWrong: Boolean = false
        ) : State

        // Implements `Error` rather than `State` directly, but is still a `State` because `Error`
        // extends it.
        data class BleConfigurationFailed(
            val device: SetupDevice.IPControl.Bluetooth
        ) : Error

        data class TryEthernet(
            val device: SetupDevice.IPControl.Bluetooth
        ) : State

        data class ConfigurationFailed(
            val device: SetupDevice.IPControl.Network
        ) : Error

        // ip control

        data class SelectSystemName(
            val device: SetupDevice.IPControl
        ) : State

        data class CheckingDeviceUpdate(
            val device: SetupDevice.IPControl.Network
        ) : State

        // `isSkippable` tells the UI whether offering `skipUpdate` makes sense alongside
        // `updateDevice`.
        data class DeviceUpdateAvailable(
            val device: SetupDevice.IPControl.Network,
            val isSkippable: Boolean
        ) : State

        data class DeviceUpdating(
            val device: SetupDevice.IPControl.Network,
            val deviceUpdateState: DeviceUpdateState
        ) : State

        data class DeviceUpdateComplete(
            val device: SetupDevice.IPControl.Network
        ) : State

        data class DeviceUpdateCheckFailed(
            val device: SetupDevice.IPControl.Network
        ) : Error

        data class DeviceUpdateFailed(
            val device: SetupDevice.IPControl.Network
        ) : Error

        // device configured

        data class DeviceConfigured(
            val device: Device,
            val canSetupAnotherDevice: Boolean
        ) : State

        // `subjects` is a `Set`, so each `Subject` appears at most once, and an empty set is
        // representable.
        data class Tutorials(
            val device: Device,
            val subjects: Set<Subject>
        ) : State
        {
            enum class Subject {
                Remote,
                Standby
            }
        }

        data class SelectOrientationMode(
            val device: Device,
            val orientationState: OrientationState
        ) : State

        data class RegistrationFailed(
            val device: SetupDevice.IPControl.Network
        ) : Error

        // This `state` field is the Chromecast manager's own `State` type and is distinct from
        // `IPCSetupManager.State`. `ConfiguringAlexa` follows the same pattern.
        data class ConfiguringChromecast(
            val device: Device,
            val state: ChromecastConfigurationManager.State
        ) : State

        data class ConfiguringAlexa(
            val device: Device,
            val state: AlexaConfigurationManager.State
        ) : State

        // error

        data object NoDeviceFound : Error

        // end

        data class Done(
            val didCompleteSuccessfully: Boolean
        ) : State



        // Empty marker interface, and the common supertype of every failure case listed above.
        interface Error : State
    }

    // init
    fun scan(productFamily: ProductType.Family? = null, allowLegacyProducts: Boolean)
    /**
     * Takes a serial number rather than a `SetupDevice`, so the choice refers to an entry from a
     * `SelectDeviceToSetup` list by its serial.
     */
    fun setDeviceToSetup(serialNumber: String)
    fun configureDevice()
    fun confirmAccessorySetup()
    fun directSetup(device: Device)

    // ipc bluetooth
    fun configureBleDevice(ssid: String, password: String)
    fun tryEthernetConfiguration()
    fun tryBleConfiguration()

    // ip control
    fun setSystemName(systemName: String)
    fun updateDevice()
    fun skipUpdate()
    fun finishUpdate()

    // device configured
    fun acknowledgeTutorial()
    fun configureDeviceOrientation(orientation: OrientationState.Orientation)

    /**
     * Pairs with `DeviceConfigured.canSetupAnotherDevice`, which indicates whether passing true is
     * meaningful.
     */
    fun finishDeviceSetup(setupAnotherDevice: Boolean)
}
