/*
 * Adds an active installation, set by name, and a suspending join to the installation contract;
 * its dump appends the active installation after the base listing.
 */
package io.zalvaro.lightmyfire.core.installation

import io.zalvaro.lightmyfire.core.installation.model.Installation

interface LegacyInstallationManager : InstallationManager {
    val activeInstallation: Installation

    suspend fun joinAvailableInstallation()

    fun setActiveInstallation(installationName: String)

    override fun dumpState(stringBuilder: StringBuilder) = super.dumpState(stringBuilder).apply {
        appendLine("\tActive installation")
        appendLine("\t\t$activeInstallation")
        appendLine()
    }
}
