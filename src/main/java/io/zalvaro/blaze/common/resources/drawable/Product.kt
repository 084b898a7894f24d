/*
 * Maps each product type or product family to drawable resource ids for a set of illustration
 * slots and icon kinds, then applies those ids to Android ImageViews or turns them into Compose
 * painters. Resolution always runs in two steps: a nested when picks the model or family first and
 * the slot second, producing a nullable resource id. The view setters and composables consume that
 * id. A null id is never treated as an error: ImageViews are cleared and composables fall back to
 * a transparent ColorPainter. The serial-based overloads only convert the serial with
 * ProductType.fromSerial and then follow the same path.
 */
package io.zalvaro.blaze.common.resources.drawable

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import io.zalvaro.blaze.R
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.ProductType.Family

/**
 * Resolves the drawable for one concrete product type and one illustration slot, with MAIN when no
 * slot is passed. Each inner when is an expression with no else, so the compiler requires every
 * ProductIllustrationType value to appear in every branch, and a new slot value has to be added to
 * each model. A null result means this model has no artwork for the slot. Callers convert that
 * null into a cleared ImageView or a transparent painter.
 */
fun ProductType.illustrationRes(type: ProductIllustrationType = ProductIllustrationType.MAIN): Int? {
    // The branches are tried in order and the first matching is-check wins. Types listed further
    // down never reach the HomeProduct branch, which throws NoWhenBranchMatchedException. Any
    // other type not named here falls through to the final else and yields null, just like an
    // unsupported slot.
    return when (this) {
        is ProductType.Palmita.Opera -> when (type) {
            // LIST and MAIN share the side view. OUTLINE points to a single outline drawable that
            // all Palmita colours use, so only the coloured slots change per variant.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palmita_opera_side
            ProductIllustrationType.HERO -> R.drawable.device_palmita_opera_threequarter
            // For Palmita, CLOSEUP reuses the three-quarter artwork already used for HERO, so both
            // slots show the same picture. Paula and Paco have a dedicated perspective-zoom
            // drawable for this slot.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palmita_opera_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palmita_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palmita_opera_playeridle
            // No Palmita colour has a DUO drawable, so asking for DUO clears the view or gives a
            // transparent painter.
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palmita_outline_side
        }
        is ProductType.Palmita.Black -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palmita_black_side
            ProductIllustrationType.HERO -> R.drawable.device_palmita_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palmita_black_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palmita_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palmita_black_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palmita_outline_side
        }
        is ProductType.Palmita.White -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palmita_white_side
            ProductIllustrationType.HERO -> R.drawable.device_palmita_white_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palmita_white_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palmita_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palmita_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palmita_outline_side
        }
        is ProductType.Paula.Opera -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_opera_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_opera_threequarter
            // Paula variants have their own perspective-zoom close-up per colour. Their OUTLINE is
            // still the shared Paula outline.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paula_opera_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_opera_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        is ProductType.Paula.Green -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_green_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_green_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paula_green_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_green_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_green_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        is ProductType.Paula.Blue -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_blue_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_blue_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paula_blue_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_blue_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_blue_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        is ProductType.Paula.Black -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_black_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paula_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_black_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        is ProductType.Paula.White -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_white_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_white_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paula_white_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        is ProductType.Palma.Opera -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palma_opera_side
            ProductIllustrationType.HERO -> R.drawable.device_palma_opera_threequarter
            // Palma follows the Palmita pattern: the close-up is the three-quarter drawable and
            // OUTLINE is one shared Palma outline.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palma_opera_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palma_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palma_opera_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palma_outline_side
        }
        is ProductType.Palma.Black -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palma_black_side
            ProductIllustrationType.HERO -> R.drawable.device_palma_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palma_black_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palma_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palma_black_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palma_outline_side
        }
        is ProductType.Palma.White -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palma_white_side
            ProductIllustrationType.HERO -> R.drawable.device_palma_white_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_palma_white_threequarter
            ProductIllustrationType.PLAYER -> R.drawable.device_palma_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palma_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palma_outline_side
        }
        is ProductType.Paco.Opera -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_opera_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_opera_threequarter
            // Every Paco colour has its own side, three-quarter, close-up and player drawables.
            // All of them share one Paco outline.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_opera_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_opera_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Paco.Black -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_black_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_black_threequarter
            // The Black close-up takes the matte perspective-zoom drawable, unlike the plain
            // colour-named close-ups of the other Paco variants.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_black_matte_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_black_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Paco.LightChrome -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_lightchrome_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_lightchrome_threequarter
            // The close-up resource names for LightChrome and DarkChrome split the colour into two
            // words, while their other drawables use the joined form. A search for one spelling
            // will not find both.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_light_chrome_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_lightchrome_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_lightchrome_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Paco.Silver -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_silver_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_silver_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_silver_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_silver_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_silver_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Paco.DarkChrome -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_darkchrome_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_darkchrome_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_dark_chrome_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_darkchrome_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_darkchrome_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Paco.Gold -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paco_gold_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_gold_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_paco_gold_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_gold_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_gold_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        is ProductType.Twix.Opera -> when (type) {
            // For Twix, LIST, MAIN and CLOSEUP all resolve to the same base drawable, and HERO has
            // its own. DUO and OUTLINE are grouped into one null arm, so Twix never yields an
            // outline.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_twix_opera
            ProductIllustrationType.HERO -> R.drawable.device_twix_opera_hero
            ProductIllustrationType.CLOSEUP -> R.drawable.device_twix_opera
            ProductIllustrationType.PLAYER -> R.drawable.device_twix_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_twix_opera_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Twix.Black -> when (type) {
            // The Black variant uses the unsuffixed Twix drawables for its list, main, hero and
            // close-up slots. Only the player slots carry a black-specific name.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_twix
            ProductIllustrationType.HERO -> R.drawable.device_twix_hero
            ProductIllustrationType.CLOSEUP -> R.drawable.device_twix
            ProductIllustrationType.PLAYER -> R.drawable.device_twix_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_twix_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Opera -> when (type) {
            // Diablo variants use a front view for LIST and MAIN, not a side view. No Diablo
            // variant has a DUO or OUTLINE drawable.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_opera_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_opera_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_opera_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_opera_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.GoldmanBrown -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_goldmanbrown_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_goldmanbrown_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_goldman_brown_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_goldmanbrown_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_goldmanbrown_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Navarre -> when (type) {
            // Navarre resolves every slot to the Black artwork, so it looks the same as
            // Diablo.Black.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_black_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Garnier150 -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_garnier_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_garnier_threequarter
            // Garnier150 has its own front, three-quarter and player drawables, but its CLOSEUP is
            // the Black perspective-zoom drawable.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_garnier_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_garnier_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.OperaRed -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_red_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_red_threequarter
            // OperaRed also takes the Black perspective-zoom drawable for CLOSEUP, while its other
            // slots use red-named artwork.
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_red_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_red_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.GoldmanBlack -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_goldmanblack_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_goldmanblack_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_goldman_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_goldmanblack_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_goldmanblack_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.DarkGreen -> when (type) {
            // DarkGreen resolves every slot to the same drawables as Diablo.Black.
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_black_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Pink -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_pink_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_pink_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_pink_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_pink_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_pink_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Sand -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_sand_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_sand_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_sand_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_sand_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_sand_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Blue -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_blue_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_blue_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_blue_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_blue_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_blue_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.White -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_white_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_white_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_white_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_white_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Diablo.Black -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_diablo_black_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Phoenix.Opera, is ProductType.Phoenix.OperaDvlt -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_phoenix_opera
            ProductIllustrationType.CLOSEUP -> R.drawable.device_phoenix_opera_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_phoenix_opera_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_phoenix_opera_playeridle
            ProductIllustrationType.DUO -> R.drawable.device_phoenix_opera_dual
            ProductIllustrationType.OUTLINE -> R.drawable.ico_phoenix
        }
        is ProductType.Phoenix.Classic -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_phoenix_classic
            ProductIllustrationType.CLOSEUP -> R.drawable.device_phoenix_classic_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_phoenix_classic_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_phoenix_classic_playeridle
            ProductIllustrationType.DUO -> R.drawable.device_phoenix_classic_dual
            ProductIllustrationType.OUTLINE -> R.drawable.ico_phoenix
        }
        is ProductType.Aerobase -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_aerobase
            ProductIllustrationType.CLOSEUP, ProductIllustrationType.PLAYER, ProductIllustrationType.PLAYER_IDLE, ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        is ProductType.Manolo -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_manolo
            ProductIllustrationType.HERO -> R.drawable.device_manolo_alt
            ProductIllustrationType.CLOSEUP, ProductIllustrationType.PLAYER, ProductIllustrationType.PLAYER_IDLE, ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }

        is ProductType.HomeProduct -> throw NoWhenBranchMatchedException()
        else -> null
    }
}

