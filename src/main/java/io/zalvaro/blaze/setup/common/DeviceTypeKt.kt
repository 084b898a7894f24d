/*
 * Maps each device type to its display name string and to a drawable for each illustration kind.
 * It also applies that drawable to an ImageView.
 */
package io.zalvaro.blaze.setup.common

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.common.DeviceType.*
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.ProductIllustrationType.*

@get:StringRes
val DeviceType.nameRes: Int
    get() = when (this) {
        PAULA -> R.string.productLine_paula
        PACO -> R.string.productLine_paco
        TWIX -> R.string.productLine_twix
        AEROBASE -> R.string.productLine_aerobase
        MANOLO -> R.string.productLine_manolo
        DIABLO -> R.string.productLine_diablo
    }

fun ImageView.showProductIllustration(deviceType: DeviceType, type: ProductIllustrationType) {
    val drawableRes = deviceType.productIllustration(type)
    // When no drawable exists, the image is cleared so the view does not keep a previous picture.
    drawableRes?.let { setImageResource(it) } ?: setImageDrawable(null)
}

@DrawableRes
fun DeviceType.productIllustration(illustrationType: ProductIllustrationType): Int? = when (this) {
    PAULA -> when (illustrationType) {
        MAIN -> R.drawable.device_paula_white
        HERO -> R.drawable.device_paula_white_standing
        BACK -> null
    }
    PACO -> when (illustrationType) {
        MAIN -> R.drawable.device_paco_gold_matte
        HERO -> R.drawable.device_paco_gold_matte_standing
        BACK -> R.drawable.device_paco_gold_back
    }
    TWIX -> when (illustrationType) {
        MAIN -> R.drawable.device_twix
        // TWIX reuses its MAIN image for HERO.
        HERO -> R.drawable.device_twix
        BACK -> null
    }
    // AEROBASE and MANOLO ignore the illustration kind and give the same drawable for MAIN, HERO
    // and BACK.
    AEROBASE -> R.drawable.device_aerobase
    MANOLO -> R.drawable.device_manolo
    DIABLO -> when (illustrationType) {
        MAIN -> R.drawable.device_diablo_black
        HERO -> R.drawable.device_diablo_black_perspective_view
        BACK -> null
    }
}
