/*
 * Previews the role selection screen for two system types. Each preview passes a product type, a
 * system type and a pair of roles, with empty next and select callbacks, inside a full-screen
 * modal with 12 dp top padding.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Duo case: the to infix builds a Pair with front left as first and front right as second.
 */
internal val selectRoleScreenDuoPreview: @Composable () -> Unit = {
  CreateDuoScreens.SelectRoleScreen(
      Modifier.devialetFullScreenModal().padding(top = 12.dp),
      ProductType.Paco.DarkChrome(),
      System.Type.Duo,
      Device.Role.FrontLeft to Device.Role.FrontRight,
      onNext = {},
      onSelect = {},
  )
}

/**
 * Loop case: both roles are Loop values made from the strings "A" and "B", paired in that order.
 */
internal val selectRoleScreenLoopPreview: @Composable () -> Unit = {
  CreateDuoScreens.SelectRoleScreen(
      Modifier.devialetFullScreenModal().padding(top = 12.dp),
      ProductType.Phoenix.Opera,
      System.Type.Loop,
      Device.Role.Loop("A") to Device.Role.Loop("B"),
      onNext = {},
      onSelect = {},
  )
}
