/*
 * Turns a device's ModelInfo feature flags into drawable resource IDs for product illustrations
 * and icons, and into a generic model name. It also offers ImageView helpers that apply those IDs.
 * Each mapping is a `when` with no subject, so branches are tested top to bottom and the first
 * matching feature decides; a model with several matching flags gets the earliest branch. The
 * ImageView helpers call the mappings and clear the image when there is no ModelInfo or no branch
 * matches. No state is shared, so the calls can be made in any order.
 */
package io.zalvaro.blaze.utils

import android.widget.ImageView
import io.zalvaro.blaze.R
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Color flags are checked before the DEVICE_IS flags, so a specific finish wins and the DEVICE_IS
 * branches only act as fallbacks. For example, a model with both PAULA_COLOR_BLACK and
 * PAULA_DEVICE_IS_PAULA gets device_paula_black_side for MAIN. Returns null when no listed feature
 * is present.
 */
fun ModelInfo.productIllustration(illustrationType: ProductIllustrationType): Int? = when {
    hasFeature(Feature.Type.PAULA_COLOR_WHITE) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_white_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_white_threequarter
    }
    hasFeature(Feature.Type.PAULA_COLOR_BLACK) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_black_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_black_threequarter
    }
    hasFeature(Feature.Type.PAULA_COLOR_BLUE) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_blue_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_blue_threequarter
    }
    hasFeature(Feature.Type.PAULA_COLOR_GREEN) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_green_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_green_threequarter
    }
    hasFeature(Feature.Type.PAULA_COLOR_GOLD_OPERA) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_opera_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_opera_threequarter
    }
    // A Paula with no recognised color flag falls back to the same white drawables as the
    // PAULA_COLOR_WHITE branch.
    hasFeature(Feature.Type.PAULA_DEVICE_IS_PAULA) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_white_side
        ProductIllustrationType.HERO -> R.drawable.device_paula_white_threequarter
    }
    // Original and V3 Paco flags share one set of drawables, so both generations render
    // identically for each finish.
    hasFeature(Feature.Type.PACO_COLOR_GOLD)
            || hasFeature(Feature.Type.PACO_COLOR_WHITE_MATTE_GOLD)
            || hasFeature(Feature.Type.PACO_V3_COLOR_GOLD)
            || hasFeature(Feature.Type.PACO_V3_COLOR_WHITE_MATTE_GOLD)
    -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_gold_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_gold_threequarter
    }
    hasFeature(Feature.Type.PACO_V3_COLOR_BLACK_MATTE_GOLD)
            || hasFeature(Feature.Type.PACO_V3_COLOR_BLACK_MATTE_GOLD_OPERA)
    -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_darkchrome_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_darkchrome_threequarter
    }
    hasFeature(Feature.Type.PACO_COLOR_SILVER)
            || hasFeature(Feature.Type.PACO_V3_COLOR_SILVER)
    -> when (illustrationType) {
        // Silver is the only Paco finish whose drawables are not named side/threequarter; HERO
        // uses the standing image.
        ProductIllustrationType.MAIN -> R.drawable.device_paco_silver
        ProductIllustrationType.HERO -> R.drawable.device_paco_silver_standing
    }
    hasFeature(Feature.Type.PACO_COLOR_WHITE)
            || hasFeature(Feature.Type.PACO_COLOR_WHITE_MATTE)
            || hasFeature(Feature.Type.PACO_V3_COLOR_WHITE)
            || hasFeature(Feature.Type.PACO_V3_COLOR_WHITE_MATTE)
    -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_lightchrome_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_lightchrome_threequarter
    }
    hasFeature(Feature.Type.PACO_V3_COLOR_BLACK_MATTE) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_black_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_black_threequarter
    }
    // This branch is reached only when no earlier Paco color matched. A model carrying both
    // PACO_COLOR_GOLD and PACO_OPERA therefore gets the gold drawables.
    hasFeature(Feature.Type.PACO_OPERA)
            || hasFeature(Feature.Type.PACO_V3_OPERA)
            || hasFeature(Feature.Type.PACO_V3_COLOR_WHITE_MATTE_GOLD_OPERA)
    -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_opera_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_opera_threequarter
    }
    // Like the Paula fallback, a Paco of either generation with no recognised color shows the
    // lightchrome drawables.
    hasFeature(Feature.Type.PACO_DEVICE_IS_PACO)
            || hasFeature(Feature.Type.PACO_V3_DEVICE_IS_PACO_V3)
    -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_lightchrome_side
        ProductIllustrationType.HERO -> R.drawable.device_paco_lightchrome_threequarter
    }
    // TWIX_OPERA is tested before TWIX_DEVICE_IS_TWIX so the opera variant takes precedence.
    hasFeature(Feature.Type.TWIX_OPERA) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_twix_opera
        ProductIllustrationType.HERO -> R.drawable.device_twix_opera_hero
    }
    hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_twix
        ProductIllustrationType.HERO -> R.drawable.device_twix_hero
    }
    hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> when (illustrationType) {
        // Aerobase has a single drawable that serves for both illustration types.
        ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_aerobase
    }
    hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_manolo
        ProductIllustrationType.HERO -> R.drawable.device_manolo_alt
    }
    else -> null
}

