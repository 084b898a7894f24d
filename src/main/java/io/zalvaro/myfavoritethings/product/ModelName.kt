/*
 * String constants for model display names, in two families: the Generic names, which leave out
 * the brand word, and full names that include it.
 */
package io.zalvaro.myfavoritethings.product

object ModelName {
    const val Paula95Generic = "Phantom 95\u00a0dB"
    const val Paula98Generic = "Phantom 98\u00a0dB"

    const val Paco103Generic = "Phantom 103\u00a0dB"
    const val Paco105Generic = "Phantom 105\u00a0dB"
    const val Paco108Generic = "Phantom 108\u00a0dB"

    const val PalmaGeneric = "Phantom Ultimate 108\u00a0dB"
    const val PalmitaGeneric = "Phantom Ultimate 98\u00a0dB"

    /**
     * The full names carry the brand prefix; each of these Paula, Paco and Palma/Palmita names
     * equals its Generic form with that prefix added.
     */
    const val Paula95 = "Devialet Phantom 95\u00a0dB"
    const val Paula98 = "Devialet Phantom 98\u00a0dB"
    const val Phoenix = "Devialet Astra"
    const val Aerobase = "Dialog"
    const val Paco103 = "Devialet Phantom 103\u00a0dB"
    const val Paco105 = "Devialet Phantom 105\u00a0dB"
    const val Paco108 = "Devialet Phantom 108\u00a0dB"
    const val Twix = "Devialet Dione"
    const val Tuco = "Gemini"
    const val Saphir = "Gemini II"
    const val Manolo = "Arch"
    const val Palma = "Devialet Phantom Ultimate 108\u00a0dB"
    const val Palmita = "Devialet Phantom Ultimate 98\u00a0dB"

    /**
     * These variants share one base name, which is also the suffix after " x " in the other three.
     */
    const val DiabloGeneric = "Devialet Mania"
    const val DiabloGarnier150 = "Garnier x Devialet Mania"
    const val DiabloBlue = "Denza x Devialet Mania"
    const val DiabloGoldman = "Fendi x Devialet Mania"
}