/**
 * Resolves a representative drawable for a whole family when no concrete colour is known. For
 * example, Paula maps to the white Paula artwork and Paco mostly to gold. The outer when on Family
 * has no else, so the compiler makes every Family value appear, and a new family needs a branch
 * here. Unlike the per-type lookup, CLOSEUP is null for Paula, Palmita, Palma, Paco and Twix.
 */
fun Family.illustrationRes(type: ProductIllustrationType = ProductIllustrationType.MAIN): Int? {
    return when (this) {
        // White is used as Paula's family colour for every coloured slot. OUTLINE matches the
        // per-type Paula outline.
        Family.Paula -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_paula_white_side
            ProductIllustrationType.HERO -> R.drawable.device_paula_white_threequarter
            ProductIllustrationType.CLOSEUP -> null
            ProductIllustrationType.PLAYER -> R.drawable.device_paula_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paula_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paula_outline_side
        }
        // Palmita also falls back to its white artwork. Close-up and duo have no drawable.
        Family.Palmita -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palmita_white_side
            ProductIllustrationType.HERO -> R.drawable.device_palmita_white_threequarter
            ProductIllustrationType.CLOSEUP -> null
            ProductIllustrationType.PLAYER -> R.drawable.device_palmita_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palmita_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palmita_outline_side
        }
        // Palma follows the same white-variant rule as Paula and Palmita.
        Family.Palma -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_palma_white_side
            ProductIllustrationType.HERO -> R.drawable.device_palma_white_threequarter

            ProductIllustrationType.CLOSEUP -> null
            ProductIllustrationType.PLAYER -> R.drawable.device_palma_white_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_palma_white_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_palma_outline_side
        }
        // LIST and MAIN differ for Paco. A list row shows the light-chrome side view, while MAIN,
        // HERO and the player slots show gold. So a list slot and a main slot for the same family
        // display different colours.
        Family.Paco -> when (type) {
            ProductIllustrationType.LIST -> R.drawable.device_paco_lightchrome_side
            ProductIllustrationType.MAIN -> R.drawable.device_paco_gold_side
            ProductIllustrationType.HERO -> R.drawable.device_paco_gold_threequarter
            ProductIllustrationType.CLOSEUP -> null
            ProductIllustrationType.PLAYER -> R.drawable.device_paco_gold_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_paco_gold_playeridle
            ProductIllustrationType.DUO -> null
            ProductIllustrationType.OUTLINE -> R.drawable.device_paco_outline_side
        }
        // For Twix, LIST shares the hero drawable, while MAIN uses the plain Twix drawable. This
        // is the opposite of the per-type lookup, where LIST follows MAIN.
        Family.Twix -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.HERO -> R.drawable.device_twix_hero
            ProductIllustrationType.MAIN -> R.drawable.device_twix
            ProductIllustrationType.CLOSEUP -> null
            ProductIllustrationType.PLAYER -> R.drawable.device_twix_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_twix_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        // A Diablo list row shows the white front view, while MAIN and every other slot show the
        // black artwork.
        Family.Diablo -> when (type) {
            ProductIllustrationType.LIST -> R.drawable.device_diablo_white_front
            ProductIllustrationType.MAIN -> R.drawable.device_diablo_black_front
            ProductIllustrationType.HERO -> R.drawable.device_diablo_black_threequarter
            ProductIllustrationType.CLOSEUP -> R.drawable.device_diablo_black_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_diablo_black_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_diablo_black_playeridle
            ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        // Phoenix is the only family with a list-specific drawable. MAIN and HERO share the
        // classic artwork, and DUO returns the classic dual image.
        Family.Phoenix -> when (type) {
            ProductIllustrationType.LIST -> R.drawable.device_phoenix_classic_list
            ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_phoenix_classic
            ProductIllustrationType.CLOSEUP -> R.drawable.device_phoenix_classic_perspective_zoom
            ProductIllustrationType.PLAYER -> R.drawable.device_phoenix_classic_player
            ProductIllustrationType.PLAYER_IDLE -> R.drawable.device_phoenix_classic_playeridle
            ProductIllustrationType.DUO -> R.drawable.device_phoenix_classic_dual
            ProductIllustrationType.OUTLINE -> R.drawable.ico_phoenix
        }
        // Aerobase uses the same single drawable and null slots as its per-type lookup.
        Family.Aerobase -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN, ProductIllustrationType.HERO -> R.drawable.device_aerobase
            ProductIllustrationType.CLOSEUP, ProductIllustrationType.PLAYER, ProductIllustrationType.PLAYER_IDLE, ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        // Manolo matches its per-type lookup exactly, with the alternative drawable only for HERO.
        Family.Manolo -> when (type) {
            ProductIllustrationType.LIST, ProductIllustrationType.MAIN -> R.drawable.device_manolo
            ProductIllustrationType.HERO -> R.drawable.device_manolo_alt
            ProductIllustrationType.CLOSEUP, ProductIllustrationType.PLAYER, ProductIllustrationType.PLAYER_IDLE, ProductIllustrationType.DUO, ProductIllustrationType.OUTLINE -> null
        }
        // These families have no illustrations, so every slot resolves to null for them.
        Family.Tuco, Family.Unknown, Family.Saphir -> null
    }
}

