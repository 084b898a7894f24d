/*
 * Base type for the events that AssistantManager emits through observe.
 */
package io.zalvaro.lightmyfire.assistants

sealed class AssistantEvent
