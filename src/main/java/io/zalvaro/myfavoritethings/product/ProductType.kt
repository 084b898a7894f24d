/*
 * Models product variants as a closed, Serializable type tree and resolves a serial string to one
 * of them. ProductType fixes four properties for every variant, and the intermediate sealed
 * classes add more: HomeProduct adds a hardware platform, Earbuds add a component, and Paula and
 * Paco add a power rating. Each family class supplies shared values through getters, and its
 * leaves fill in only what differs, such as color or model name. The companion's fromSerial checks
 * the serial's length, looks up its last four characters in eeeeMap, and falls back to a fresh
 * Unknown whenever either step fails.
 */
package io.zalvaro.myfavoritethings.product

import java.io.Serializable

sealed class ProductType : Serializable {
    abstract val modelName: String
    abstract val genericModelName: String
    /**
     * Nullable because several variants report no color, for example Twix.Black by default, some
     * Diablo objects, and every Earbuds and accessory type.
     */
    abstract val color: String?
    abstract val family: Family

    sealed class PortableProduct : ProductType()

    sealed class Earbuds : PortableProduct() {
        /**
         * Tuco and every Saphir variant default to Product, so a component is only set when a
         * single part is meant.
         */
        enum class Component { Left, Right, Casing, Product, Unknown }

        abstract val component: Component
    }

    enum class Family(val familyName: String) {
        Palma("Phantom Ultimate 108\u00a0dB"),
        Palmita("Phantom Ultimate 98\u00a0dB"),
        Paco("Phantom 103\u00a0/\u00a0105\u00a0/\u00a0108\u00a0dB"),
        Paula("Phantom 95\u00a0/\u00a098\u00a0dB"),
        Twix("Devialet Dione"),
        Diablo("Devialet Mania"),
        Phoenix("Devialet Astra"),
        Aerobase("Dialog"),
        Manolo("Arch"),
        Tuco("Gemini"),
        Saphir("Gemini II"),
        Unknown("Unknown"),
    }

    sealed class HomeProduct : ProductType() {
        /**
         * Only HomeProduct subtypes carry a platform; Earbuds and Unknown have none, so code that
         * reads platform must first narrow to HomeProduct.
         */
        enum class HardwarePlatform { Unknown, V1, V2, V3, V4, V5 }

        abstract val platform: HardwarePlatform
    }

    sealed class Speaker : HomeProduct()

    sealed class Amplifier : HomeProduct()

    sealed class Accessory : HomeProduct()

    /**
     * The family, model name and platform V5 come from the getters below, so the leaves set only
     * color. OperaDvlt and Opera return the same color and differ only by identity and by their
     * generated toString.
     */
    sealed class Phoenix : Amplifier() {

        data object OperaDvlt : Phoenix() {
            override val color: String get() = "Opéra de Paris"
        }

        data object Opera : Phoenix() {
            override val color: String get() = "Opéra de Paris"
        }

        data object Classic : Phoenix() {
            override val color: String get() = "Light Bronze"
        }

        override val family: Family get() = Family.Phoenix

        override val modelName: String get() = "Devialet Astra"

        override val genericModelName: String get() = modelName

        override val platform: HardwarePlatform get() = HardwarePlatform.V5
    }

    sealed class Twix : Speaker() {

        /**
         * Unlike most leaves, modelName is a constructor value, yet genericModelName stays fixed
         * at the family level whatever is passed here. Black's color defaults to null, while
         * Opera's color is non-null.
         */
        data class Black(override val modelName: String = "Devialet Dione", override val color: String? = null) : Twix()

        data class Opera(
            override val modelName: String = "Devialet Dione",
            override val color: String = "Opéra de Paris",
        ) : Twix()

        override val family: Family get() = Family.Twix

        override val genericModelName get() = "Devialet Dione"

        override val platform get() = HardwarePlatform.V4
    }

    sealed class Palma : Speaker() {

        /**
         * Each Palma leaf repeats the same full modelName, and genericModelName below holds the
         * shorter form without the brand prefix.
         */
        data object Black : Palma() {
            override val modelName: String get() = "Devialet Phantom Ultimate 108\u00a0dB"
            override val color: String get() = "Deep Forest"
        }

        data object Opera : Palma() {
            override val modelName: String get() = "Devialet Phantom Ultimate 108\u00a0dB"
            override val color: String get() = "Opéra de Paris"
        }

        data object White : Palma() {
            override val modelName: String get() = "Devialet Phantom Ultimate 108\u00a0dB"
            override val color: String get() = "Light Pearl"
        }

        override val family: Family get() = Family.Palma

        override val genericModelName get() = "Phantom Ultimate 108\u00a0dB"

        override val platform get() = HardwarePlatform.V5
    }

    sealed class Palmita : Speaker() {

