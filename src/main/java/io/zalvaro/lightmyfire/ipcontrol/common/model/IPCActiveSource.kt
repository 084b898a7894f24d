package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.IPCActiveSourceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = IPCActiveSourceSerializer::class)
interface IPCActiveSource {
    companion object {
        /**
         * Exposes the custom serializer as IPCActiveSource.serializer(), matching generated
         * serializable classes.
         */
        fun serializer(): KSerializer<IPCActiveSource> = IPCActiveSourceSerializer
    }
}
