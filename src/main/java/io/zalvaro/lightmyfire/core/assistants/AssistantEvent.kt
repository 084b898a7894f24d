/*
 * Closed root type for the change events emitted by AssistantManager.observe.
 */
package io.zalvaro.lightmyfire.core.assistants

sealed class AssistantEvent
