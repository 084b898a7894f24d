/*
 * Picks the concrete Alexa model for a JSON object by looking at its keys before decoding, so one
 * field type can hold either the enabled or the disabled variant.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceVoiceAssistants
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object DeviceAlexaSerializer :
    JsonContentPolymorphicSerializer<IPCDeviceVoiceAssistants.Alexa>(IPCDeviceVoiceAssistants.Alexa::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out IPCDeviceVoiceAssistants.Alexa> {
        // Only the presence of the key counts, so its value is never examined, not even when it is
        // null.
        return if (element.jsonObject.containsKey("accountEmail"))
            IPCDeviceVoiceAssistants.AlexaEnabled.serializer()
        else
            IPCDeviceVoiceAssistants.AlexaDisabled.serializer()
    }
}
