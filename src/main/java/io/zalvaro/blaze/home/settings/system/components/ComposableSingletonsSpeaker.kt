/*
 * Defines a composable lambda that renders two speaker elements through Content: first an online
 * one with the top section modifier, then an offline one with the bottom modifier, both with empty
 * trailing lambdas.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

/**
 * Both share one room name and the FrontRight role; the online variant carries a device id and
 * exact product type, the offline one only the product family. The id is a new random UUID on each
 * run of the lambda.
 */
internal val speakerContent: @Composable() (ColumnScope.() -> Unit) = {

    Content(
        item = SystemSettingsElement.Speaker.Online(
            deviceId = UUID.randomUUID(),
            productType = ProductType.Palmita.Opera,
            room = "SystemMcSystemFace",
            role = Device.Role.FrontRight,
        ),
        modifier = Modifier.asDevialetSectionTop(),
    ) {}
    Content(
        item = SystemSettingsElement.Speaker.Offline(
            productFamily = ProductType.Family.Palmita,
            room = "SystemMcSystemFace",
            role = Device.Role.FrontRight,
        ),
        modifier = Modifier.asDevialetSectionBottom(),
    ) {}
}