        data object Black : Palmita() {
            override val modelName: String get() = "Devialet Phantom Ultimate 98\u00a0dB"
            override val color: String get() = "Deep Forest"
        }

        data object Opera : Palmita() {
            override val modelName: String get() = "Devialet Phantom Ultimate 98\u00a0dB"
            override val color: String get() = "Opéra de Paris"
        }

        data object White : Palmita() {
            override val modelName: String get() = "Devialet Phantom Ultimate 98\u00a0dB"
            override val color: String get() = "Light Pearl"
        }

        override val family: Family get() = Family.Palmita

        override val genericModelName get() = "Phantom Ultimate 98\u00a0dB"

        override val platform get() = HardwarePlatform.V5
    }

    sealed class Paula : Speaker() {

        data class White(override val modelName: String, override val powerRating: PowerRating, override val color: String? = "Iconic White") :
            Paula() {
            /**
             * Derives modelName from the rating. For example, White(PowerRating96dB) takes the
             * first branch and yields the 95 dB name with color "Iconic White". Because the when
             * is an expression, a new PowerRating value will not compile until it is mapped here.
             */
            constructor(powerRating: PowerRating) : this(
                when (powerRating) {
                    PowerRating.PowerRating93dB, PowerRating.PowerRating96dB -> "Devialet Phantom 95\u00a0dB"
                    PowerRating.PowerRating99dB -> "Devialet Phantom 98\u00a0dB"
                },
                powerRating,
            )
        }

        data class Black(override val modelName: String, override val powerRating: PowerRating, override val color: String = "Matte Black") :
            Paula() {
            constructor(powerRating: PowerRating) : this(
                when (powerRating) {
                    PowerRating.PowerRating93dB, PowerRating.PowerRating96dB -> "Devialet Phantom 95\u00a0dB"
                    PowerRating.PowerRating99dB -> "Devialet Phantom 98\u00a0dB"
                },
                powerRating,
            )
        }

        /**
         * Blue, Green and Opera take no derived name, and their defaults pair the 98 dB name with
         * PowerRating99dB.
         */
        data class Blue(
            override val modelName: String = "Devialet Phantom 98\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating99dB,
            override val color: String = "Deep Blue"
        ) : Paula()

        data class Green(
            override val modelName: String = "Devialet Phantom 98\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating99dB,
            override val color: String = "Sage Green"
        ) : Paula()

        data class Opera(
            override val modelName: String = "Devialet Phantom 98\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating99dB,
            override val color: String = "Opéra de Paris"
        ) : Paula()

        enum class PowerRating { PowerRating93dB, PowerRating96dB, PowerRating99dB }

        abstract val powerRating: PowerRating

        override val family: Family get() = Family.Paula

        /**
         * Follows powerRating alone and ignores modelName. Both 93 dB and 96 dB map to the 95 dB
         * generic name, so two ratings share one label.
         */
        override val genericModelName: String
            get() = when (powerRating) {
                PowerRating.PowerRating93dB -> "Phantom 95\u00a0dB"
                PowerRating.PowerRating96dB -> "Phantom 95\u00a0dB"
                PowerRating.PowerRating99dB -> "Phantom 98\u00a0dB"
            }

        override val platform get() = HardwarePlatform.V3
    }

    sealed class Paco : Speaker() {

        /**
         * Unlike every other family, Paco takes platform as a constructor value, defaulting to V3,
         * instead of returning it from a class-level getter.
         */
        data class LightChrome(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 103\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating101dB,
            override val color: String? = "Light Chrome",
        ) : Paco()

        data class DarkChrome(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 108\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating108dB,
            override val color: String? = "Dark Chrome",
        ) : Paco()

        data class Black(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 103\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating101dB,
            override val color: String? = "Matte Black"
        ) : Paco()

        data class Gold(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 108\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating108dB,
            override val color: String? = "Gold"
        ) : Paco()

        data class Silver(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 105\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating105dB,
            override val color: String? = "Silver"
        ) : Paco()

        data class Opera(
            override val platform: HardwarePlatform = HardwarePlatform.V3,
            override val modelName: String = "Devialet Phantom 108\u00a0dB",
            override val powerRating: PowerRating = PowerRating.PowerRating108dB,
            override val color: String? = "Opéra de Paris"
        ) : Paco()

        enum class PowerRating { PowerRating101dB, PowerRating105dB, PowerRating108dB }

        abstract val powerRating: PowerRating

        override val family: Family get() = Family.Paco

        /**
         * For example, LightChrome() defaults to PowerRating101dB and so reports the 103 dB
         * generic name, which matches its default modelName. The name and rating are still
         * independent parameters, and only the rating drives this result.
         */
        override val genericModelName: String
            get() = when (powerRating) {
                PowerRating.PowerRating101dB -> "Phantom 103\u00a0dB"
                PowerRating.PowerRating105dB -> "Phantom 105\u00a0dB"
                PowerRating.PowerRating108dB -> "Phantom 108\u00a0dB"
            }
    }

