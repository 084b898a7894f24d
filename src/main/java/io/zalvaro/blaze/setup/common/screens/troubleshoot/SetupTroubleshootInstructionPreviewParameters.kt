/*
 * Supplies Compose preview inputs, so a preview bound to this provider renders once per family and
 * step pair. The five pairs cover each troubleshoot step once, each with a different family.
 */
package io.zalvaro.blaze.setup.common.screens.troubleshoot

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalvaro.myfavoritethings.product.ProductType

class SetupTroubleshootInstructionPreviewParameters :
    PreviewParameterProvider<Pair<ProductType.Family, SetupTroubleshootStep>> {
    override val values = sequenceOf(
        ProductType.Family.Paula to SetupTroubleshootStep.Introduction,
        ProductType.Family.Paco to SetupTroubleshootStep.Reboot,
        ProductType.Family.Twix to SetupTroubleshootStep.ResetToFactory,
        ProductType.Family.Diablo to SetupTroubleshootStep.WaitForSoundDesign,
        ProductType.Family.Manolo to SetupTroubleshootStep.RetryWhenInSetupMode,
    )
}