/**
 * Converts the serial into a ProductType with ProductType.fromSerial and delegates. What happens
 * for a serial that fromSerial cannot place depends on that function and then on the per-type
 * lookup's else branch.
 */
fun ImageView.setProductIllustration(serial: String, illustrationType: ProductIllustrationType) =
    setProductIllustration(ProductType.fromSerial(serial), illustrationType)

/**
 * Inside let, setImageResource returns Unit, which is non-null, so the elvis branch only runs when
 * no resource id was found. Clearing the drawable in that case matters: otherwise the ImageView
 * would keep showing whatever image it held before this call.
 */
fun ImageView.setProductIllustration(productType: ProductType, illustrationType: ProductIllustrationType) {
    productType.illustrationRes(illustrationType)?.let(::setImageResource)
        ?: setImageDrawable(null)
}

/**
 * Applies the same set-or-clear rule, using the family-level lookup instead of a concrete product
 * type.
 */
fun ImageView.setProductIllustration(productFamily: Family, illustrationType: ProductIllustrationType) {
    productFamily.illustrationRes(illustrationType)?.let(::setImageResource)
        ?: setImageDrawable(null)
}

/**
 * Resolves a small icon for a concrete product type. The when is used as a statement that assigns
 * into resId, which starts as null. Branches that only evaluate null, such as Twix, Diablo and the
 * final else, leave resId null. Unlike the family version, iconType has no default here.
 */
