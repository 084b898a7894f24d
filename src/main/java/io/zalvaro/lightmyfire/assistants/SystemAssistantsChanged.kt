/*
 * Event saying the assistant list of one system has changed.
 */
package io.zalvaro.lightmyfire.assistants

import java.util.UUID

data class SystemAssistantsChanged(val systemId: UUID) : AssistantEvent()
