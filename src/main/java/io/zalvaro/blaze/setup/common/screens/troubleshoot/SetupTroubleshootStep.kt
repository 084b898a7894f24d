/*
 * Defines the troubleshoot steps and which of them apply to each product family, in display order.
 * Paco gets the first four steps and never reaches RetryWhenInSetupMode. Every other family gets
 * all five steps in declaration order.
 */
package io.zalvaro.blaze.setup.common.screens.troubleshoot

import io.zalvaro.myfavoritethings.product.ProductType

enum class SetupTroubleshootStep {
    Introduction,
    Reboot,
    ResetToFactory,
    WaitForSoundDesign,
    RetryWhenInSetupMode,
    ;

    companion object {
        fun list(productFamily: ProductType.Family): List<SetupTroubleshootStep> {
            return when (productFamily) {
                ProductType.Family.Paco -> listOf(
                    Introduction,
                    Reboot,
                    ResetToFactory,
                    WaitForSoundDesign,
                )
                else -> listOf(
                    Introduction,
                    Reboot,
                    ResetToFactory,
                    WaitForSoundDesign,
                    RetryWhenInSetupMode,
                )
            }
        }
    }
}
