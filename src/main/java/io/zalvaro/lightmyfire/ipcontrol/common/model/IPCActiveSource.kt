package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.IPCActiveSourceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = IPCActiveSourceSerializer::class)
interface IPCActiveSource {
    /**
     * The serialization plugin gives this companion serializer(), returning the custom serializer
     * as for generated serializable classes.
     */
    companion object
}
