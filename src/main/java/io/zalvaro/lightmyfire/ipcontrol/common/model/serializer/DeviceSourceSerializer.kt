package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceSources
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown source values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object DeviceSourceSerializer : LenientEnumCollectionSerializer<IPCDeviceSources.Source, Set<IPCDeviceSources.Source>>(
    IPCDeviceSources.Source::class,
    SetSerializer(IPCDeviceSources.Source.serializer())
)
