/*
 * Maps a factory-reset step and a product family to the Android resource IDs a screen needs:
 * headline, body text, tagline and illustration. Each function is an extension on FactoryResetStep
 * that takes the family as its only argument, so a caller walking the sequence from
 * FactoryResetStep.list can ask each step for each piece on its own. A null return means that
 * piece has no resource, and Introduction gives null from all four. The string lookups switch on
 * the step first and the family second, while illustrationRes switches on the family first.
 */
package io.zalvaro.blaze.troubleshoot.factoryreset

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.zalvaro.blaze.R
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Headline for a step; only WaitForSoundDesign varies by family, so the other steps show the same
 * headline for every family, Phoenix included.
 */
@StringRes
fun FactoryResetStep.titleRes(productFamily: ProductType.Family): Int? {
    // Used as an expression over the enum, this when must cover every step, so adding a
    // FactoryResetStep value fails to compile here and in the step switches below until each gets
    // a branch.
    return when (this) {
        FactoryResetStep.Introduction -> null
        FactoryResetStep.Verify -> R.string.troubleshooting_rtfInstructions_step1_headline
        FactoryResetStep.ResetToFactory -> R.string.troubleshooting_rtfInstructions_step2_headline
        // Manolo and Aerobase share one headline, and Phoenix gets a step2 headline; for Phoenix,
        // list() places this step second because it has no Verify step.
        FactoryResetStep.WaitForSoundDesign -> {
            when (productFamily) {
                ProductType.Family.Manolo,
                ProductType.Family.Aerobase ->
                    R.string.troubleshooting_rtfInstructions_step3_manolo_aerobase_headline

                ProductType.Family.Phoenix ->
                    R.string.troubleshooting_rtfInstructions_step2_phoenix_headline

                else -> R.string.troubleshooting_rtfInstructions_step3_headline
            }
        }
        FactoryResetStep.RetryWhenInSetupMode -> R.string.troubleshooting_rtfInstructions_step4_headline
    }
}

/**
 * Body text for a step. Example: for Verify, Paco returns the Paco step1 description, while Palma
 * falls through to the shared step1 description.
 */
@StringRes
fun FactoryResetStep.descriptionRes(productFamily: ProductType.Family): Int? {
    return when (this) {
        FactoryResetStep.Introduction -> null
        // Only Paco and Diablo have their own Verify text; list() never gives Phoenix this step,
        // though a direct call still returns the shared text.
        FactoryResetStep.Verify -> {
            when (productFamily) {
                ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step1_paco_description
                ProductType.Family.Diablo -> R.string.troubleshooting_rtfInstructions_step1_diablo_description
                else -> R.string.troubleshooting_rtfInstructions_step1_description
            }
        }
        // Four families get their own reset text, and Phoenix takes a step1 resource, matching its
        // reset step coming first in its list() sequence.
        FactoryResetStep.ResetToFactory -> {
            when (productFamily) {
                ProductType.Family.Manolo -> R.string.troubleshooting_rtfInstructions_step2_manolo_description
                ProductType.Family.Aerobase -> R.string.troubleshooting_rtfInstructions_step2_aerobase_description
                ProductType.Family.Phoenix -> R.string.troubleshooting_rtfInstructions_step1_phoenix_description
                ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step2_paco_description
                else -> R.string.troubleshooting_rtfInstructions_step2_description
            }
        }
        // The same four families as in the reset branch get their own waiting text, and Phoenix's
        // resource again carries a step number one lower.
        FactoryResetStep.WaitForSoundDesign -> {
            when (productFamily) {
                ProductType.Family.Manolo -> R.string.troubleshooting_rtfInstructions_step3_manolo_description
                ProductType.Family.Aerobase -> R.string.troubleshooting_rtfInstructions_step3_aerobase_description
                ProductType.Family.Phoenix -> R.string.troubleshooting_rtfInstructions_step2_phoenix_description
                ProductType.Family.Paco -> R.string.troubleshooting_rtfInstructions_step3_paco_description
                else -> R.string.troubleshooting_rtfInstructions_step3_description
            }
        }
        // Retry text has no family variants; Paco still resolves a resource here even though
        // list() leaves this step out for Paco.
        FactoryResetStep.RetryWhenInSetupMode -> R.string.troubleshooting_rtfInstructions_step4_description
    }
}

