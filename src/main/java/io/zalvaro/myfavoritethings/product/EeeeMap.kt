/*
 * Builds a lookup table from four-character string codes to ProductType values, grouped by family
 * under MARK comments. A caller holding a code gets back the product's family and colour variant
 * and, where the entry gives one, a HardwarePlatform, PowerRating or Component. Keys are plain
 * Strings, so matching is exact and case-sensitive, and get returns null for any code that is not
 * listed. The resulting ProductType is what the hasEthernet and canPairWith extensions work on:
 * hasEthernet switches on family, and canPairWith compares types and, for Paco and Paula,
 * powerRating.
 */
package io.zalvaro.myfavoritethings.product

import io.zalvaro.myfavoritethings.product.ProductType.Earbuds.Component
import io.zalvaro.myfavoritethings.product.ProductType.HomeProduct.HardwarePlatform
import io.zalvaro.myfavoritethings.product.ProductType.Paula.PowerRating

/**
 * Because the map is built by lazy, it is created only on the first read of this property and
 * reused after that. Kotlin's default lazy mode synchronizes that first build, so concurrent first
 * reads still build the map only once. Many codes share one variant: P316 and P317, for example,
 * both give a LightChrome Paco. The mapping is therefore many-to-one, and no single code can be
 * recovered from a ProductType.
 */