fun ProductType.iconRes(iconType: ProductIconType): Int? {
    var resId: Int? = null
    // The is-checks are tried in order, and HomeProduct throws NoWhenBranchMatchedException before
    // the else can return null for it.
    when (this) {
        is ProductType.Paula, is ProductType.Palmita -> resId = when (iconType) {
            // The MAIN profile icons come from the R class of the io.zalvaro.materialgirl module,
            // while DUO and FRONT come from this module's R. Moving a drawable between modules
            // means changing the qualifier here. Palmita shares Paula's icons.
            ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paula_profil_icon
            ProductIconType.DUO -> R.drawable.ico_paula_double_profil_icon
            ProductIconType.FRONT -> R.drawable.ico_paula_front
        }
        is ProductType.Paco, is ProductType.Palma -> resId = when (iconType) {
            // Palma shares Paco's icons for all three icon kinds.
            ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paco_profil_icon
            ProductIconType.DUO -> R.drawable.ico_paco_double_profil_icon
            ProductIconType.FRONT -> R.drawable.ico_paco_front
        }
        is ProductType.Twix,
        is ProductType.Diablo -> null
        is ProductType.Phoenix -> resId = R.drawable.ico_phoenix
        is ProductType.Manolo -> resId = io.zalvaro.materialgirl.R.drawable.ico_manolo
        is ProductType.Aerobase -> resId = R.drawable.ico_aerobase
        is ProductType.HomeProduct -> throw NoWhenBranchMatchedException()
        else -> null
    }
    // For Phoenix, Manolo and Aerobase the icon kind is ignored, so even DUO returns their single
    // icon. Twix and Diablo always return null.
    return resId
}

/**
 * Family-level counterpart of the per-type icon lookup, defaulting to the MAIN icon kind. The when
 * has no else, so every Family value must be listed. It differs for Phoenix: DUO yields null here,
 * whereas the per-type lookup returns ico_phoenix for every icon kind.
 */
