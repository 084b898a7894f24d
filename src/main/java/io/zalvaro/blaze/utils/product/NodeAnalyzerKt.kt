/*
 * Extension helpers that reduce a ModelInfo's feature flags to a single product type and a single
 * power rating, and judge pairing from those ratings. Both properties test the features in a fixed
 * order and return the first one present, so a model carrying several matching flags reports the
 * earliest listed, and null when none match. isCompatibleWith compares only power ratings.
 * NodeAnalyzerImp uses productType to filter candidates before it calls isCompatibleWith.
 */
@file:JvmName("NodeAnalyzerKt")

package io.zalvaro.blaze.utils.product

import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Recognizes nine product types; getSystemCompatibility accepts only the first three.
 */
val ModelInfo.productType: Feature.Type?
    get() = when {
        hasFeature(Feature.Type.PACO_DEVICE_IS_PACO) -> Feature.Type.PACO_DEVICE_IS_PACO
        hasFeature(Feature.Type.PACO_V3_DEVICE_IS_PACO_V3) -> Feature.Type.PACO_V3_DEVICE_IS_PACO_V3
        hasFeature(Feature.Type.PAULA_DEVICE_IS_PAULA) -> Feature.Type.PAULA_DEVICE_IS_PAULA
        hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) -> Feature.Type.TWIX_DEVICE_IS_TWIX
        hasFeature(Feature.Type.OSCARD_DEVICE_IS_OSCARD) -> Feature.Type.OSCARD_DEVICE_IS_OSCARD
        hasFeature(Feature.Type.TITO_DEVICE_IS_TITO) -> Feature.Type.TITO_DEVICE_IS_TITO
        hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) -> Feature.Type.MANOLO_DEVICE_IS_MANOLO
        hasFeature(Feature.Type.CARMEN_DEVICE_IS_CARMEN) -> Feature.Type.CARMEN_DEVICE_IS_CARMEN
        hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> Feature.Type.AEROBASE_DEVICE_IS_AEROBASE
        else -> null
    }

/**
 * Only PACO, PACO_V3 and PAULA ratings are mapped; any other model yields null.
 */
val ModelInfo.powerRating: Feature.Type?
    get() = when {
        hasFeature(Feature.Type.PACO_POWER_RATING_99_DB) -> Feature.Type.PACO_POWER_RATING_99_DB
        hasFeature(Feature.Type.PACO_POWER_RATING_105_DB) -> Feature.Type.PACO_POWER_RATING_105_DB
        hasFeature(Feature.Type.PACO_POWER_RATING_108_DB) -> Feature.Type.PACO_POWER_RATING_108_DB
        hasFeature(Feature.Type.PACO_V3_POWER_RATING_108_DB) -> Feature.Type.PACO_V3_POWER_RATING_108_DB
        hasFeature(Feature.Type.PACO_V3_POWER_RATING_105_DB) -> Feature.Type.PACO_V3_POWER_RATING_105_DB
        hasFeature(Feature.Type.PACO_V3_POWER_RATING_101_DB) -> Feature.Type.PACO_V3_POWER_RATING_101_DB
        hasFeature(Feature.Type.PAULA_POWER_RATING_93_DB) -> Feature.Type.PAULA_POWER_RATING_93_DB
        hasFeature(Feature.Type.PAULA_POWER_RATING_96_DB) -> Feature.Type.PAULA_POWER_RATING_96_DB
        hasFeature(Feature.Type.PAULA_POWER_RATING_99_DB) -> Feature.Type.PAULA_POWER_RATING_99_DB
        else -> null
    }

// Two models are compatible when their power ratings belong to the same pairing group.
fun ModelInfo.isCompatibleWith(otherModel: ModelInfo): Boolean {
    val otherPowerRating = otherModel.powerRating
    // A null rating on this model falls to else and gives false. The groups are listed
    // symmetrically, so swapping the receiver and the argument gives the same answer.
    return when (powerRating) {
        Feature.Type.PACO_POWER_RATING_108_DB,
        Feature.Type.PACO_V3_POWER_RATING_108_DB,
        -> {
            setOf(
                Feature.Type.PACO_POWER_RATING_108_DB,
                Feature.Type.PACO_V3_POWER_RATING_108_DB,
            ).contains(otherPowerRating)
        }

        Feature.Type.PACO_POWER_RATING_105_DB,
        Feature.Type.PACO_V3_POWER_RATING_105_DB,
        -> {
            setOf(
                Feature.Type.PACO_POWER_RATING_105_DB,
                Feature.Type.PACO_V3_POWER_RATING_105_DB,
            ).contains(otherPowerRating)
        }

        // This group pairs ratings with different dB values, so PACO_POWER_RATING_99_DB against
        // PACO_V3_POWER_RATING_101_DB returns true.
        Feature.Type.PACO_POWER_RATING_99_DB,
        Feature.Type.PACO_V3_POWER_RATING_101_DB,
        -> {
            setOf(Feature.Type.PACO_POWER_RATING_99_DB, Feature.Type.PACO_V3_POWER_RATING_101_DB).contains(otherPowerRating)
        }

        // Each PAULA rating matches only the identical rating, never a PACO one.
        Feature.Type.PAULA_POWER_RATING_99_DB -> otherPowerRating == Feature.Type.PAULA_POWER_RATING_99_DB
        Feature.Type.PAULA_POWER_RATING_96_DB -> otherPowerRating == Feature.Type.PAULA_POWER_RATING_96_DB
        Feature.Type.PAULA_POWER_RATING_93_DB -> otherPowerRating == Feature.Type.PAULA_POWER_RATING_93_DB
        else -> false
    }
}
