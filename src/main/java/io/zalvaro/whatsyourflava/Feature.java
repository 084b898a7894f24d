/*
 * Holds the catalogue of model features as one enum, queried through ModelInfo.hasFeature.
 * Constants are grouped by device family prefix, and each family opens with its DEVICE_IS marker.
 * A final group covers platform traits with no family prefix.
 */
package io.zalvaro.whatsyourflava;

public class Feature {
    /**
     * ordinal() follows declaration order, so inserting or moving a constant shifts the ordinal of
     * every constant after it, while name() stays fixed. Appending after HAS_ETHERNET_SWITCH
     * leaves all existing ordinals unchanged.
     */
    public enum Type {

        // Paco
        PACO_DEVICE_IS_PACO,
        /**
         * PACO_DEVICE_IS_PACO has ordinal 0, and this constant has ordinal 1.
         */
        PACO_DEVICE_PACO_V2XX,
        PACO_POWER_RATING_99_DB,
        PACO_POWER_RATING_105_DB,
        PACO_POWER_RATING_108_DB,
        PACO_RFCP_ZIGBEE,
        PACO_RFCP_BLUETOOTH_BC127,
        PACO_RFCP_APPLE_MFI,
        PACO_MEDIUM_CAP_V6,
        PACO_COLOR_GOLD,
        PACO_COLOR_GOLD_OPERA,
        PACO_COLOR_SILVER,
        PACO_COLOR_WHITE,
        PACO_COLOR_WHITE_MATTE,
        PACO_COLOR_WHITE_MATTE_GOLD,
        PACO_OPERA,

        // Aerobase
        AEROBASE_DEVICE_IS_AEROBASE,
        /**
         * AEROBASE_DEVICE_IS_AEROBASE has ordinal 16 because the Paco group before it holds 16
         * constants, ordinals 0 to 15, so AEROBASE_APPLE_MFI here is 17.
         */
        AEROBASE_APPLE_MFI,

        // Oscard
        OSCARD_DEVICE_IS_OSCARD,
        OSCARD_QCA_WIFI_BLUETOOTH,
        OSCARD_APPLE_MFI,

        // Paula
        PAULA_DEVICE_IS_PAULA,
        PAULA_POWER_RATING_93_DB,
        PAULA_POWER_RATING_96_DB,
        PAULA_POWER_RATING_99_DB,
        PAULA_APPLE_MFI,
        PAULA_QCA_WIFI_BLUETOOTH,
        PAULA_PSU_V1,
        PAULA_PSU_V2,
        PAULA_COLOR_BLACK,
        PAULA_COLOR_BLUE,
        PAULA_COLOR_GOLD_OPERA,
        PAULA_COLOR_GREEN,
        PAULA_COLOR_PINK,
        PAULA_COLOR_WHITE,
        PAULA_OPERA,
        PAULA_HOTEL,

        // PaulaCi
        PAULACI_DEVICE_IS_PAULACI,
        PAULACI_POWER_RATING_96_DB,
        PAULACI_DANTE,
        PAULACI_PSU_V1,
        PAULACI_PSU_V2,
        PAULACI_COLOR_BLACK,
        PAULACI_COLOR_WHITE,

        // Carmen
        CARMEN_DEVICE_IS_CARMEN,

        // Tito
        TITO_DEVICE_IS_TITO,
        TITO_QCA_WIFI_BLUETOOTH,

        // Manolo
        MANOLO_DEVICE_IS_MANOLO,
        MANOLO_QCA_WIFI_BLUETOOTH,

        // Paco v3
        PACO_V3_DEVICE_IS_PACO_V3,
        /**
         * The PACO_V3 family is declared after Manolo, apart from the PACO group, so a new Paco
         * constant added at the end of the PACO group would shift every ordinal from
         * AEROBASE_DEVICE_IS_AEROBASE onward.
         */
        PACO_V3_POWER_RATING_101_DB,
        PACO_V3_POWER_RATING_105_DB,
        PACO_V3_POWER_RATING_108_DB,
        PACO_V3_APPLE_MFI,
        PACO_V3_QCA_WIFI_BLUETOOTH,
        PACO_V3_COLOR_GOLD,
        PACO_V3_COLOR_GOLD_OPERA,
        PACO_V3_COLOR_SILVER,
        PACO_V3_COLOR_WHITE,
        PACO_V3_COLOR_WHITE_MATTE,
        PACO_V3_COLOR_WHITE_MATTE_GOLD,
        PACO_V3_COLOR_WHITE_MATTE_GOLD_OPERA,
        PACO_V3_COLOR_BLACK_MATTE,
        PACO_V3_COLOR_BLACK_MATTE_GOLD,
        PACO_V3_COLOR_BLACK_MATTE_GOLD_OPERA,
        PACO_V3_OPERA,

        // Twix
        TWIX_DEVICE_IS_TWIX,
        TWIX_APPLE_MFI,
        TWIX_QCA_WIFI_BLUETOOTH,
        TWIX_OPERA,

        // Carlita
        CARLITA_DEVICE_IS_CARLITA,
        CARLITA_APPLE_MFI,
        CARLITA_QCA_WIFI_BLUETOOTH,

        // Palmita
        PALMITA_DEVICE_IS_PALMITA,
        PALMITA_APPLE_MFI,
        PALMITA_QCA_WIFI_BLUETOOTH,
        PALMITA_POWER_RATING_93_DB,
        PALMITA_POWER_RATING_99_DB,
        PALMITA_COLOR_WHITE,
        PALMITA_COLOR_WHITE_GOLD_OPERA,
        PALMITA_COLOR_BLACK_MATTE,
        PALMITA_OPERA,
        PALMITA_HOTEL,

        // Palma
        PALMA_DEVICE_IS_PALMA,
        PALMA_APPLE_MFI,
        PALMA_QCA_WIFI_BLUETOOTH,

        // Platform
        HAS_PLC,
        PLATFORM_QCS40X,
        HAS_ETHERNET_SWITCH
    }
}
