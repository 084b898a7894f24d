package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import kotlinx.serialization.builtins.SetSerializer

/**
 * This serializer avoids errors when encountering unknown preset values
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
object EqualizerPresetSetSerializer :
    LenientEnumCollectionSerializer<IPCEqualizer.Preset, Set<IPCEqualizer.Preset>>(
        IPCEqualizer.Preset::class,
        SetSerializer(IPCEqualizer.Preset.serializer())
    )
