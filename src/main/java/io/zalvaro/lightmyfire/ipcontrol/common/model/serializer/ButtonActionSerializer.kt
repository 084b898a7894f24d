package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCButtonActions
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown action values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object ButtonActionSerializer : LenientEnumCollectionSerializer<IPCButtonActions.Action, Set<IPCButtonActions.Action>>(
    IPCButtonActions.Action::class,
    SetSerializer(IPCButtonActions.Action.serializer())
)
