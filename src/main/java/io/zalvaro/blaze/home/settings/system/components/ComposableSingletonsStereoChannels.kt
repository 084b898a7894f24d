/*
 * Defines a composable lambda that passes Content one stereo channels element with the section-top
 * modifier and an empty trailing lambda.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

/**
 * Only the right channel is filled in: all three left fields are null, and the right UUID is
 * regenerated each time the lambda runs.
 */
internal val stereoChannelsContent: @Composable() (ColumnScope.() -> Unit) = {

    Content(
        item = SystemSettingsElement.StereoChannels(
            leftUuid = null,
            leftSerial = null,
            leftProductType = null,
            rightUuid = UUID.randomUUID(),
            rightSerial = "R500000SERIAL",
            rightProductType = ProductType.Paco.DarkChrome(),
            family = ProductType.Family.Paco,
            hasOneTwiterProfile = true,
        ),
        modifier = Modifier.asDevialetSectionTop(),
    ) {}
}
