/*
 * Tracks at most one current rename flow, started per system id.
 */
package io.zalvaro.blaze.home.settings.rename.flow

import java.util.UUID

interface RenameFlowManager {
    val currentFlow: RenameFlow?
    fun startFlow(systemId: UUID): RenameFlow
    fun dismissFlow()
}