fun Family.iconRes(iconType: ProductIconType = ProductIconType.MAIN): Int? {
    return when (this) {
        // Paula and Palmita share one icon set, with MAIN taken from the materialgirl module's R.
        Family.Paula, Family.Palmita -> when (iconType) {
            ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paula_profil_icon
            ProductIconType.DUO -> R.drawable.ico_paula_double_profil_icon
            ProductIconType.FRONT -> R.drawable.ico_paula_front
        }
        // Paco and Palma share the Paco icon set, mirroring the per-type mapping.
        Family.Paco, Family.Palma -> when (iconType) {
            ProductIconType.MAIN -> io.zalvaro.materialgirl.R.drawable.ico_paco_profil_icon
            ProductIconType.DUO -> R.drawable.ico_paco_double_profil_icon
            ProductIconType.FRONT -> R.drawable.ico_paco_front
        }
        // Twix and Diablo have no icon of any kind.
        Family.Twix,
        Family.Diablo -> null
        // Phoenix uses one icon for MAIN and FRONT and has no double-profile icon.
        Family.Phoenix -> when (iconType) {
            ProductIconType.MAIN -> R.drawable.ico_phoenix
            ProductIconType.DUO -> null
            ProductIconType.FRONT -> R.drawable.ico_phoenix
        }
        // Aerobase and Manolo return their single icon whatever kind is requested.
        Family.Aerobase -> R.drawable.ico_aerobase
        Family.Manolo -> io.zalvaro.materialgirl.R.drawable.ico_manolo
        // Families without artwork yield null, so setters and composables fall back to an empty
        // image.
        Family.Tuco, Family.Saphir, Family.Unknown -> null
    }
}

/**
 * Serial-based icon setter. It only converts the serial with ProductType.fromSerial and delegates
 * to the type overload.
 */
fun ImageView.setProductIcon(serial: String, iconType: ProductIconType) =
    setProductIcon(ProductType.fromSerial(serial), iconType)

/**
 * Follows the same set-or-clear rule as the illustration setters. A null icon id clears any
 * previous drawable from the view.
 */
fun ImageView.setProductIcon(productType: ProductType, iconType: ProductIconType) {
    productType.iconRes(iconType)?.let(::setImageResource)
        ?: setImageDrawable(null)
}

/**
 * Accepts a nullable product so callers can pass an unresolved product directly. A null product or
 * a slot without artwork gives a transparent ColorPainter, so the image slot stays filled and
 * nothing visible is drawn. The inner painterResource(it) takes an Int, so it resolves to
 * Compose's resource loader rather than to these overloads.
 */
@Composable
fun painterResource(productType: ProductType?, illustrationType: ProductIllustrationType = ProductIllustrationType.MAIN): Painter =
    (productType?.illustrationRes(illustrationType)?.let { painterResource(it) }
        ?: ColorPainter(Color.Transparent))

/**
 * The receiver form the Compose screens call; a null illustration type, like a null product, draws
 * nothing.
 */
@Composable
@JvmName("painterResourceOf")
fun ProductType?.painterResource(illustrationType: ProductIllustrationType? = ProductIllustrationType.MAIN): Painter =
    illustrationType?.let { painterResource(this, it) } ?: ColorPainter(Color.Transparent)

/**
 * Family-level painter. The family is non-null here, and only a missing drawable for the slot
 * produces the transparent fallback.
 */
@Composable
fun painterResource(productFamily: Family, illustrationType: ProductIllustrationType = ProductIllustrationType.MAIN): Painter =
    productFamily.illustrationRes(illustrationType)?.let { painterResource(it) }
        ?: ColorPainter(Color.Transparent)

/**
 * Icon painter for a nullable family. A null family, or a kind the family has no icon for, gives a
 * transparent painter. For example, Phoenix with DUO yields a transparent painter because its
 * family icon lookup returns null.
 */
@Composable
fun iconPainterResource(productFamily: Family?, iconType: ProductIconType = ProductIconType.MAIN): Painter =
    (productFamily?.iconRes(iconType)?.let { painterResource(it) }
        ?: ColorPainter(Color.Transparent))

/**
 * Builds the painters for a stack of devices, using HERO by default. A list of two or more items
 * that are all Phoenix collapses into one DUO painter taken from the first item. For example,
 * Classic followed by Opera gives a one-element list with the classic dual drawable. A single
 * Phoenix, or a mix such as Phoenix plus Diablo, gets one painter per item.
 */
@Composable
fun productStackPainterResources(productTypes: List<ProductType>?, illustrationType: ProductIllustrationType = ProductIllustrationType.HERO): List<Painter>? =
    if (productTypes == null) {
        // A null input gives null, not an empty list, so callers can tell a missing list apart
        // from an empty one. An empty input list reaches the last branch and maps to an empty
        // list.
        null
    } else if (productTypes.size >= 2 && productTypes.all { it is ProductType.Phoenix }) {
        // Several Phoenix devices are shown as a single dual illustration
        listOf(painterResource(productTypes.first(), ProductIllustrationType.DUO))
    } else {
        // Each item becomes exactly one painter, and items without artwork for the slot become
        // transparent. The result therefore has the same length and order as the input. For
        // example, Aerobase with CLOSEUP still takes one position.
        productTypes.map { painterResource(it, illustrationType) }
    }