val privateEeeeMap: Map<String, ProductType> by lazy {
    // When a key repeats, mapOf keeps the last value, so a duplicated code added here would
    // silently replace the earlier entry instead of failing. The keys below are all distinct.
    // Entries written with (), such as Paco.LightChrome(), build a fresh instance for each key and
    // take whatever the constructor supplies when no argument is given. Entries with
    // HardwarePlatform.V1 or V2 set the platform explicitly. For Paula, White and Black take a
    // PowerRating. canPairWith pairs two Paula values only when their powerRating matches, so the
    // rating chosen for each entry feeds that comparison.
    mapOf(
        // MARK: Palma
        "PL48" to ProductType.Palma.White,
        "PL49" to ProductType.Palma.Black,
        "PL50" to ProductType.Palma.White,
        "PL51" to ProductType.Palma.Black,
        "PL52" to ProductType.Palma.Opera,

        // MARK: Palmita
        "LP48" to ProductType.Palmita.White,
        "LP49" to ProductType.Palmita.Black,
        "LP50" to ProductType.Palmita.Opera,
        "LP51" to ProductType.Palmita.Black,
        "LP52" to ProductType.Palmita.White,
        "LP53" to ProductType.Palmita.White,
        "LP54" to ProductType.Palmita.Black,

        // MARK: Diablo
        "MU8W" to ProductType.Diablo.Black,
        "MHPW" to ProductType.Diablo.White,
        "MLQW" to ProductType.Diablo.Blue,
        "HACH" to ProductType.Diablo.Sand,
        "CCCJ" to ProductType.Diablo.Pink,
        "B0B0" to ProductType.Diablo.DarkGreen,
        "M7LW" to ProductType.Diablo.Opera,
        "JAJA" to ProductType.Diablo.GoldmanBlack,
        "P1M2" to ProductType.Diablo.Navarre,
        "PZCY" to ProductType.Diablo.GoldmanBrown,
        "LWUD" to ProductType.Diablo.Garnier150,
        "FM1B" to ProductType.Diablo.OperaRed,
        "77YP" to ProductType.Diablo.White,

        // MARK: Phoenix
        "PH08" to ProductType.Phoenix.Classic,
        "PH09" to ProductType.Phoenix.Opera,
        "PH10" to ProductType.Phoenix.OperaDvlt,


        // MARK: Paco
        "P316" to ProductType.Paco.LightChrome(),
        "P317" to ProductType.Paco.LightChrome(),
        "P321" to ProductType.Paco.LightChrome(),
        "P322" to ProductType.Paco.LightChrome(),
        "P326" to ProductType.Paco.LightChrome(),
        "P327" to ProductType.Paco.LightChrome(),
        "P330" to ProductType.Paco.LightChrome(),
        "P331" to ProductType.Paco.LightChrome(),
        "P319" to ProductType.Paco.Black(),
        "P320" to ProductType.Paco.Black(),
        "P328" to ProductType.Paco.Black(),
        "P329" to ProductType.Paco.Black(),
        "P332" to ProductType.Paco.Black(),
        "P333" to ProductType.Paco.Black(),
        "EW16" to ProductType.Paco.Silver(),
        "EW17" to ProductType.Paco.Silver(),
        "4U10" to ProductType.Paco.Gold(),
        "4U12" to ProductType.Paco.Gold(),
        "4U15" to ProductType.Paco.Gold(),
        "4U16" to ProductType.Paco.Gold(),
        "4U20" to ProductType.Paco.Gold(),
        "4U21" to ProductType.Paco.Gold(),
        "4U25" to ProductType.Paco.Gold(),
        "4U26" to ProductType.Paco.Gold(),
        "4U13" to ProductType.Paco.DarkChrome(),
        "4U14" to ProductType.Paco.DarkChrome(),
        "4U22" to ProductType.Paco.DarkChrome(),
        "4U23" to ProductType.Paco.DarkChrome(),
        "4U27" to ProductType.Paco.DarkChrome(),
        "4U28" to ProductType.Paco.DarkChrome(),
        "4U11" to ProductType.Paco.Opera(),
        "4U17" to ProductType.Paco.Opera(),
        "4U24" to ProductType.Paco.Opera(),
        "4U29" to ProductType.Paco.Opera(),

        // MARK: Paco V2
        "P313" to ProductType.Paco.LightChrome(HardwarePlatform.V2),
        "P314" to ProductType.Paco.LightChrome(HardwarePlatform.V2),
        "P315" to ProductType.Paco.LightChrome(HardwarePlatform.V2),
        "P318" to ProductType.Paco.LightChrome(HardwarePlatform.V2),
        "P325" to ProductType.Paco.LightChrome(HardwarePlatform.V2),
        "EW13" to ProductType.Paco.Silver(HardwarePlatform.V2),
        "EW14" to ProductType.Paco.Silver(HardwarePlatform.V2),
        "EW15" to ProductType.Paco.Silver(HardwarePlatform.V2),
        "EW18" to ProductType.Paco.Silver(HardwarePlatform.V2),
        "4U03" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U04" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U06" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U07" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U08" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U19" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U09" to ProductType.Paco.Opera(HardwarePlatform.V2),

        "P310" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "EW10" to ProductType.Paco.Gold(HardwarePlatform.V2),

        "4U01" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U02" to ProductType.Paco.Gold(HardwarePlatform.V2),
        "4U05" to ProductType.Paco.Gold(HardwarePlatform.V2),

        // MARK: Paco V1
        "P304" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P305" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P308" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P309" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P311" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P324" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "EW04" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW05" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW08" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW09" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW11" to ProductType.Paco.Silver(HardwarePlatform.V1),

        "P302" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P303" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P306" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P307" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "P312" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "EW02" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW03" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW06" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW07" to ProductType.Paco.Silver(HardwarePlatform.V1),
        "EW12" to ProductType.Paco.Silver(HardwarePlatform.V1),

        "P3EK" to ProductType.Paco.LightChrome(HardwarePlatform.V1),
        "EWM9" to ProductType.Paco.Silver(HardwarePlatform.V1),

        // MARK: Paula
        "P0LA" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "P001" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "P005" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "M693" to ProductType.Paula.Black(PowerRating.PowerRating93dB),
        "M601" to ProductType.Paula.Black(PowerRating.PowerRating93dB),
        "M605" to ProductType.Paula.Black(PowerRating.PowerRating93dB),

        "BLUE" to ProductType.Paula.Blue(),
        "BL02" to ProductType.Paula.Blue(),
        "BL03" to ProductType.Paula.Blue(),

        "TQ9A" to ProductType.Paula.White(PowerRating.PowerRating99dB),
        "TQ02" to ProductType.Paula.White(PowerRating.PowerRating99dB),
        "TQ10" to ProductType.Paula.White(PowerRating.PowerRating99dB),
        "GAM0" to ProductType.Paula.Black(PowerRating.PowerRating99dB),
        "GAM1" to ProductType.Paula.Black(PowerRating.PowerRating99dB),
        "GAM5" to ProductType.Paula.Black(PowerRating.PowerRating99dB),
        "TQ01" to ProductType.Paula.Opera(),
        "TQ03" to ProductType.Paula.Opera(),
        "TQ12" to ProductType.Paula.Opera(),
        "TQ06" to ProductType.Paula.White(PowerRating.PowerRating99dB),
        "TQ07" to ProductType.Paula.Green(),
        "TQ14" to ProductType.Paula.Green(),

        "9R01" to ProductType.Paula.White(PowerRating.PowerRating96dB),
        "9R02" to ProductType.Paula.White(PowerRating.PowerRating96dB),
        "PUMA" to ProductType.Paula.Black(PowerRating.PowerRating96dB),
        "PU01" to ProductType.Paula.Black(PowerRating.PowerRating96dB),

        "HZKQ" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "HZK3" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "HZK7" to ProductType.Paula.White(PowerRating.PowerRating93dB),
        "HZK1" to ProductType.Paula.Black(PowerRating.PowerRating93dB),
        "HZK4" to ProductType.Paula.Black(PowerRating.PowerRating93dB),
        "HZK8" to ProductType.Paula.Black(PowerRating.PowerRating93dB),

        // MARK: Twix
        "TW1X" to ProductType.Twix.Black(),
        "TW8X" to ProductType.Twix.Black(),
        "MTK9" to ProductType.Twix.Opera(),
        "8Q0F" to ProductType.Twix.Opera(),

        // MARK: Aerobase
        "6XTD" to ProductType.Aerobase(),
        "6X02" to ProductType.Aerobase(),
        "6X03" to ProductType.Aerobase(),
        "6X04" to ProductType.Aerobase(),
        "6X05" to ProductType.Aerobase(),

        // MARK: Manolo
        "UXET" to ProductType.Manolo(),
        "UX02" to ProductType.Manolo(),

        // MARK: Tuco
        "T36N" to ProductType.Tuco(Component.Unknown),
        "T36L" to ProductType.Tuco(Component.Left),
        "T36R" to ProductType.Tuco(Component.Right),
        "TC72" to ProductType.Tuco(Component.Casing),
        "TX09" to ProductType.Tuco(Component.Product),

        "T12L" to ProductType.Tuco(Component.Left),
        "T12R" to ProductType.Tuco(Component.Right),
        "TC24" to ProductType.Tuco(Component.Casing),
        "TW03" to ProductType.Tuco(Component.Product),

        // MARK: Saphir Black
        "5KUL" to ProductType.Saphir.Black(Component.Left),
        "5KUR" to ProductType.Saphir.Black(Component.Right),
        "5CKU" to ProductType.Saphir.Black(Component.Casing),
        "5KUX" to ProductType.Saphir.Black(Component.Product),

        // MARK: Saphir White
        "6WTL" to ProductType.Saphir.White(Component.Left),
        "6WTR" to ProductType.Saphir.White(Component.Right),
        "6WTC" to ProductType.Saphir.White(Component.Casing),
        "6WTX" to ProductType.Saphir.White(Component.Product),

        // MARK: Saphir Grey
        "7GUL" to ProductType.Saphir.Grey(Component.Left),
        "7GUR" to ProductType.Saphir.Grey(Component.Right),
        "7GUC" to ProductType.Saphir.Grey(Component.Casing),
        "7GUX" to ProductType.Saphir.Grey(Component.Product),

        // MARK: Saphir Opera
        "1PRL" to ProductType.Saphir.Opera(Component.Left),
        "1PRR" to ProductType.Saphir.Opera(Component.Right),
        "1PRC" to ProductType.Saphir.Opera(Component.Casing),
        "1PRX" to ProductType.Saphir.Opera(Component.Product),
    )
}