/**
 * Tagline for a step. Only Phoenix varies: from ResetToFactory on, it gets the tagline one step
 * number lower. So Phoenix without Introduction shows step1, step2 and step3 taglines in list()
 * order, against step2, step3 and step4 for Palma's last three steps.
 */
@StringRes
fun FactoryResetStep.taglineRes(productFamily: ProductType.Family): Int? {
    return when (this) {
        FactoryResetStep.Introduction -> null
        FactoryResetStep.Verify -> R.string.troubleshooting_rtfInstructions_step1_tagline

        FactoryResetStep.ResetToFactory -> {
            when (productFamily) {
                ProductType.Family.Phoenix -> R.string.troubleshooting_rtfInstructions_step1_tagline
                else -> R.string.troubleshooting_rtfInstructions_step2_tagline
            }
        }
        FactoryResetStep.WaitForSoundDesign -> {
            when (productFamily) {
                ProductType.Family.Phoenix -> R.string.troubleshooting_rtfInstructions_step2_tagline
                else -> R.string.troubleshooting_rtfInstructions_step3_tagline
            }
        }
        FactoryResetStep.RetryWhenInSetupMode -> {
            when (productFamily) {
                ProductType.Family.Phoenix -> R.string.troubleshooting_rtfInstructions_step3_tagline
                else -> R.string.troubleshooting_rtfInstructions_step4_tagline
            }
        }
    }
}

/**
 * Drawable for a step, chosen by family first. Each listed family has verify, reset, waitboot and
 * setup drawables, except where noted below.
 */
@DrawableRes
fun FactoryResetStep.illustrationRes(productFamily: ProductType.Family): Int? {
    // A family not matched below falls to else and gets null for every step, so this outer when
    // does not force a new family to be handled.
    return when (productFamily) {
        ProductType.Family.Manolo ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_manolo_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_manolo_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_manolo_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_manolo_troubleshoot_setup
            }

        ProductType.Family.Aerobase ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_aerobase_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_aerobase_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_aerobase_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_aerobase_troubleshoot_setup
            }

        // Phoenix has no Verify illustration, matching list() leaving Verify out for Phoenix.
        ProductType.Family.Phoenix ->
            when (this) {
                FactoryResetStep.Introduction,
                FactoryResetStep.Verify -> null
                FactoryResetStep.ResetToFactory -> R.drawable.device_phoenix_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_phoenix_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_phoenix_troubleshoot_setup
            }

        // Paco returns null for RetryWhenInSetupMode, the step list() leaves out for Paco.
        ProductType.Family.Paco ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_paco_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_paco_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_paco_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> null
            }

        ProductType.Family.Diablo ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_diablo_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_diablo_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_diablo_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_diablo_troubleshoot_setup
            }

        ProductType.Family.Palma ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_palma_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_palma_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_palma_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_palma_troubleshoot_setup
            }

        ProductType.Family.Palmita ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_palmita_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_palmita_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_palmita_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_palmita_troubleshoot_setup
            }

        ProductType.Family.Paula ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_paula_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_paula_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_paula_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_paula_troubleshoot_setup
            }

        ProductType.Family.Twix ->
            when (this) {
                FactoryResetStep.Introduction -> null
                FactoryResetStep.Verify -> R.drawable.device_twix_troubleshoot_verify
                FactoryResetStep.ResetToFactory -> R.drawable.device_twix_troubleshoot_reset
                FactoryResetStep.WaitForSoundDesign -> R.drawable.device_twix_troubleshoot_waitboot
                FactoryResetStep.RetryWhenInSetupMode -> R.drawable.device_twix_troubleshoot_setup
            }

        else -> null
    }
}
