/*
 * Decodes the system's feature set, keeping only strings that name a known feature and ignoring
 * the rest.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystem
import kotlinx.serialization.builtins.SetSerializer

object SystemFeatureSetSerializer : LenientEnumCollectionSerializer<
        IPCSystem.Feature,
        Set<IPCSystem.Feature>>(
    IPCSystem.Feature::class,
    SetSerializer(IPCSystem.Feature.serializer())
)
