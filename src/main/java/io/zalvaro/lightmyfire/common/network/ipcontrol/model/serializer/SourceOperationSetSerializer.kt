/*
 * Decodes a source's supported operations as a set, discarding unknown operation names so one
 * unexpected entry doesn't fail the whole decode.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceInfo
import kotlinx.serialization.builtins.SetSerializer

object SourceOperationSetSerializer : LenientEnumCollectionSerializer<
        IPCSourceInfo.Operation,
        Set<IPCSourceInfo.Operation>>(
    IPCSourceInfo.Operation::class,
    SetSerializer(IPCSourceInfo.Operation.serializer())
)
