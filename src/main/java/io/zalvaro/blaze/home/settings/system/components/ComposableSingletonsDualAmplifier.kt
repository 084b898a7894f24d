/*
 * Defines a composable lambda, run in a ColumnScope, that hands Content one dual amplifier element
 * built from fixed left and right serials and product types, with the section-top modifier and an
 * empty trailing lambda.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.myfavoritethings.product.ProductType
import androidx.compose.ui.Modifier
import java.util.UUID

/**
 * Both UUIDs come from UUID.randomUUID() with no remember, so each run of the lambda builds the
 * element with new identifiers.
 */
internal val dualAmplifierContent: @Composable() (ColumnScope.() -> Unit) = {

    Content(
        item = SystemSettingsElement.DualAmplifier(
            leftUuid = UUID.randomUUID(),
            leftSerial = "L500000SERIAL",
            leftProductType = ProductType.Diablo.Sand,
            rightUuid = UUID.randomUUID(),
            rightSerial = "R500000SERIAL",
            rightProductType = ProductType.Diablo.Black,
            family = ProductType.Family.Diablo,
        ),
        modifier = Modifier.asDevialetSectionTop(),
    ) {}
}
