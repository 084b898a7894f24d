/*
 * Picks the concrete Alexa subtype for each decoded JSON object by looking at its keys, so the
 * payload needs no type field.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object DeviceAlexaSerializer : JsonContentPolymorphicSerializer<IPCDeviceVoiceAssistants.Alexa>(
    IPCDeviceVoiceAssistants.Alexa::class
) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out IPCDeviceVoiceAssistants.Alexa> {
        // Only the key's presence counts, so even a null accountEmail selects the enabled form; a
        // non-object element makes jsonObject throw.
        return if (element.jsonObject.contains("accountEmail")) {
            IPCDeviceVoiceAssistants.AlexaEnabled.serializer()
        } else {
            IPCDeviceVoiceAssistants.AlexaDisabled.serializer()
        }
    }
}
