/*
 * Extension lookups that pull the Alexa entry out of an assistant manager's per-device or
 * per-system assistant lists, keyed by id.
 */
package io.zalvaro.lightmyfire.core.assistants.extensions

import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import java.util.UUID

fun AssistantManager.getDeviceAlexaStatus(deviceId: UUID): DeviceAssistant.Alexa? {
    // Null when the id has no list or the list holds no Alexa entry; if several match, the first
    // in list order wins.
    return deviceAssistants[deviceId]?.filterIsInstance<DeviceAssistant.Alexa>()?.firstOrNull()
}

fun AssistantManager.getSystemAlexaStatus(systemId: UUID): SystemAssistant.Alexa? {
    return systemAssistants[systemId]?.filterIsInstance<SystemAssistant.Alexa>()?.firstOrNull()
}
