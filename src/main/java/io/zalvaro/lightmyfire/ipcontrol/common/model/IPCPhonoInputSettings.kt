/*
 * Models a device's phono input configuration for kotlinx.serialization. IPCPhonoInputSettings
 * holds the decoded state, while the nested SetPhonoInputSettings builds a partial update request.
 * The three load and curve enums encode through their own serializers, and each one's Unknown
 * constant is also the update's default value, so an encoded update carries only the fields set to
 * something else.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.LoadCapacitanceSerializer
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.LoadResistanceSerializer
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.StartupCurveSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Balance, cartridgeType, maxLevel and startupCurve have no defaults, so decoding fails when any
 * of them is missing, while the two load fields decode to null when absent.
 */
@Serializable
data class IPCPhonoInputSettings(
    val balance: Int,
    val cartridgeType: CartridgeType,
    val loadCapacitance: LoadCapacitance? = null,
    val loadResistance: LoadResistance? = null,
    val maxLevel: Int,
    val startupCurve: StartupCurve
) {

    /**
     * Mc and Mm are written as "mc" and "mm", and Unknown has no SerialName, so kotlinx uses its
     * constant name.
     */
    @Serializable
    enum class CartridgeType {
        @SerialName("mc")
        Mc,

        @SerialName("mm")
        Mm,

        Unknown
    }

    // Fields left at their default value are never sent.
    @Serializable
    data class SetPhonoInputSettings(
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val loadResistance: LoadResistance = LoadResistance.Unknown,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val loadCapacitance: LoadCapacitance = LoadCapacitance.Unknown,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val startupCurve: StartupCurve = StartupCurve.Unknown,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val balance: Int? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val maxLevel: Int? = null
    )

    /**
     * Because Unknown equals the SetPhonoInputSettings default, passing it explicitly omits the
     * field, the same as not passing it.
     */
    @Serializable(with = LoadCapacitanceSerializer::class)
    enum class LoadCapacitance {
        CapacitanceNone,
        Capacitance50,
        Capacitance100,
        Capacitance150,
        Capacitance200,
        Capacitance250,
        Capacitance300,
        Capacitance350,
        Unknown
    }

    @Serializable(with = LoadResistanceSerializer::class)
    enum class LoadResistance {
        ResistanceHigh,
        Resistance400,
        Resistance200,
        Resistance100,
        Resistance80,
        Resistance50,
        Resistance33,
        Resistance22,
        Resistance15,
        Resistance10,
        Unknown
    }

    @Serializable(with = StartupCurveSerializer::class)
    enum class StartupCurve {
        RIAA_1953,
        RIAA_1976,
        NAB,
        RCA,
        COLUMBIA,
        EMI,
        AES,
        DECCA,
        OISEAU_LYRE,
        TELEFUNKEN,
        CAPITOL,
        MGM,
        ESOTERIC,
        Unknown
    }
}
