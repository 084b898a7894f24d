/*
 * String constants for finish names shown to the user, grouped by a model prefix on each name.
 * Several constants in different groups hold the same text, so a string cannot be mapped back to a
 * single constant or model.
 */
package io.zalvaro.myfavoritethings.product

object ModelColor {
    const val PaulaWhite = "Iconic White"
    const val PaulaOpera = "Opéra de Paris"
    const val PaulaBlue = "Deep Blue"
    const val PaulaGreen = "Sage Green"
    const val PaulaBlack = "Matte Black"

    const val PhoenixClassic = "Light Bronze"
    const val PhoenixOpera = "Opéra de Paris"
    /**
     * Holds the same text as PhoenixOpera; the two can't be told apart at runtime.
     */
    const val PhoenixOperaDvlt = "Opéra de Paris"

    const val PacoWhite = "Light Chrome"
    const val PacoDark = "Dark Chrome"
    const val PacoOpera = "Opéra de Paris"
    const val PacoSilver = "Silver"
    const val PacoGold = "Gold"
    const val PacoBlack = "Matte Black"

    const val TwixOpera = "Opéra de Paris"

    const val DiabloWhite = "Light Grey"
    const val DiabloOpera = "Opéra de Paris"
    const val DiabloOperaRed = "Opéra Rouge"
    const val DiabloGarnier150 = "Garnier 150 years"
    const val DiabloGoldmanBrown = "Brown & Tobacco"
    const val DiabloGoldmanBlack = "Black"
    const val DiabloBlack = "Deep Black"
    const val DiabloSand = "Sandstorm"
    const val DiabloPink = "Sunset Rose"

    /**
     * The Palma and Palmita groups hold identical values, so only the constant name tells them
     * apart.
     */
    const val PalmaWhite = "Light Pearl"
    const val PalmaOpera = "Opéra de Paris"
    const val PalmaBlack = "Deep Forest"

    const val PalmitaWhite = "Light Pearl"
    const val PalmitaOpera = "Opéra de Paris"
    const val PalmitaBlack = "Deep Forest"
}
