/*
 * Feeds Compose previews of the factory-reset instruction screen with family-and-step pairs, one
 * preview per pair. The pairs follow the per-family sequences built by FactoryResetStep.list. Paco
 * has no RetryWhenInSetupMode entry and Phoenix has no Verify entry, while the other listed
 * families have all four steps.
 */
package io.zalvaro.blaze.troubleshoot.factoryreset

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Internal, so only this module can reference it; the type argument pairs a family with a step so
 * one provider drives both choices.
 */
internal class FactoryResetInstructionPreviewParameters :
    PreviewParameterProvider<Pair<ProductType.Family, FactoryResetStep>> {

    /**
     * Holds 35 pairs, and Introduction appears only for Palmita: every resource lookup returns
     * null for Introduction whatever the family, so its preview does not vary by family. A new
     * family needs its pairs added here by hand, since nothing here derives them from list().
     */
    override val values = sequenceOf(
        // Palmita
        ProductType.Family.Palmita to FactoryResetStep.Introduction,
        ProductType.Family.Palmita to FactoryResetStep.Verify,
        ProductType.Family.Palmita to FactoryResetStep.ResetToFactory,
        ProductType.Family.Palmita to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Palmita to FactoryResetStep.RetryWhenInSetupMode,
        // Palma
        ProductType.Family.Palma to FactoryResetStep.Verify,
        ProductType.Family.Palma to FactoryResetStep.ResetToFactory,
        ProductType.Family.Palma to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Palma to FactoryResetStep.RetryWhenInSetupMode,
        // Paula
        ProductType.Family.Paula to FactoryResetStep.Verify,
        ProductType.Family.Paula to FactoryResetStep.ResetToFactory,
        ProductType.Family.Paula to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Paula to FactoryResetStep.RetryWhenInSetupMode,
        // Paco
        ProductType.Family.Paco to FactoryResetStep.Verify,
        ProductType.Family.Paco to FactoryResetStep.ResetToFactory,
        ProductType.Family.Paco to FactoryResetStep.WaitForSoundDesign,
        // Phoenix
        ProductType.Family.Phoenix to FactoryResetStep.ResetToFactory,
        ProductType.Family.Phoenix to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Phoenix to FactoryResetStep.RetryWhenInSetupMode,
        // Twix
        ProductType.Family.Twix to FactoryResetStep.Verify,
        ProductType.Family.Twix to FactoryResetStep.ResetToFactory,
        ProductType.Family.Twix to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Twix to FactoryResetStep.RetryWhenInSetupMode,
        // Diablo
        ProductType.Family.Diablo to FactoryResetStep.Verify,
        ProductType.Family.Diablo to FactoryResetStep.ResetToFactory,
        ProductType.Family.Diablo to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Diablo to FactoryResetStep.RetryWhenInSetupMode,
        // Manolo
        ProductType.Family.Manolo to FactoryResetStep.Verify,
        ProductType.Family.Manolo to FactoryResetStep.ResetToFactory,
        ProductType.Family.Manolo to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Manolo to FactoryResetStep.RetryWhenInSetupMode,
        // Aerobase
        ProductType.Family.Aerobase to FactoryResetStep.Verify,
        ProductType.Family.Aerobase to FactoryResetStep.ResetToFactory,
        ProductType.Family.Aerobase to FactoryResetStep.WaitForSoundDesign,
        ProductType.Family.Aerobase to FactoryResetStep.RetryWhenInSetupMode,
    )
}
