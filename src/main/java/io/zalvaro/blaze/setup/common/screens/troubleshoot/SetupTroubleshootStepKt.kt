/*
 * Maps each troubleshoot step and product family to the string and drawable resources a
 * troubleshoot page shows. Each lookup returns null for Introduction, so callers must treat null
 * as "nothing to show" rather than as a resource id. Titles and descriptions use family-specific
 * text for some steps and fall back to shared text otherwise. Illustrations always depend on the
 * family. The @StringRes and @DrawableRes annotations let lint check that results are passed to
 * matching resource APIs.
 */
package io.zalvaro.blaze.setup.common.screens.troubleshoot

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.common.screens.troubleshoot.SetupTroubleshootStep.Introduction
import io.zalvaro.blaze.setup.common.screens.troubleshoot.SetupTroubleshootStep.Reboot
import io.zalvaro.blaze.setup.common.screens.troubleshoot.SetupTroubleshootStep.ResetToFactory
import io.zalvaro.blaze.setup.common.screens.troubleshoot.SetupTroubleshootStep.RetryWhenInSetupMode
import io.zalvaro.blaze.setup.common.screens.troubleshoot.SetupTroubleshootStep.WaitForSoundDesign
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Only WaitForSoundDesign varies its title by family. Manolo and Aerobase share one headline, and
 * every other family gets the generic one. For example, WaitForSoundDesign with Paco yields
 * step3_headline.
 */
@StringRes
fun SetupTroubleshootStep.titleRes(productFamily: ProductType.Family): Int? {
    return when (this) {
        SetupTroubleshootStep.Introduction -> null
        SetupTroubleshootStep.Reboot -> R.string.troubleshooting_rtfInstructions_step1_headline
        SetupTroubleshootStep.ResetToFactory -> R.string.troubleshooting_rtfInstructions_step2_headline
        SetupTroubleshootStep.WaitForSoundDesign -> when (productFamily) {
            ProductType.Family.Manolo,
            ProductType.Family.Aerobase,
            -> R.string.troubleshooting_rtfInstructions_step3_manolo_aerobase_headline
            else -> R.string.troubleshooting_rtfInstructions_step3_headline
        }
        SetupTroubleshootStep.RetryWhenInSetupMode -> R.string.troubleshooting_rtfInstructions_step4_headline
    }
}

/**
 * Reboot, ResetToFactory and WaitForSoundDesign each check a few families first and fall back to
 * generic step text. RetryWhenInSetupMode uses one description for all families.
 */
@StringRes
fun SetupTroubleshootStep.descriptionRes(productFamily: ProductType.Family): Int? {
    return when (this) {
        SetupTroubleshootStep.Introduction -> null
        // Diablo has its own reboot text but falls through to the shared text for the later steps.
        // For example, ResetToFactory with Diablo yields step2_description.
        SetupTroubleshootStep.Reboot -> when (productFamily) {
            ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step1_paco_description
            ProductType.Family.Diablo -> R.string.troubleshooting_rtfInstructions_step1_diablo_description
            else -> R.string.troubleshooting_rtfInstructions_step1_description
        }
        SetupTroubleshootStep.ResetToFactory -> when (productFamily) {
            ProductType.Family.Manolo -> R.string.troubleshooting_rtfInstructions_step2_manolo_description
            ProductType.Family.Aerobase -> R.string.troubleshooting_rtfInstructions_step2_aerobase_description
            ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step2_paco_description
            else -> R.string.troubleshooting_rtfInstructions_step2_description
        }
        SetupTroubleshootStep.WaitForSoundDesign -> when (productFamily) {
            ProductType.Family.Manolo -> R.string.troubleshooting_rtfInstructions_step3_manolo_description
            ProductType.Family.Aerobase -> R.string.troubleshooting_rtfInstructions_step3_aerobase_description
            ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step3_paco_description
            else -> R.string.troubleshooting_rtfInstructions_step3_description
        }
        SetupTroubleshootStep.RetryWhenInSetupMode -> R.string.troubleshooting_rtfInstructions_step4_description
    }
}

/**
 * The tagline is chosen by step alone. Every family sees the same tagline for a given step.
 */
@StringRes
fun SetupTroubleshootStep.taglineRes(
    productFamily: ProductType.Family
): Int? {
    return when (this) {
        SetupTroubleshootStep.Introduction -> null
        SetupTroubleshootStep.Reboot -> R.string.troubleshooting_rtfInstructions_step1_tagline
        SetupTroubleshootStep.ResetToFactory -> R.string.troubleshooting_rtfInstructions_step2_tagline
        SetupTroubleshootStep.WaitForSoundDesign -> R.string.troubleshooting_rtfInstructions_step3_tagline
        SetupTroubleshootStep.RetryWhenInSetupMode -> R.string.troubleshooting_rtfInstructions_step4_tagline
    }
}

/**
 * Branches on the family first and then on the step, the reverse of the other lookups. That order
 * lets each listed family supply a full set of four drawables.
 */
@DrawableRes
fun SetupTroubleshootStep.illustrationRes(productFamily: ProductType.Family): Int? {
    return when (productFamily) {
        ProductType.Family.Manolo -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_manolo_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_manolo_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_manolo_troubleshoot_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_manolo_troubleshoot_setupmode
        }
        ProductType.Family.Aerobase -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_aerobase_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_aerobase_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_aerobase_troubleshoot_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_aerobase_troubleshoot_setupmode
        }
        ProductType.Family.Paco -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_paco_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_paco_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_paco_troubleshoot_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_paco_troubleshoot_setupmode
        }
        ProductType.Family.Diablo -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_diablo_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_diablo_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_diablo_troubleshoot_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_diablo_troubleshoot_setupmode
        }
        ProductType.Family.Paula -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_paula_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_paula_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_paula_troubleshoot_rtf_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_paula_troubleshoot_setupmode
        }
        ProductType.Family.Twix -> when (this) {
            Introduction -> null
            Reboot -> R.drawable.device_twix_troubleshoot_reboot
            ResetToFactory -> R.drawable.device_twix_troubleshoot_rtf
            WaitForSoundDesign -> R.drawable.device_twix_troubleshoot_sounddesign
            RetryWhenInSetupMode -> R.drawable.device_twix_troubleshoot_setupmode
        }
        else -> null
    }
}
