/*
 * Defines the closed set of change notifications an installation manager emits; each names the
 * affected installation, and device events also name the device.
 */
package io.zalvaro.lightmyfire.core.installation

import java.util.UUID

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed interface InstallationEvent {
    val installationId: UUID

    data class InstallationAdded(
        override val installationId: UUID
    ) : InstallationEvent

    data class InstallationRemoved(
        override val installationId: UUID
    ) : InstallationEvent

    data class DeviceAdded(
        override val installationId: UUID,
        val deviceId: UUID
    ) : InstallationEvent

    data class DeviceRemoved(
        override val installationId: UUID,
        val deviceId: UUID
    ) : InstallationEvent

    data class ActiveInstallationChanged(
        override val installationId: UUID
    ) : InstallationEvent
}