fun ImageView.showProductIllustration(
    illustrationType: ProductIllustrationType,
    modelInfo: ModelInfo?
) {
    // setImageResource returns Unit, which is non-null, so the elvis branch runs only when
    // modelInfo is null or no illustration matched. It clears any image set earlier on this view.
    modelInfo?.productIllustration(illustrationType)?.let {
        setImageResource(it)
    } ?: setImageDrawable(null)
}


/**
 * Only DEVICE_IS flags are consulted, with Paco checked before Paula. The MAIN icons come from
 * io.zalvaro.materialgirl.R, while the others come from this module's R. Manolo and Aerobase
 * return one drawable whatever iconType is.
 */
fun ModelInfo.productIcon(iconType: ProductIconType): Int? = when {
    hasFeature(Feature.Type.PACO_DEVICE_IS_PACO)
            || hasFeature(Feature.Type.PACO_V3_DEVICE_IS_PACO_V3)
    -> when (iconType) {
        ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paco_profil_icon
        ProductIconType.DUO -> R.drawable.ico_paco_double_profil_icon
        ProductIconType.FRONT -> R.drawable.ico_paco_front
    }
    hasFeature(Feature.Type.PAULA_DEVICE_IS_PAULA) -> when (iconType) {
        ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paula_profil_icon
        ProductIconType.DUO -> R.drawable.ico_paula_double_profil_icon
        ProductIconType.FRONT -> R.drawable.ico_paula_front
    }
    hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) -> io.zalvaro.materialgirl.R.drawable.ico_manolo
    hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> R.drawable.ico_aerobase
    else -> null
}

fun ImageView.showProductIcon(
    modelInfo: ModelInfo?,
    iconType: ProductIconType
) {
    // Same clearing rule as showProductIllustration. Note that the parameter order here is
    // modelInfo first.
    modelInfo?.productIcon(iconType)?.let {
        setImageResource(it)
    } ?: setImageDrawable(null)
}

/**
 * The name is chosen by power-rating flags alone. Each branch builds a ProductType only to read
 * its genericModelName. For Paco, 99 or 101 dB maps to LightChrome, 105 dB to Silver and 108 dB to
 * Gold.
 */
fun ModelInfo.genericName(): String? = when {
    hasFeature(Feature.Type.PACO_POWER_RATING_99_DB)
            || hasFeature(Feature.Type.PACO_V3_POWER_RATING_101_DB)
    -> ProductType.Paco.LightChrome().genericModelName
    hasFeature(Feature.Type.PACO_POWER_RATING_105_DB)
            || hasFeature(Feature.Type.PACO_V3_POWER_RATING_105_DB)
    -> ProductType.Paco.Silver().genericModelName
    hasFeature(Feature.Type.PACO_POWER_RATING_108_DB)
            || hasFeature(Feature.Type.PACO_V3_POWER_RATING_108_DB)
    -> ProductType.Paco.Gold().genericModelName
    // Paula is always built as White with the matching PowerRating, so the device's color flags do
    // not affect the name returned.
    hasFeature(Feature.Type.PAULA_POWER_RATING_93_DB) -> {
        ProductType.Paula.White(ProductType.Paula.PowerRating.PowerRating93dB).genericModelName
    }
    hasFeature(Feature.Type.PAULA_POWER_RATING_96_DB) -> {
        ProductType.Paula.White(ProductType.Paula.PowerRating.PowerRating96dB).genericModelName
    }
    hasFeature(Feature.Type.PAULA_POWER_RATING_99_DB) -> {
        ProductType.Paula.White(ProductType.Paula.PowerRating.PowerRating99dB).genericModelName
    }
    else -> null
}
