/*
 * Decodes a set of equalizer presets from a JSON array, silently dropping names that match no
 * preset instead of failing.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCEqualizer
import kotlinx.serialization.builtins.SetSerializer

object EqualizerPresetSetSerializer : LenientEnumCollectionSerializer<IPCEqualizer.Preset, Set<IPCEqualizer.Preset>>(
    IPCEqualizer.Preset::class,
    SetSerializer(IPCEqualizer.Preset.serializer())
)
