/*
 * Declares the contract for tracking installations: an event stream, a map keyed by installation
 * ID and an optional setup ID, plus a shared text dump and a lookup that classifies IDs.
 */
package io.zalvaro.lightmyfire.core.installation

import io.zalvaro.lightmyfire.core.installation.model.Installation
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface InstallationManager {
    val observe: Flow<InstallationEvent>
    val installations: Map<UUID, Installation>
    val setupInstallationId: UUID?

    fun dumpState(stringBuilder: StringBuilder = StringBuilder()) = stringBuilder.apply {
        append("🟢 Dumping state of ${this@InstallationManager.javaClass.simpleName}")
        appendLine()
        appendLine("\tInstallations")
        installations.values.forEach { installation ->
            appendLine("\t\t$installation")
        }
        appendLine()
    }

    companion object {
        val defaultInstallationId: UUID = UUID.fromString("69e4412e-d4dc-4b40-a012-4c5a05183aae")
        private val demoModeInstallationId: UUID = UUID.fromString("0c07a148-bd2e-4c79-a068-f033629df5ea")
        private val opticalDirectModeInstallationId: UUID =
            UUID.fromString("cbed333f-7173-427a-946d-539b68e97f01")

        /**
         * Only the three fixed IDs above get special types; any other ID, including generated
         * ones, maps to Client.
         */
        fun getInstallationType(installationId: UUID) = when (installationId) {
            defaultInstallationId -> Installation.Type.Default
            demoModeInstallationId -> Installation.Type.Demo
            opticalDirectModeInstallationId -> Installation.Type.OpticalDirect
            else -> Installation.Type.Client
        }
    }
}
