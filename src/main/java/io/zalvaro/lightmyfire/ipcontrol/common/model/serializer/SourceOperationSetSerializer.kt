package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSourceInfo
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown operation values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object SourceOperationSetSerializer : LenientEnumCollectionSerializer<IPCActiveSourceInfo.Operation, Set<IPCActiveSourceInfo.Operation>>(
    IPCActiveSourceInfo.Operation::class,
    SetSerializer(IPCActiveSourceInfo.Operation.serializer())
)
