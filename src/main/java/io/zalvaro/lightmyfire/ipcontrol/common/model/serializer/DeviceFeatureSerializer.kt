package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown feature values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
internal object DeviceFeatureSerializer : LenientEnumCollectionSerializer<IPCDevice.Feature, Set<IPCDevice.Feature>>(
    IPCDevice.Feature::class,
    SetSerializer(IPCDevice.Feature.serializer())
)