    sealed class Diablo : Speaker() {

        /**
         * Plain objects here get the default identity-based toString, while the data objects
         * OperaRed and Garnier150 print their simple names.
         */
        object Opera : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Opéra de Paris"
        }

        data object OperaRed : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Opéra Rouge"
        }

        /**
         * Overrides genericModelName, as do GoldmanBrown, GoldmanBlack and Blue; every other
         * Diablo leaf inherits the family-level string at the end of this class.
         */
        data object Garnier150 : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Garnier 150 years"
            override val genericModelName: String get() = "Garnier x Devialet Mania"
        }

        object GoldmanBrown : Diablo() {
            override val modelName get() = "Fendi x Devialet Mania"
            override val color get() = "Brown & Tobacco"
            override val genericModelName: String get() = modelName
        }

        object GoldmanBlack : Diablo() {
            override val modelName get() = "Fendi x Devialet Mania"
            override val color get() = "Black"
            override val genericModelName: String get() = modelName
        }

        /**
         * DarkGreen, Blue and Navarre return a null color, so callers showing color must handle
         * null here.
         */
        object DarkGreen : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color: String? get() = null
        }

        object Pink : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Sunset Rose"
        }

        object Blue : Diablo() {
            override val modelName get() = "Denza x Devialet Mania"
            override val color: String? get() = null
            override val genericModelName: String get() = modelName
        }

        object Sand : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Sandstorm"
        }

        object Navarre : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color: String? get() = null
        }

        object Black : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Deep Black"
        }

        object White : Diablo() {
            override val modelName get() = "Devialet Mania"
            override val color get() = "Light Grey"
        }

        override val family: Family get() = Family.Diablo

        override val genericModelName get() = "Devialet Mania"

        override val platform get() = HardwarePlatform.V4
    }

    /**
     * A single data class, not a sealed family, so any modelName can be passed while
     * genericModelName, color and platform V1 stay fixed.
     */
    data class Aerobase(override val modelName: String = "Dialog") : Accessory() {
        override val family: Family get() = Family.Aerobase

        override val genericModelName: String get() = "Dialog"

        override val color: String? get() = null

        override val platform get() = HardwarePlatform.V1
    }

    /**
     * Shaped like Aerobase, but its platform is V3.
     */
    data class Manolo(override val modelName: String = "Arch") : Accessory() {
        override val family: Family get() = Family.Manolo

        override val genericModelName: String get() = "Arch"

        override val color: String? get() = null

        override val platform get() = HardwarePlatform.V3
    }

    /**
     * An Earbuds subtype, so it has a component but no platform. Equality depends only on
     * component, so Tuco() equals Tuco(Component.Product).
     */
    data class Tuco(override val component: Component = Component.Product) : Earbuds() {
        override val family: Family get() = Family.Tuco

        override val modelName: String get() = "Gemini"

        override val genericModelName: String get() = modelName

        override val color: String? get() = null
    }

    /**
     * The four variants differ only by their class, since color is null for all of them and they
     * share one modelName.
     */
    sealed class Saphir : Earbuds() {
        data class Opera(override val component: Component = Component.Product) : Saphir()

        data class Black(override val component: Component = Component.Product) : Saphir()

        data class White(override val component: Component = Component.Product) : Saphir()

        data class Grey(override val component: Component = Component.Product) : Saphir()

        override val family: Family get() = Family.Saphir

        override val modelName: String get() = "Gemini II"

        override val genericModelName: String get() = modelName

        override val color: String? get() = null
    }

    /**
     * The fallback type for fromSerial. It extends ProductType directly, so it is neither a
     * PortableProduct nor a HomeProduct and has no platform or component. Separate Unknown()
     * results compare equal because of data class equality.
     */
    data class Unknown(override val modelName: String = "Unknown") : ProductType() {
        override val family: Family get() = Family.Unknown

        override val genericModelName: String
            get() = "Unknown"

        override val color: String? get() = null
    }

    companion object {
        /**
         * Any serial not exactly 13 characters long returns Unknown without a lookup, including an
         * empty string or one padded with spaces, since nothing is trimmed. For a 13-character
         * serial, takeLast always gives exactly 4 characters. That key is matched case-sensitively
         * against eeeeMap, and a missing key also yields a new Unknown.
         */
        fun fromSerial(serial: String): ProductType {
            if (serial.length != 13) {
                return Unknown()
            }
            val lastFourDigits = serial.takeLast(4)
            return eeeeMap[lastFourDigits] ?: Unknown()
        }

        /**
         * The getter reads the lazily built privateEeeeMap and stores nothing in this companion.
         */
        val eeeeMap: Map<String, ProductType>
            get() = privateEeeeMap
    }
}
