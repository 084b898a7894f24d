/*
 * Defines the factory-reset instruction steps and, for each product family, the ordered subset of
 * them a flow walks through.
 */
package io.zalvaro.blaze.troubleshoot.factoryreset

import io.zalvaro.myfavoritethings.product.ProductType

enum class FactoryResetStep {
    Introduction,
    Verify,
    ResetToFactory,
    WaitForSoundDesign,
    RetryWhenInSetupMode;

    companion object {
        /**
         * Builds the sequence for a family, and listOfNotNull drops the null placeholder when
         * withIntroductionStep is false. Example: list(Phoenix, false) gives ResetToFactory,
         * WaitForSoundDesign, RetryWhenInSetupMode, while list(Paco, true) gives Introduction,
         * Verify, ResetToFactory, WaitForSoundDesign.
         */
        fun list(productFamily: ProductType.Family, withIntroductionStep: Boolean) =
            when(productFamily) {
                ProductType.Family.Paco -> listOfNotNull(
                    if (withIntroductionStep) Introduction else null,
                    Verify,
                    ResetToFactory,
                    WaitForSoundDesign
                )
                ProductType.Family.Phoenix -> listOfNotNull(
                    if (withIntroductionStep) Introduction else null,
                    ResetToFactory,
                    WaitForSoundDesign,
                    RetryWhenInSetupMode
                )
                else -> listOfNotNull(
                    if (withIntroductionStep) Introduction else null,
                    Verify,
                    ResetToFactory,
                    WaitForSoundDesign,
                    RetryWhenInSetupMode
                )
            }
    }
}
