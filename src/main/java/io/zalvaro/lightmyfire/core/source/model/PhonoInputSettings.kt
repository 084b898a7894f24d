/*
 * Holds one snapshot of phono input settings as an immutable data class whose nested enums give
 * the fixed choices for cartridge type, load and startup curve, each with an Unknown entry. The
 * load and max-level fields are nullable, so an absent value stays distinct from Unknown.
 */
package io.zalvaro.lightmyfire.core.source.model

import kotlin.ranges.IntProgression

data class PhonoInputSettings(
    val balance: Int,
    val cartridgeType: CartridgeType,
    val loadCapacitance: LoadCapacitance?,
    val loadResistance: LoadResistance?,
    val maxLevel: MaxOutputLevel?,
    val startupCurve: StartupCurve
) {
    enum class CartridgeType { Mc, Mm, Unknown }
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
    enum class LoadResistance {
        Resistance10,
        Resistance15,
        Resistance22,
        Resistance33,
        Resistance50,
        Resistance80,
        Resistance100,
        Resistance200,
        Resistance400,
        ResistanceHigh,
        Unknown
    }
    /**
     * prettyName is the display text for each curve, with spaces where the constant name has
     * underscores, so OISEAU_LYRE shows as OISEAU LYRE.
     */
    enum class StartupCurve(val prettyName: String) {
        RIAA_1953("RIAA 1953"),
        RIAA_1976("RIAA 1976"),
        NAB("NAB"),
        RCA("RCA"),
        COLUMBIA("COLUMBIA"),
        EMI("EMI"),
        AES("AES"),
        DECCA("DECCA"),
        OISEAU_LYRE("OISEAU LYRE"),
        TELEFUNKEN("TELEFUNKEN"),
        CAPITOL("CAPITOL"),
        MGM("MGM"),
        ESOTERIC("ESOTERIC"),
        Unknown("")
    }
    data class MaxOutputLevel(val range: IntProgression, val value: Int)
}
