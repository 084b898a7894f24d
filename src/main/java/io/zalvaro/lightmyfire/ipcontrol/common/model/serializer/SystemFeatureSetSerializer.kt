package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown feature values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object SystemFeatureSetSerializer : LenientEnumCollectionSerializer<IPCSystem.Feature, Set<IPCSystem.Feature>>(
    IPCSystem.Feature::class,
    SetSerializer(IPCSystem.Feature.serializer())
)
