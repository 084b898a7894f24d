/*
 * Declares plain value types for a player selector: devices awaiting setup, unavailable devices
 * and systems, and the commands the selector can emit. It holds no state or logic, and data
 * classes give value equality, so instances with equal fields compare and hash alike.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

object PlayerSelector {
    data class DeviceToSetup(
        val serial: String,
        val productType: ProductType,
        val fromMeta: Boolean
    )

    /**
     * systemName is nullable, unlike UnavailableSystem.name, so callers must handle a device with
     * no system name.
     */
    data class UnavailableDevice(
        val serial: String,
        val systemName: String?,
        val role: Device.Role,
        val productType: ProductType,
        val status: Status
    ) {
        enum class Status {
            Idle, WakingUp, Error
        }
    }

    data class UnavailableSystem(
        val id: UUID,
        val name: String,
        val productType: ProductType
    )

    object Preview {
    }

    /**
     * Command is not sealed, so a when over it cannot be exhaustive and needs an else branch.
     */
    interface Command {
        data object ShowSetupFlow : Command
        data class ShowDeviceSetupFlow(val serial: String, val launchMetaFlow: Boolean) : Command
        data object OpenSpotify : Command
        data class ShowController(val groupId: UUID) : Command
        data class ShowGroupManager(val groupId: UUID) : Command
        data object ShowGeneralSettings : Command
        data class ShowUnavailableDeviceTroubleshoot(val serial: String) : Command
        /**
         * Carries both fields of an UnavailableSystem except its name, so one can be built
         * straight from the other.
         */
        data class ShowUnavailableSystemTroubleshoot(val systemId: UUID, val productType: ProductType) : Command
        data class ShowGroupManagerError(val sourceName: String) : Command
        data class ShowAccessorySetupRequirement(val productType: ProductType.Accessory) : Command
        data object ShowMissingLeaderWarning : Command
    }
}
