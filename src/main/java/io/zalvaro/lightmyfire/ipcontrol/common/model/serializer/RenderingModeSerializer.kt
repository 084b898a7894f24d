package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown rendering mode values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object RenderingModeSerializer : LenientEnumCollectionSerializer<IPCRenderingMode.Mode, Set<IPCRenderingMode.Mode>>(
    IPCRenderingMode.Mode::class,
    SetSerializer(IPCRenderingMode.Mode.serializer())
)
