/*
 * Holds the display name of each product family as a compile-time string constant.
 */
package io.zalvaro.myfavoritethings.product

object FamilyName {
    const val Palma = "Phantom Ultimate 108\u00a0dB"
    const val Palmita = "Phantom Ultimate 98\u00a0dB"

    const val Diablo = "Devialet Mania"
    const val Phoenix = "Devialet Astra"
    const val Paco = "Phantom 103\u00a0/\u00a0105\u00a0/\u00a0108\u00a0dB"
    const val Paula = "Phantom 95\u00a0/\u00a098\u00a0dB"
    const val Twix = "Devialet Dione"
    const val Aerobase = "Dialog"
    const val Manolo = "Arch"
    const val Tuco = "Gemini"
    const val Saphir = "Gemini II"
}
