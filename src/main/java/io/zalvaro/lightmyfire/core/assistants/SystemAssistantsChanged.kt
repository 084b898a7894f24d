/*
 * Event carrying the id of a system whose assistant list changed.
 */
package io.zalvaro.lightmyfire.core.assistants

import java.util.UUID

data class SystemAssistantsChanged(val systemId: UUID) : AssistantEvent()
